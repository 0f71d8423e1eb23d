/*
 * Runnable that wraps an ExitRunnable, so its native run can reach that runnable's SdkMain and its
 * boolean flag.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

final class SdkMainRunnable implements Runnable {
    final ExitRunnable exitRunnable;

    static {
        NativeUtil.classesInit0(129);
    }

    SdkMainRunnable(ExitRunnable runnable) { exitRunnable = runnable; }
    @Override public final native void run();
}
