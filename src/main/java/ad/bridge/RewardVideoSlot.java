/*
 * Reward video slot whose code id comes from StringDecoder.decode. It holds the
 * UnifiedVivoRewardVideoAd in a package-private field that a static accessor returns, and
 * overrides both slot methods with native bodies.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;

import ad.bridge.AdManagerBase.AdConfig;

import com.gu.mobilead.GudaAdCallback;
import com.gu.pt.NativeUtil;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

public final class RewardVideoSlot extends AdSlot {
    UnifiedVivoRewardVideoAd rewardVideoAd;

    static {
        NativeUtil.classesInit0(89);
    }

    /**
     * Returns the current field value, which is null until an ad is assigned.
     */
    private static UnifiedVivoRewardVideoAd getRewardVideoAd(final RewardVideoSlot rewardVideoSlot) {
        return rewardVideoSlot.rewardVideoAd;
    }

    public RewardVideoSlot(final AdManager adManager) {
        super(StringDecoder.decode("c684da01f6f258e22f5a81d836502ba5f7f4f39a"), adManager);
    }

    @Override
    public final native void O000000o(final Activity activity, final ViewGroup container, final GudaAdCallback callback, final AdConfig config);

    @Override
    protected final native void O00000o();
}
