// Stand-in for the ad SDK's result callback that ad.bridge reports to.
package com.gu.mobilead;

public interface GudaAdCallback {
    void result(GudaAdResult result, String message);
}
