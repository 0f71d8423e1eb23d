/*
 * Receives in-app purchase validation results from the AppsFlyer SDK and writes each outcome,
 * including the failure text, to the debug log under the manager's tag.
 */
package com.beldavel.LLAppsFlyerManager;

import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.beldavel.LLActivity.util.LLCustomDebug;

class InAppPurchaseValidatorListener implements AppsFlyerInAppPurchaseValidatorListener {
    final LLAppsFlyerManager manager;

    InAppPurchaseValidatorListener(LLAppsFlyerManager manager) {
        this.manager = manager;
    }

    public void onValidateInApp() {
        LLCustomDebug.logDebug(LLAppsFlyerManager.getTag(), "onValidateInApp");
    }

    public void onValidateInAppFailure(String error) {
        LLCustomDebug.logDebug(LLAppsFlyerManager.getTag(), "onValidateInAppFailure " + error);
    }
}
