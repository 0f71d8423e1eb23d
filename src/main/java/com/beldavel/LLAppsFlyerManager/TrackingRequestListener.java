/*
 * Relays the result of an AppsFlyer request. Success reports Success with an empty message through
 * the stored completion proxy, while an error is only logged with its code and description and
 * sends no callback.
 */
package com.beldavel.LLAppsFlyerManager;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.beldavel.LLActivity.util.LLCustomDebug;
import com.beldavel.LLActivity.util.BeldaVelCallbackProxy;

class TrackingRequestListener implements AppsFlyerRequestListener {
    final LLAppsFlyerManager manager;
    final BeldaVelCallbackProxy completionCallback;

    TrackingRequestListener(LLAppsFlyerManager manager, BeldaVelCallbackProxy completionCallback) {
        this.manager = manager;
        this.completionCallback = completionCallback;
    }

    @Override
    public void onSuccess() {
        // Goes through the manager so the sent flag is set; the completion proxy is the one given
        // at construction.
        manager.trySendInitializationCompletionCallback(completionCallback, LLAppsFlyerManager.AppsFlyerInitializationStatus.Success, "");
        LLCustomDebug.logDebug(LLAppsFlyerManager.getTag(), "onTrackingRequestSuccess");
    }

    @Override
    public void onError(int errorCode, String errorDescription) {
        // No callback fires here, so a receiver waiting on completionCallback gets nothing from
        // this path.
        LLCustomDebug.logDebug(LLAppsFlyerManager.getTag(), "onTrackingRequestFailure, error code: " + errorCode + " error description: " + errorDescription);
    }
}
