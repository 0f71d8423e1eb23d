/*
 * Handles native ad interaction events for one NativeAdLoader, covering clicks, shows, the
 * download dialog and its tips dialog, all in native code. It carries a private pending flag and a
 * package-visible reported flag, set false in the constructor, that other package classes may
 * inspect or update.
 */
package ad.bridge;

import android.content.DialogInterface;
import android.view.View;

import com.gu.pt.NativeUtil;
import com.kwad.sdk.api.KsNativeAd;

final class NativeAdInteractionListener2 implements KsNativeAd.AdInteractionListener {
    final NativeAdLoader loader;
    private boolean pending;
    boolean reported;

    static {
        NativeUtil.classesInit0(29);
    }

    NativeAdInteractionListener2(NativeAdLoader loader) {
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
