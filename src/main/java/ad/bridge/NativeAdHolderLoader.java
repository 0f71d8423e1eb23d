/*
 * A concrete native ad loader that keeps a reference back to its NativeAdHolder; it implements
 * both abstract hooks and the ad-loaded callback natively.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.pt.NativeUtil;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

final class NativeAdHolderLoader extends NativeAdLoader {
    final NativeAdHolder holder;
    final ViewGroup container;

    static {
        NativeUtil.classesInit0(70);
    }

    /**
     * Two ViewGroups arrive here: container goes to the superclass, while adContainer is stored in
     * this class's own container field, which is separate from the superclass's private field of
     * the same name.
     */
    NativeAdHolderLoader(NativeAdHolder holder, ViewGroup container, AdInitializer.AdRequestListener callback, StatusCallback config, Activity activity, ViewGroup adContainer) {
        super(container, callback, config, activity);
        this.holder = holder;
        this.container = adContainer;
    }

    @Override
    public final native void O000000o();

    @Override
    public final native void O00000Oo();

    @Override
    public final native void onNativeAdLoad(List<KsNativeAd> list);
}
