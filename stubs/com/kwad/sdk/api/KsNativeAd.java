// Stand-in for the com.kwad ad SDK that ad.bridge uses (not rebuilt here): only the members the
// project's classes override.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;

public interface KsNativeAd {
    interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener);

        void onAdClicked(View view, KsNativeAd nativeAd);

        void onAdShow(KsNativeAd nativeAd);

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();
    }
}
