/*
 * Native express listener that holds the NativeExpressSlot it was built for. Unlike the banner and
 * interstitial listeners, the click, close, ready and show callbacks each receive the
 * VivoNativeExpressView involved. onAdFailed receives the VivoAdError, and all five callbacks are
 * native.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

final class NativeExpressSlot$1 implements UnifiedVivoNativeExpressAdListener {
    final NativeExpressSlot val$slot;

    static {
        NativeUtil.classesInit0(134);
    }

    NativeExpressSlot$1(final NativeExpressSlot val$slot) {
        this.val$slot = val$slot;
    }

    @Override
    public final native void onAdClick(final VivoNativeExpressView view);

    @Override
    public final native void onAdClose(final VivoNativeExpressView view);

    @Override
    public final native void onAdFailed(final VivoAdError error);

    @Override
    public final native void onAdReady(final VivoNativeExpressView view);

    @Override
    public final native void onAdShow(final VivoNativeExpressView view);
}
