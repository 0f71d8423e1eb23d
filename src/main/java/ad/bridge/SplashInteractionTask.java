/*
 * A Runnable wrapping one SplashInteractionListener given at construction; its run body is native,
 * and it can be posted to a handler or thread.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

final class SplashInteractionTask implements Runnable {
    final SplashInteractionListener listener;

    static {
        NativeUtil.classesInit0(14);
    }

    SplashInteractionTask(SplashInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public final native void run();
}
