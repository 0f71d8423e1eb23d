/*
 * Receives splash ad interaction events for one SplashAdHolderLoader: click, show start, show end,
 * show error, skip and download tip dialog changes. Every callback is native. The package-visible
 * reported flag begins false and can be read or changed by other classes here, and
 * SplashInteractionTask wraps a listener so work can run as a Runnable.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;
import com.kwad.sdk.api.KsSplashScreenAd;

final class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener  {
    final SplashAdHolderLoader loader;
    boolean reported = false;

    static {
        NativeUtil.classesInit0(45);
    }

    SplashInteractionListener(SplashAdHolderLoader loader) {
        this.loader = loader;
    }

    @Override
    public final native void onAdClicked();

    @Override
    public final native void onAdShowEnd();

    @Override
    public final native void onAdShowError(int i, String s);

    @Override
    public final native void onAdShowStart();

    @Override
    public final native void onDownloadTipsDialogCancel();

    @Override
    public final native void onDownloadTipsDialogDismiss();

    @Override
    public final native void onDownloadTipsDialogShow();

    @Override
    public final native void onSkippedAd();
}
