/*
 * Interstitial slot whose code id comes from StringDecoder.decode at construction. It keeps the
 * UnifiedVivoInterstitialAd in a package-private field and overrides both slot methods with native
 * bodies.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;

import ad.bridge.AdManagerBase.AdConfig;

import com.gu.mobilead.GudaAdCallback;
import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;

public final class InterstitialSlot extends AdSlot {
    UnifiedVivoInterstitialAd interstitialAd;

    static {
        NativeUtil.classesInit0(152);
    }

    /**
     * Static accessor that returns the field as it currently stands, which is null until an ad is
     * assigned.
     */
    private static UnifiedVivoInterstitialAd getInterstitialAd(final InterstitialSlot interstitialSlot) {
        return interstitialSlot.interstitialAd;
    }

    public InterstitialSlot(final AdManager adManager) {
        super(StringDecoder.decode("c684da01f6f258e6235b8fe33c7527b3e6"), adManager);
    }

    @Override
    public final native void O000000o(final Activity activity, final ViewGroup container, final GudaAdCallback callback, final AdConfig config);

    @Override
    protected final native void O00000o();
}
