/*
 * Runnable that keeps an SdkMain reference for its native run. It is public, so code outside the
 * package can construct it.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

public final class RestartRunnable implements Runnable {
    final SdkMain sdkMain;

    static {
        NativeUtil.classesInit0(82);
    }

    public RestartRunnable(SdkMain sdk) {
        this.sdkMain = sdk;
    }
    @Override public final native void run();
}
