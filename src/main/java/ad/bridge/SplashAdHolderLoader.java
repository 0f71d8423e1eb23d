/*
 * A concrete splash loader linked to its SplashAdHolder. It implements the base's two abstract
 * hooks and the splash request-result and ad-loaded callbacks, all natively.
 * SplashInteractionListener keeps a reference of this type, so a listener can reach both the
 * loader and its holder.
 */
package ad.bridge;

import android.app.Activity;

import com.gu.pt.NativeUtil;
import com.kwad.sdk.api.KsSplashScreenAd;

final class SplashAdHolderLoader extends SplashAdLoader {
    final SplashAdHolder holder;

    static {
        NativeUtil.classesInit0(34);
    }

    SplashAdHolderLoader(SplashAdHolder holder, AdInitializer.AdRequestListener adRequestListener, StatusCallback config, Activity activity) {
        super(adRequestListener, config, activity);
        this.holder = holder;
    }

    @Override
    public final native void O000000o();

    @Override
    public final native void O00000Oo();

    @Override
    public final native void onRequestResult(int code);

    @Override
    public final native void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd);
}
