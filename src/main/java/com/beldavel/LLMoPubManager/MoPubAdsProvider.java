/*
 * Gives each ad provider six callback proxies, one per event, plus helpers that send events in a
 * shared shape. Subclasses implement availability, loading and showing, and call the protected
 * invoke methods as the ad progresses. For each ad, invokeAdRequestedCallback must run before the
 * other invoke methods so that they carry that ad's identifier. The setters register the game's
 * receiver in SaveThread mode, so events are posted back to the thread that called the setter,
 * whichever thread raises them.
 */
package com.beldavel.LLMoPubManager;

import com.beldavel.LLActivity.ILLLibSetCallback;
import com.beldavel.LLActivity.util.BeldaVelCallbackProxy;

import java.util.UUID;

/**
 * Base of the three providers. Every event goes out with the provider's ad type first and the
 * current ad identifier last; the identifier is renewed at each request, so all events of one ad
 * carry the same one.
 */
abstract class MoPubAdsProvider {
    private final int _adType;
    /**
     * Empty until the first request, so an event sent before any invokeAdRequestedCallback carries
     * an empty identifier.
     */
    private String _currentAdIdentifier = "";

    /**
     * Each proxy is built once here and never replaced, so a setter only swaps its receiver.
     * BeldaVelCallbackProxyTest shows that a proxy with no receiver drops events, and that a
     * posted event goes to whichever receiver is set when it runs.
     */
    private final BeldaVelCallbackProxy _adRequestedCallback = new BeldaVelCallbackProxy();
    private final BeldaVelCallbackProxy _adLoadCallback = new BeldaVelCallbackProxy();
    private final BeldaVelCallbackProxy _adShowCallback = new BeldaVelCallbackProxy();
    private final BeldaVelCallbackProxy _adHideCallback = new BeldaVelCallbackProxy();
    private final BeldaVelCallbackProxy _adClickedCallback = new BeldaVelCallbackProxy();
    private final BeldaVelCallbackProxy _adExpireCallback = new BeldaVelCallbackProxy();

    /**
     * Ad types: 1 rewarded video, 2 interstitial, 4 banner.
     */
    MoPubAdsProvider(int adType) {
        _adType = adType;
    }

    public int getAdType() {
        return _adType;
    }

    public String getCurrentAdIdentifier() {
        return _currentAdIdentifier;
    }

    public abstract boolean isAvailable();

    public abstract void load();

    public abstract void load(int delayInMs);

    public abstract void show();

    /**
     * Only the banner can be hidden.
     */
    public void hide() {
    }

    public void setAdRequestedCallback(ILLLibSetCallback callback) {
        // SaveThread records the calling thread, so call each setter from the thread that should
        // receive the events.
        _adRequestedCallback.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
    }

    public void setAdLoadCallback(ILLLibSetCallback callback) {
        _adLoadCallback.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
    }

    public void setAdShowCallback(ILLLibSetCallback callback) {
        _adShowCallback.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
    }

    public void setAdHideCallback(ILLLibSetCallback callback) {
        _adHideCallback.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
    }

    public void setAdClickedCallback(ILLLibSetCallback callback) {
        _adClickedCallback.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
    }

    public void setAdExpireCallback(ILLLibSetCallback callback) {
        _adExpireCallback.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
    }

    /**
     * Starts a new ad: renews the identifier, then reports the request.
     */
    protected void invokeAdRequestedCallback() {
        // The new identifier is set before the report below, so the request event already carries
        // it. A fresh random UUID per request lets a late event from an earlier ad be told apart
        // from the current one.
        _currentAdIdentifier = UUID.randomUUID().toString();
        _adRequestedCallback.OnCallback(_adType, _currentAdIdentifier);
    }

    protected void invokeAdLoadCallback(int result) {
        // The short forms pass an empty message, never null.
        invokeAdLoadCallback(result, "");
    }

    protected void invokeAdLoadCallback(int result, String message) {
        // Sends ad type, result, message and identifier. The show and hide events use the same
        // shape, so a receiver can tell events apart only by which setter it was registered with.
        _adLoadCallback.OnCallback(_adType, result, message, _currentAdIdentifier);
    }

    protected void invokeAdShowCallback(int result) {
        invokeAdShowCallback(result, "");
    }

    protected void invokeAdShowCallback(int result, String message) {
        _adShowCallback.OnCallback(_adType, result, message, _currentAdIdentifier);
    }

    protected void invokeAdHideCallback(int result) {
        invokeAdHideCallback(result, "");
    }

    protected void invokeAdHideCallback(int result, String message) {
        _adHideCallback.OnCallback(_adType, result, message, _currentAdIdentifier);
    }

    protected void invokeAdClickedCallback() {
        // Click events carry no result or message, only the ad type and the identifier.
        _adClickedCallback.OnCallback(_adType, _currentAdIdentifier);
    }
}
