/*
 * Holds one native ad together with the container, activity and layout parameters used to place
 * it. The public native method takes a container, activity, request listener and status callback,
 * and a private native helper produces the layout parameters.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gu.pt.NativeUtil;
import com.kwad.sdk.api.KsNativeAd;

public final class NativeAdHolder {
    public KsNativeAd nativeAd;
    ViewGroup container;
    Activity activity;
    FrameLayout.LayoutParams layoutParams;

    static {
        NativeUtil.classesInit0(126);
    }

    public final native void O000000o(ViewGroup container, Activity activity, AdInitializer.AdRequestListener callback, StatusCallback config);

    private native FrameLayout.LayoutParams O000000o();
}
