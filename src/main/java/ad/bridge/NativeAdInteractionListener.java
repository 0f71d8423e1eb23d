/*
 * Reacts to native ad interaction events for one NativeAdLoader: clicks, shows, the download
 * dialog and its tips dialog. Every callback is native. The reported flag starts false and is
 * package-visible, so other classes in the package can read or change it, while pending stays
 * private to this listener.
 */
package ad.bridge;

import android.content.DialogInterface;
import android.view.View;

import com.gu.pt.NativeUtil;
import com.kwad.sdk.api.KsNativeAd;

final class NativeAdInteractionListener implements KsNativeAd.AdInteractionListener {
    final NativeAdLoader loader;
    private boolean pending;
    boolean reported;

    static {
        NativeUtil.classesInit0(10);
    }

    NativeAdInteractionListener(NativeAdLoader loader) {
        this.loader = loader;
        this.reported = false;
    }

    @Override
    public final native boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener);

    @Override
    public final native void onAdClicked(View view, KsNativeAd ksNativeAd);

    @Override
    public final native void onAdShow(KsNativeAd ksNativeAd);

    @Override
    public final native void onDownloadTipsDialogDismiss();

    @Override
    public final native void onDownloadTipsDialogShow();
}
