/*
 * Splash listener that holds the SplashSlot it serves. It has no onAdClose; it has onAdSkip and
 * onAdTimeOver instead. onAdReady receives a View, and all six callbacks are native.
 */
package ad.bridge;

import android.view.View;

import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

final class SplashSlot$1 implements UnifiedVivoSplashAdListener {
    final SplashSlot val$slot;

    static {
        NativeUtil.classesInit0(146);
    }

    SplashSlot$1(final SplashSlot val$slot) {
        this.val$slot = val$slot;
    }

    @Override
    public final native void onAdClick();

    @Override
    public final native void onAdFailed(final VivoAdError error);

    @Override
    public final native void onAdReady(final View view);

    @Override
    public final native void onAdShow();

    @Override
    public final native void onAdSkip();

    @Override
    public final native void onAdTimeOver();
}
