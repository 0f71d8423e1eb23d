// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here): a plain ad network that fills
// every request, with only the members the project calls or overrides.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPubReward;
import com.mopub.network.ImpressionsEmitter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedAds {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Set<String> loadedAdUnitIds = new HashSet<>();
    private static MoPubRewardedAdListener listener;

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public static boolean hasRewardedAd(String adUnitId) {
        return loadedAdUnitIds.contains(adUnitId);
    }

    public static void loadRewardedAd(final String adUnitId, MediationSettings... mediationSettings) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadedAdUnitIds.add(adUnitId);
                listener.onRewardedAdLoadSuccess(adUnitId);
            }
        });
    }

    /**
     * Plays a loaded ad to the end: started, one impression, completed, closed. Without a loaded ad
     * it does nothing.
     */
    public static void showRewardedAd(final String adUnitId) {
        if (!loadedAdUnitIds.remove(adUnitId)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedAdStarted(adUnitId);
                ImpressionsEmitter.send(adUnitId);
                listener.onRewardedAdCompleted(Collections.singleton(adUnitId), new MoPubReward());
                listener.onRewardedAdClosed(adUnitId);
            }
        });
    }
}
