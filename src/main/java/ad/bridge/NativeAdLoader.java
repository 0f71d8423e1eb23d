/*
 * Extends the shared loader base for native ads, keeping a container ViewGroup and passing a fixed
 * decoded position id upward. It overrides the load hook, the error callback and O00000o natively.
 * It adds four private native builders that each turn a container and a KsNativeAd into a View,
 * plus two protected natives that take an ad and its view. The second abstract hook stays
 * abstract, so subclasses such as NativeAdHolderLoader must supply it.
 */
package ad.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gu.pt.NativeUtil;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

public abstract class NativeAdLoader extends AdLoaderBase implements KsLoadManager.NativeAdListener {
    private ViewGroup container;

    static {
        NativeUtil.classesInit0(174);
    }

    public NativeAdLoader(ViewGroup container, AdInitializer.AdRequestListener callback, StatusCallback config, Activity activity) {
        // The base constructor has already posted the timeout by the time container is assigned on
        // the next line.
        super(callback, config, activity, StringCrypto.decode("c99ee710eefa57d5034393cf2072"));
        this.container = container;
    }

    @Override
    public native void O000000o();

    private native View O000000o(ViewGroup container, KsNativeAd nativeAd);

    private native View O00000Oo(ViewGroup container, KsNativeAd nativeAd);

    private native View O00000o(ViewGroup container, KsNativeAd nativeAd);

    private native View O00000o0(ViewGroup container, KsNativeAd nativeAd);

    @Override
    public final native void O00000o();

    @Override
    public native void onError(int code, String message);

    protected final native void O000000o(KsNativeAd nativeAd, View adView);

    protected final native void O00000Oo(KsNativeAd nativeAd, View adView);

}
