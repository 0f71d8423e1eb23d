// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here): a plain ad network that fills
// every request, with only the members the project calls or overrides.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.network.ImpressionsEmitter;

import java.util.Map;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean isReady;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * The stand-in's ads take no extras.
     */
    public void setLocalExtras(Map<String, Object> localExtras) {
    }

    public boolean isReady() {
        return isReady;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                isReady = true;
                listener.onInterstitialLoaded(MoPubInterstitial.this);
            }
        });
    }

    /**
     * Drops the loaded ad and any event still pending for it.
     */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        isReady = false;
    }

    /**
     * Shows a loaded ad: shown, one impression, then dismissed. Without a loaded ad it does nothing.
     */
    public void show() {
        if (!isReady) {
            return;
        }
        isReady = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialShown(MoPubInterstitial.this);
                ImpressionsEmitter.send(adUnitId);
                listener.onInterstitialDismissed(MoPubInterstitial.this);
            }
        });
    }
}
