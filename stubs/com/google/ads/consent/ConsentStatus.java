// Stand-in for Google's consent library (not served by a reachable registry): decides from the
// device's country whether it is in the EEA, with only the members the project calls.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN
}
