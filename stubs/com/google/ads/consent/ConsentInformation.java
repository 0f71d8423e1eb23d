// Stand-in for Google's consent library (not served by a reachable registry): decides from the
// device's country whether it is in the EEA, with only the members the project calls.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ConsentInformation {
    /** The EU countries, Iceland, Liechtenstein and Norway. */
    private static final Set<String> EEA_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO"));

    private final Context context;
    private boolean isRequestLocationInEeaOrUnknown = true;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Each call answers for the given context's device, so the stand-in keeps no instance.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * Answers on the main looper. Without a publisher id, or with an empty one, the update fails.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (publisherIds == null || publisherIds.length == 0) {
            postFailure(mainHandler, listener, "No publisher id given.");
            return;
        }
        for (String publisherId : publisherIds) {
            if (publisherId == null || publisherId.isEmpty()) {
                postFailure(mainHandler, listener, "Invalid publisher id: empty.");
                return;
            }
        }
        String country = getCountry();
        isRequestLocationInEeaOrUnknown = country.isEmpty() || EEA_COUNTRIES.contains(country);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
            }
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return isRequestLocationInEeaOrUnknown;
    }

    /**
     * The network country of the TelephonyManager, else the default Locale's, in upper case.
     */
    private String getCountry() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = (telephonyManager != null) ? telephonyManager.getNetworkCountryIso() : null;
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }

    private static void postFailure(Handler mainHandler, final ConsentInfoUpdateListener listener, final String reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToUpdateConsentInfo(reason);
            }
        });
    }
}
