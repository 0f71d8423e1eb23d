/*
 * AdListener that keeps the ProgressRunnable it was built with, so its native onResult can reach
 * that runnable and, through it, the PayManager.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

final class ResultCallback implements AdListener {
    final ProgressRunnable runnable;

    static {
        NativeUtil.classesInit0(5);
    }

    ResultCallback(ProgressRunnable progressRunnable) { runnable = progressRunnable; }
    @Override public final native void onResult(AdResult2 input);
}
