/*
 * Listener for the positive button of the confirm dialog built in PayManager.showConfirmDialog.
 * Its native onClick receives the dialog and the button index.
 */
package ad.bridge;

import android.content.DialogInterface;

import com.gu.pt.NativeUtil;

final class PositiveClickListener implements DialogInterface.OnClickListener {
    final PayManager manager;

    static {
        NativeUtil.classesInit0(57);
    }

    PositiveClickListener(PayManager payManager) { manager = payManager; }
    @Override public final native void onClick(DialogInterface dialog, int which);
}
