package com.beldavel.LLMoPubManager;

import android.os.Handler;
import android.util.Log;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import java.util.Map;
import java.util.Set;

/**
 * Shows one rewarded ad unit at a time. Per-show flags are reset in show() and read when the ad
 * closes, to report whether it was watched to the end.
 */
class MoPubRewardedVideoProvider extends MoPubAdsProvider implements MoPubRewardedAdListener {

    private static final String TAG = MoPubRewardedVideoProvider.class.getSimpleName();

    private static final int DEFAULT_DELAY_AFTER_LOADING_FAILED = 5000;    // 5 sec
    private static final int DEFAULT_DELAY_AFTER_SHOW_COMPLETE = 1000;      // 1 sec

    /** The ad unit ID which was set in initialize(). */
    private String _adUnitId = "";
    /** Whether this ad provider has been initialized successfully. */
    private boolean _isProviderAvailable = false;
    /** Represents whether the reward ads is being delayed loading. */
    private boolean _isLoadingDelayed = false;
    /** Represents whether the ad has been watched to completion. */
    private boolean _isWatched = false;
    /** Represents whether the ad has been clicked. */
    private boolean _isClicked = false;
    /** Whether a reward ad is showing or not. */
    private boolean _isShowing = false;

    public MoPubRewardedVideoProvider() { super(1); }

    /**
     * Asserts that this ads provider has been initialized and ready to use regardless of whether
     * the ad has been loaded or not.
     */
    private boolean assertProviderAvailable() {
        if (_isProviderAvailable) return true;
        Log.d(TAG, "ads provider is not available for use.");
        return false;
    }

    /**
     * A null or empty id leaves the provider unavailable, so every later call returns early or
     * reports false.
     */
    void initialize(String adUnitId, Map<String, Object> providerSettings) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.e(TAG, "adUnitId is null or empty.");
            return;
        }

        _isProviderAvailable = true;
        _adUnitId = adUnitId;

        MoPubRewardedAds.setRewardedAdListener(this);
    }

    public boolean isAvailable() {
        if (!assertProviderAvailable()) return false;
        return MoPubRewardedAds.hasRewardedAd(_adUnitId);
    }

    public void load() {
        MoPubUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!assertProviderAvailable()) return;

                // An ad is already cached, so no request is made and no requested callback fires.
                if (MoPubRewardedAds.hasRewardedAd(_adUnitId)) return;

                invokeAdRequestedCallback();

                MediationSettings[] settings = new MediationSettings[0];
                MoPubRewardedAds.loadRewardedAd(_adUnitId, settings);
            }
        });
    }

    public void load(int delayMillis) {
        if (!assertProviderAvailable()) return;

        if (MoPubRewardedAds.hasRewardedAd(_adUnitId)) return;

        // A zero or negative delay loads at once instead of scheduling.
        if (delayMillis <= 0) {
            load();
            return;
        }

        // Only one delayed load is pending at a time, so repeated failures do not stack timers.
        if (!_isLoadingDelayed) {
            _isLoadingDelayed = true;
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    _isLoadingDelayed = false;
                    load();
                }
            }, delayMillis);
        }
    }

    public void show() {
        MoPubUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!assertProviderAvailable()) return;

                if (!MoPubRewardedAds.hasRewardedAd(_adUnitId)) return;

                // Clear the flags from the previous ad so its results cannot reach this ad's hide
                // callback.
                _isWatched = false;
                _isClicked = false;
                _isShowing = false;

                MoPubRewardedAds.showRewardedAd(_adUnitId);
            }
        });
    }

    @Override
    public void onRewardedAdLoadSuccess(String adUnitId) {
        Log.d(TAG, "onRewardedVideoLoadSuccess: ");
        invokeAdLoadCallback(1);
    }

    @Override
    public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        Log.d(TAG, "onRewardedVideoLoadFailure: error code = " + errorCode.toString());
        invokeAdLoadCallback(0, errorCode.toString());

        // Retries every 5 s until a load succeeds, reporting code 0 for each failure first.
        load(DEFAULT_DELAY_AFTER_LOADING_FAILED);
    }

    /**
     * Callback for MoPub rewarded video playback started event.
     *
     * Invoked when the video ad has started playback once an ad is successfully loaded
     *
     * @param adUnitId Id of the ad unit for which the rewarded video just started playing
     */
    @Override
    public void onRewardedAdStarted(String adUnitId) {
        Log.d(TAG, "onRewardedVideoStarted: ");

        _isShowing = true;
        invokeAdShowCallback(1);
    }

    @Override
    public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {
        Log.d(TAG, "onRewardedVideoPlaybackError: error code = " + errorCode.toString());

        _isShowing = false;
        invokeAdShowCallback(0, errorCode.toString());
    }

    @Override
    public void onRewardedAdClicked(String adUnitId) {
        Log.d(TAG, "onRewardedVideoClicked: ");

        _isClicked = true;
        invokeAdClickedCallback();
    }

    @Override
    public void onRewardedAdClosed(String adUnitId) {
        Log.d(TAG, "onRewardedVideoClosed: ");

        // Read and clear the flag before reporting, so a repeated close cannot send a second hide
        // callback. An ad that never started sends none. The result is 1 when watched, else 2 with
        // a reason.
        boolean isShowing = _isShowing;
        _isShowing = false;
        load(DEFAULT_DELAY_AFTER_SHOW_COMPLETE);
        if (isShowing) invokeAdHideCallback(_isWatched ? 1 : 2, _isWatched ? "" : "Not fully watched");
    }

    @Override
    public void onRewardedAdCompleted(Set<String> adUnitIds, MoPubReward reward) {
        Log.d(TAG, "onRewardedVideoCompleted: ");

        // Only recorded here; it is reported when the ad closes.
        _isWatched = true;
    }
}
