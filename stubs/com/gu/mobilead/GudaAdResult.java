// Stand-in for the ad SDK's result codes that ad.bridge reports.
package com.gu.mobilead;

public enum GudaAdResult {
    TIMEOUTAD
}
