// Stand-in for the vivo ad SDK that ad.bridge uses (not rebuilt here): only the members the
// project's classes override.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdClick(VivoNativeExpressView view);

    void onAdClose(VivoNativeExpressView view);

    void onAdFailed(VivoAdError error);

    void onAdReady(VivoNativeExpressView view);

    void onAdShow(VivoNativeExpressView view);
}
