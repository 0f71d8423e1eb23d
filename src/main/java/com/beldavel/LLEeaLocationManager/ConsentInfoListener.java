/*
 * Handles the result of a consent info request. On either outcome it stores on the manager whether
 * the update succeeded and whether the location counts as in the EEA or unknown. It then fires the
 * manager's location callback with that value.
 */
package com.beldavel.LLEeaLocationManager;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.beldavel.LLActivity.util.LLCustomDebug;

class ConsentInfoListener implements ConsentInfoUpdateListener {
    final LLEeaLocationManager manager;
    final ConsentInformation consentInformation;

    ConsentInfoListener(LLEeaLocationManager manager, ConsentInformation consentInformation) {
        this.manager = manager;
        this.consentInformation = consentInformation;
    }

    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Marking the info as updated makes later checks answer from the stored value instead of
        // sending a new request.
        LLEeaLocationManager.setInfoUpdated(manager, true);
        // Read from the same ConsentInformation instance that made the request.
        LLEeaLocationManager.setLocationInEeaOrUnknown(manager, consentInformation.isRequestLocationInEeaOrUnknown());
        LLCustomDebug.logDebug(LLEeaLocationManager.getTag(), "Location in EEA or unknown is " + LLEeaLocationManager.isLocationInEeaOrUnknown(manager));
        LLEeaLocationManager.runLocationCheck(manager);
    }

    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // Kept false on failure so the next check sends a fresh request.
        LLEeaLocationManager.setInfoUpdated(manager, false);
        // when the location can't be determined, treat it as in EEA or unknown
        LLEeaLocationManager.setLocationInEeaOrUnknown(manager, true);
        LLCustomDebug.logDebug(LLEeaLocationManager.getTag(), "Update location failed: " + errorDescription);
        // The caller still gets an answer on failure, and that answer is true.
        LLEeaLocationManager.runLocationCheck(manager);
    }
}
