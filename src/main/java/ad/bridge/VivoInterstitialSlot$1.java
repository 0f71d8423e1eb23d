/*
 * Interstitial listener for VivoInterstitialSlot with five native callbacks, plus an adShown flag.
 * The flag starts false and belongs to this listener instance, so each new listener starts with it
 * unset.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

final class VivoInterstitialSlot$1 implements UnifiedVivoInterstitialAdListener {
    final VivoInterstitialSlot val$slot;
    boolean adShown;

    static {
        NativeUtil.classesInit0(169);
    }

    VivoInterstitialSlot$1(final VivoInterstitialSlot val$slot) {
        this.val$slot = val$slot;
    }

    @Override
    public final native void onAdClick();

    @Override
    public final native void onAdClose();

    @Override
    public final native void onAdFailed(final VivoAdError error);

    @Override
    public final native void onAdReady();

    @Override
    public final native void onAdShow();
}
