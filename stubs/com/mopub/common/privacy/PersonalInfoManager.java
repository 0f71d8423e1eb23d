// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here): a plain ad network that fills
// every request, with only the members the project calls or overrides.
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;

/**
 * Consent starts unknown; grant and revoke set it. The dialog is needed while it is unknown. The
 * stand-in has no dialog screen of its own: once loaded, showing it succeeds and leaves the
 * consent as it was.
 */
public class PersonalInfoManager {
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    private boolean isDialogLoaded;

    public boolean shouldShowConsentDialog() {
        return consentStatus == ConsentStatus.UNKNOWN;
    }

    public void loadConsentDialog(final ConsentDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                isDialogLoaded = true;
                listener.onConsentDialogLoaded();
            }
        });
    }

    public boolean showConsentDialog() {
        return isDialogLoaded;
    }

    public ConsentStatus getPersonalInfoConsentStatus() {
        return consentStatus;
    }

    public void grantConsent() {
        consentStatus = ConsentStatus.EXPLICIT_YES;
    }

    public void revokeConsent() {
        consentStatus = ConsentStatus.EXPLICIT_NO;
    }
}
