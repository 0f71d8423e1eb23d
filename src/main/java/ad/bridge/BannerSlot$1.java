/*
 * Banner listener that keeps the BannerSlot and ViewGroup it was created with, so its callbacks
 * can reach that slot and container. All five callbacks are native. Only onAdReady receives a
 * View, and onAdFailed receives the VivoAdError.
 */
package ad.bridge;

import android.view.View;
import android.view.ViewGroup;

import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

final class BannerSlot$1 implements UnifiedVivoBannerAdListener {
    final ViewGroup val$container;
    final BannerSlot val$slot;

    static {
        NativeUtil.classesInit0(32);
    }

    /**
     * Both references are fixed at construction and never reassigned.
     */
    BannerSlot$1(final BannerSlot val$slot, final ViewGroup val$container) {
        this.val$slot = val$slot;
        this.val$container = val$container;
    }

    @Override
    public final native void onAdClick();

    @Override
    public final native void onAdClose();

    @Override
    public final native void onAdFailed(final VivoAdError error);

    @Override
    public final native void onAdReady(final View view);

    @Override
    public final native void onAdShow();
}
