/*
 * Holds one AlertDialog, an Activity, a main-looper Handler and a Runnable for a singleton that is
 * returned by the native getInstance. The package-level static accessors let other classes read
 * these fields and replace the dialog, for example to post showRunnable on the handler.
 */
package ad.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.gu.pt.NativeUtil;

public class DialogHelper {
    private static DialogHelper instance;
    private AlertDialog dialog;
    Activity activity;

    static {
        NativeUtil.classesInit0(41);
    }

    public native static DialogHelper getInstance();

    private native void init(Activity activity);

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, where dialogs
     * have to be shown.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable showRunnable = new Runnable() {
        static {
            NativeUtil.classesInit0(51);
        }

        @Override
        public final native void run();
    };

    static AlertDialog getDialog(DialogHelper helper) {
        return helper.dialog;
    }

    /**
     * Returns the dialog it just stored, so a caller can assign it and use it in one expression.
     */
    static AlertDialog setDialog(DialogHelper helper, AlertDialog dialog) {
        helper.dialog = dialog;
        return dialog;
    }

    static Activity getActivity(DialogHelper helper) {
        return helper.activity;
    }

    static Handler getHandler(DialogHelper helper) {
        return helper.handler;
    }

    static Runnable getShowRunnable(DialogHelper helper) {
        return helper.showRunnable;
    }
}
