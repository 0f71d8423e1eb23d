/*
 * Reward video listener that keeps both the RewardVideoSlot and the Activity it was created with.
 * Besides the shared click, close, failed, ready and show callbacks it has onRewardVerify, which
 * the other listeners lack. All six callbacks are native.
 */
package ad.bridge;

import android.app.Activity;

import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

final class RewardVideoSlot$1 implements UnifiedVivoRewardVideoAdListener {
    final RewardVideoSlot val$slot;
    final Activity val$activity;

    static {
        NativeUtil.classesInit0(37);
    }

    RewardVideoSlot$1(final RewardVideoSlot val$slot, final Activity val$activity) {
        this.val$slot = val$slot;
        this.val$activity = val$activity;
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

    @Override
    public final native void onRewardVerify();
}
