/*
 * Interstitial listener that holds only the InterstitialSlot it was built for. Its five callbacks
 * are native; onAdFailed is the only one that gets an argument, a VivoAdError.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

final class InterstitialSlot$1 implements UnifiedVivoInterstitialAdListener {
    final InterstitialSlot val$slot;

    static {
        NativeUtil.classesInit0(142);
    }

    /**
     * The slot reference is final, so a listener stays tied to one slot.
     */
    InterstitialSlot$1(final InterstitialSlot val$slot) {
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
