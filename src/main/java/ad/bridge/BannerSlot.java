/*
 * Banner slot whose code id is the string StringDecoder.decode returns for a fixed argument. It
 * has a public field for the UnifiedVivoBannerAd, and native overrides of the public four-argument
 * O000000o and of O00000o.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;

import ad.bridge.AdManagerBase.AdConfig;

import com.gu.mobilead.GudaAdCallback;
import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;

public final class BannerSlot extends AdSlot {
    /**
     * Public and null until something assigns it.
     */
    public UnifiedVivoBannerAd bannerAd;

    static {
        NativeUtil.classesInit0(97);
    }

    public BannerSlot(final AdManager adManager) {
        super(StringDecoder.decode("c684da01f6f258e6235b8fe833682ca4e0"), adManager);
    }

    @Override
    public final native void O000000o(final Activity activity, final ViewGroup container, final GudaAdCallback callback, final AdConfig config);

    @Override
    protected final native void O00000o();
}
