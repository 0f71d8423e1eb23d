/*
 * Runnable holding a PayManager. ResultCallback keeps a reference to one of these runnables for
 * its native onResult.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

final class ProgressRunnable implements Runnable {
    final PayManager manager;

    static {
        NativeUtil.classesInit0(53);
    }

    ProgressRunnable(PayManager payManager) { manager = payManager; }
    @Override public final native void run();
}
