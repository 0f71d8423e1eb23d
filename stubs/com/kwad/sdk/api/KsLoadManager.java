// Stand-in for the com.kwad ad SDK that ad.bridge uses (not rebuilt here): only the members the
// project's classes override.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    interface SplashScreenAdListener {
        void onRequestResult(int code);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    interface FullScreenVideoAdListener {
    }

    interface InterstitialAdListener {
    }

    interface RewardVideoAdListener {
    }
}
