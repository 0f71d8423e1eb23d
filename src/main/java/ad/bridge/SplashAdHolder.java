/*
 * Holds a splash ad with its view and FrameLayout container; its single public native method takes
 * the activity, request listener and status callback.
 */
package ad.bridge;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.gu.pt.NativeUtil;
import com.kwad.sdk.api.KsSplashScreenAd;

public final class SplashAdHolder {
    View adView;
    FrameLayout container;
    public KsSplashScreenAd splashAd;

    static {
        NativeUtil.classesInit0(50);
    }

    public final native void O000000o(Activity activity, AdInitializer.AdRequestListener callback, StatusCallback config);
}
