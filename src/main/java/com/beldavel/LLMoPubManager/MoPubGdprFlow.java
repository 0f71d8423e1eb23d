/*
 * Runs the MoPub GDPR consent step and reports the resulting consent status, a result code and an
 * error text to an IMoPubGdprFlowListener. CheckGdprFlow either loads and shows the SDK consent
 * dialog, or grants or revokes consent from the constructor flag. Once the dialog is shown, the
 * window callback fires and the object registers itself with LLActivity, so the final report comes
 * from onResume instead. A missing manager, a failed dialog load or a dialog that can't be shown
 * reports result 0 with a description.
 */
package com.beldavel.LLMoPubManager;

import com.beldavel.LLActivity.ILLLibSetCallback;
import com.beldavel.LLActivity.LLActivity;
import com.beldavel.LLActivity.util.ActivityListenerImpl;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;

public class MoPubGdprFlow extends ActivityListenerImpl {

    /**
     * True asks for the SDK consent dialog; false applies isConsentGranted directly without any
     * dialog.
     */
    private boolean isNeedShowGdprPopup;
    private boolean isConsentGranted;
    private ILLLibSetCallback gdprWindowShowCallback;
    private IMoPubGdprFlowListener listener;

    public MoPubGdprFlow (boolean isNeedShowGdprPopup, boolean isConsentGranted, ILLLibSetCallback gdprWindowShowCallback, IMoPubGdprFlowListener listener) {
        this.isNeedShowGdprPopup = isNeedShowGdprPopup;
        this.isConsentGranted = isConsentGranted;
        this.listener = listener;
        this.gdprWindowShowCallback = gdprWindowShowCallback;
    }

    private void TriggerListener(ConsentStatus status, int result) {
        TriggerListener(status, result, "");
    }

    /**
     * The status is converted with MoPubUtils.ConvertConsentStatusToInt; result is 1 on success
     * and 0 on failure, and nothing is sent without a listener.
     */
    private void TriggerListener(ConsentStatus status, int result, String description) {
        if(listener != null) {
            listener.OnFlowFinished(MoPubUtils.ConvertConsentStatusToInt(status), result, description);
        }
    }

    public void CheckGdprFlow() {

        final PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
        if (personalInformationManager == null) {
            TriggerListener(ConsentStatus.UNKNOWN, 0, "Can't find PersonalInfoManager instance");
            return;
        }

        // When the SDK says no dialog is needed, control falls through to the success report at
        // the end.
        if (isNeedShowGdprPopup) {
            if (personalInformationManager.shouldShowConsentDialog())
            {
                personalInformationManager.loadConsentDialog(new ConsentDialogListener() {
                    @Override
                    public void onConsentDialogLoaded() {
                        if (personalInformationManager.showConsentDialog()) {
                            if (gdprWindowShowCallback != null) {
                                gdprWindowShowCallback.OnCallback();
                            }
                            if (LLActivity.selfInstance != null) {
                                // Registers for activity events so the outcome is reported from
                                // onResume rather than here.
                                LLActivity.selfInstance.AddHandler(MoPubGdprFlow.this);
                            }
                        } else {
                            TriggerListener(personalInformationManager.getPersonalInfoConsentStatus(), 0, "Can't show Consent Dialog");
                        }
                    }

                    @Override
                    public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
                        TriggerListener(personalInformationManager.getPersonalInfoConsentStatus(), 0, moPubErrorCode.toString());
                    }
                });
                // The dialog callbacks or onResume report the outcome, so the final report below
                // must be skipped.
                return;
            }
        }
        else
        {
            if (isConsentGranted) {
                personalInformationManager.grantConsent();
            } else {
                personalInformationManager.revokeConsent();
            }
        }

        TriggerListener(personalInformationManager.getPersonalInfoConsentStatus(), 1);
    }

    @Override
    public void onResume() {
        // Unregisters first so this flow reports only once, then reports the current status as
        // success.
        LLActivity.selfInstance.RemoveHandler(this);
        TriggerListener(MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus(), 1);
    }
}
