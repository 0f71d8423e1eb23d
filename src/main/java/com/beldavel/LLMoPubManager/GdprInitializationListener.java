/*
 * Runs after the MoPub SDK finishes initializing. It builds a GDPR flow from the task's popup
 * flag, the manager's current consent and the consent alert callback, then starts it. When the
 * flow finishes, the status callback gets the flow's three values first, and then the manager sets
 * up ad modules with the task's ad and banner arguments.
 */
package com.beldavel.LLMoPubManager;

import com.mopub.common.SdkInitializationListener;

class GdprInitializationListener implements SdkInitializationListener {
    final LLMoPubManager manager;
    final LLMoPubManager.InitializationTask task;

    GdprInitializationListener(LLMoPubManager mpManager, LLMoPubManager.InitializationTask initializationTask) {
        this.manager = mpManager;
        this.task = initializationTask;
    }

    public void onInitializationFinished() {

        // Consent is read only now, so LLMoPubSetUserConsent calls made before the SDK finishes
        // are the ones that count.
        MoPubGdprFlow gdprFlow = new MoPubGdprFlow(task.isNeedShowGdprPopup,
                manager.getGdprConsent(),
                task.gdprWindowShowCallback,
                new IMoPubGdprFlowListener() {
                    @Override
                    public void OnFlowFinished(int consentFormSuccessStatus, int sdkErrorCode, String consentAlertMessage) {
                        // Sent before modules start loading, so the receiver learns the consent
                        // result before any ad load begins.
                        task.gdprStatusCallback.OnCallback(consentFormSuccessStatus, sdkErrorCode, consentAlertMessage);
                        // Ad providers are set up only when the flow reports finished, so no ad
                        // loads before the consent step ends.
                        manager.initializeModules(
                                task.adTypes,
                                task.adUnitIds,
                                task.bannerSize,
                                task.bannerPosition,
                                task.bannerCustomWidth,
                                task.bannerCustomHeight
                        );
                    }
                }
        );

        gdprFlow.CheckGdprFlow();
    }
}
