/*
 * Single overlay object created when the class loads, holding a public Dialog and a private JSON
 * object. The static O000000o returns a UiOverlay. Two private methods take an Activity, and one
 * of those also takes an OnClickListener.
 */
package ad.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.gu.pt.NativeUtil;

import org.json.JSONObject;

public final class UiOverlay {
    private static final UiOverlay INSTANCE;
    public Dialog dialog;
    private JSONObject jsonData;

    static {
        NativeUtil.classesInit0(95);
        // Created after classesInit0 in the same static block, so that call has already run when
        // the constructor executes.
        INSTANCE = new UiOverlay();
    }

    private UiOverlay() {
        this.jsonData = new JSONObject();
    }

    public static native UiOverlay O000000o();

    public final native void O00000Oo();

    private native boolean O00000o0();

    private native void O000000o(final Activity activity);

    private native void O000000o(final Activity activity, final View.OnClickListener listener);
}
