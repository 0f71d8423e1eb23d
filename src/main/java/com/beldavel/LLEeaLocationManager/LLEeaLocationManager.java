/*
 * Answers whether the device is in the EEA or its location is unknown, for a callback given by the
 * caller. A holder singleton keeps the result and one shared callback proxy. checkLocation rebinds
 * the proxy, then either posts the stored answer to the UI thread or asks ConsentInformation for
 * an update. The listener for that request writes the state through the static setters and fires
 * the same proxy. The static accessors take the manager as a parameter so the listener and
 * runnable in this package can reach its private fields.
 */
package com.beldavel.LLEeaLocationManager;

import android.app.Activity;

import com.beldavel.LLActivity.ILLLibSetCallback;
import com.beldavel.LLActivity.LLActivity;
import com.beldavel.LLActivity.util.BeldaVelCallbackProxy;
import com.google.ads.consent.ConsentInformation;
import com.mili.sdk.AppUtils;

public class LLEeaLocationManager {
    private static final String TAG = "LLEeaLocationManager";

    /**
     * True only after a successful consent info update; a failed update leaves it false.
     */
    private boolean isInfoUpdated;
    /**
     * Starts false and is set by ConsentInfoListener on success and on failure.
     */
    private boolean isLocationInEeaOrUnknown;
    /**
     * One proxy serves every check and is fired by both the runnable and the listener.
     */
    private final BeldaVelCallbackProxy callbackLocationCheck = new BeldaVelCallbackProxy();

    private static class Singleton {
        private static final LLEeaLocationManager instance = new LLEeaLocationManager();

        private Singleton() {
        }

        private static LLEeaLocationManager getInstance() {
            return LLEeaLocationManager.Singleton.instance;
        }
    }

    /**
     * Reports to the callback whether the device is in the EEA or its location is unknown. Once the
     * consent info was updated, later calls answer from the stored state without a new request.
     */
    public static void LLEeaLocationManagerCheckLocation(String[] publisherIds, ILLLibSetCallback callback) {
        AppUtils.Log(TAG, "LLEeaLocationManagerCheckLocation", publisherIds, callback);
        Singleton.getInstance().checkLocation(publisherIds, callback);
    }

    private void checkLocation(String[] publisherIds, ILLLibSetCallback callback) {
        // Each call replaces the bound callback, so a request still in flight when another check
        // starts reports to the newer callback.
        callbackLocationCheck.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
        Activity activity = LLActivity.getSelfInstance();
        if (isInfoUpdated) {
            // The stored answer is posted to the UI thread rather than sent directly, so the
            // callback runs after this method returns.
            activity.runOnUiThread(new LocationCheckRunnable(this));
            return;
        }
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        // The listener gets this ConsentInformation so it can read the location flag once the
        // update finishes.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoListener(this, consentInformation));
    }

    static String getTag() {
        return TAG;
    }

    static void setInfoUpdated(LLEeaLocationManager manager, boolean isInfoUpdated) {
        manager.isInfoUpdated = isInfoUpdated;
    }

    static void setLocationInEeaOrUnknown(LLEeaLocationManager manager, boolean isLocationInEeaOrUnknown) {
        manager.isLocationInEeaOrUnknown = isLocationInEeaOrUnknown;
    }

    static boolean isLocationInEeaOrUnknown(LLEeaLocationManager manager) {
        return manager.isLocationInEeaOrUnknown;
    }

    static void runLocationCheck(LLEeaLocationManager manager) {
        // Sends the stored boolean as it is at the moment of the call.
        manager.callbackLocationCheck.OnCallback(manager.isLocationInEeaOrUnknown);
    }
}
