/*
 * OnShowListener that keeps a ShowRunnable. Its native onShow runs after the dialog it is set on
 * has become visible.
 */
package ad.bridge;

import android.content.DialogInterface;

import com.gu.pt.NativeUtil;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final ShowRunnable runnable;

    static {
        NativeUtil.classesInit0(54);
    }

    DialogShowListener(ShowRunnable showRunnable) { runnable = showRunnable; }
    @Override public final native void onShow(DialogInterface dialog);
}
