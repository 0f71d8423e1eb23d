/*
 * Wraps one MoPubInterstitial and maps its SDK events to the base provider's callbacks. initialize
 * must run first; until it creates _interstitial, load, show and isAvailable log and return. load
 * requests an ad on the UI thread unless one is ready, and load(int) defers that request, keeping
 * at most one pending. A failed load reports result 0 and retries after 5000 ms. A dismissal
 * schedules a reload after 1000 ms before reporting hide, and repeated click events within 1000 ms
 * are reported once.
 */
package com.beldavel.LLMoPubManager;

import android.os.Handler;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.Map;

class MoPubInterstitialProvider
        extends MoPubAdsProvider
        implements MoPubInterstitial.InterstitialAdListener
{
    private static final String TAG = "MoPubInterstitialProvider";

    private static final int DEFAULT_DELAY_AFTER_LOADING_FAILED = 5000;
    private static final int DEFAULT_DELAY_AFTER_SHOW_COMPLETE = 1000;
    private static final int DEFAULT_DELAY_AFTER_INTERSTITIAL_CLICK = 1000;

    private MoPubInterstitial _interstitial;
    /**
     * True while a delayed load is posted; further load(int) calls are dropped until it runs.
     */
    private boolean _isLoadingDelayed = false;

    /**
     * Click debounce flag, set on the first click and cleared 1000 ms later or when a new show
     * starts.
     */
    private boolean _isClicked = false;

    public MoPubInterstitialProvider()
    {
        super(2);
    }

    @Override
    public boolean isAvailable()
    {
        if (!assertProviderAvailable())
        {
            return false;
        }

        return _interstitial.isReady();
    }

    @Override
    public void load(int delayInMs)
    {
        if (!assertProviderAvailable())
        {
            return;
        }

        // A ready ad is kept rather than requested again.
        if (_interstitial.isReady())
        {
            return;
        }

        if (delayInMs <= 0)
        {
            load();
            return;
        }

        if (_isLoadingDelayed)
        {
            return;
        }

        _isLoadingDelayed = true;

        // Handler() posts to the calling thread's looper; the posted load() then switches to the
        // UI thread itself.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run()
            {
                _isLoadingDelayed = false;
                load();
            }
        }, delayInMs);
    }

    @Override
    public void show()
    {
        MoPubUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (!assertProviderAvailable())
                {
                    return;
                }

                // Showing needs a loaded ad; otherwise the call does nothing and no callback
                // fires.
                if (!_interstitial.isReady())
                {
                    return;
                }

                // Resets the debounce so the first click of this showing is reported even inside
                // the last 1000 ms.
                _isClicked = false;

                _interstitial.show();
            }
        });
    }

    /**
     * A null or empty unit id leaves _interstitial null, which makes every call a no-op. Calling
     * again destroys the previous interstitial and creates a new one.
     */
    void initialize(String unitId, Map<String, Object> localExtras)
    {
        if (unitId == null || unitId.isEmpty())
        {
            Log.e(TAG, "adUnitId is null or empty.");
            return;
        }

        // Re-initializing destroys the old interstitial first, so only one instance is kept.
        if (_interstitial != null)
        {
            _interstitial.destroy();
        }

        _interstitial = new MoPubInterstitial(MoPubUtils.getMainActivity(), unitId);
        _interstitial.setInterstitialAdListener(this);
        _interstitial.setLocalExtras(localExtras);
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial)
    {
        Log.d(TAG, "onInterstitialLoaded: ");

        invokeAdLoadCallback(1);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode)
    {
        Log.d(TAG, "onInterstitialFailed: error code = " + moPubErrorCode.toString());

        invokeAdLoadCallback(0, moPubErrorCode.toString());
        // Retries in 5000 ms; dropped if a delayed load is already pending.
        load(DEFAULT_DELAY_AFTER_LOADING_FAILED);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial)
    {
        Log.d(TAG, "onInterstitialShown: ");

        invokeAdShowCallback(1);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial)
    {
        Log.d(TAG, "onInterstitialClicked: ");

        if (_isClicked)
        {
            return;
        }

        // Ignore repeated click callbacks for a short period
        _isClicked = true;
        MoPubUtils.runWithDelay(new Runnable() {
            @Override
            public void run() {
                _isClicked = false;
            }
        }, DEFAULT_DELAY_AFTER_INTERSTITIAL_CLICK);

        invokeAdClickedCallback();
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial)
    {
        Log.d(TAG, "onInterstitialDismissed: ");

        // Queues the next ad 1000 ms after dismissal, then reports hide with result 1.
        load(DEFAULT_DELAY_AFTER_SHOW_COMPLETE);
        invokeAdHideCallback(1);
    }

    private boolean assertProviderAvailable()
    {
        if (_interstitial == null)
        {
            Log.d(TAG, "ads provider is not available for use.");
            return false;
        }
        return true;
    }

    public void load()
    {
        MoPubUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (!assertProviderAvailable())
                {
                    return;
                }

                // Skips both the request and the requested callback when an ad is already ready.
                if (_interstitial.isReady())
                {
                    return;
                }

                invokeAdRequestedCallback();

                _interstitial.load();
            }
        });
    }
}
