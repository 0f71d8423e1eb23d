/*
 * Second interstitial slot type whose code id comes from StringDecoder.decode. It has a
 * package-private UnifiedVivoInterstitialAd with a static accessor, and native overrides of both
 * slot methods.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;

import ad.bridge.AdManagerBase.AdConfig;

import com.gu.mobilead.GudaAdCallback;
import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;

public final class VivoInterstitialSlot extends AdSlot {
    UnifiedVivoInterstitialAd interstitialAd;

    static {
        NativeUtil.classesInit0(55);
    }

    /**
     * Returns the field as it stands, which is null until an ad is assigned.
     */
    private static UnifiedVivoInterstitialAd getInterstitialAd(final VivoInterstitialSlot vivoInterstitialSlot) {
        return vivoInterstitialSlot.interstitialAd;
    }

    /**
     * Private, so only code inside this class can create an instance.
     */
    private VivoInterstitialSlot(final AdManager adManager) {
        super(StringDecoder.decode("f484df1edc"), adManager);
    }

    @Override
    public final native void O000000o(final Activity activity, final ViewGroup container, final GudaAdCallback callback, final AdConfig config);

    @Override
    protected final native void O00000o();
}
