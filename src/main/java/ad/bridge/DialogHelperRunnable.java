/*
 * Runnable holding a DialogClickListener, so its native run can reach that listener and, through
 * it, the DialogShowListener and its ShowRunnable.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

final class DialogHelperRunnable implements Runnable {
    final DialogClickListener clickListener;

    static {
        NativeUtil.classesInit0(99);
    }

    DialogHelperRunnable(DialogClickListener listener) { clickListener = listener; }
    @Override public final native void run();
}
