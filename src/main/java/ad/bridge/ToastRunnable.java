/*
 * Runnable keeping an SdkMain for its native run. The public constructor lets other packages
 * create it.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

public final class ToastRunnable implements Runnable {
    final SdkMain sdkMain;

    static {
        NativeUtil.classesInit0(18);
    }

    public ToastRunnable(SdkMain sdk) {
        this.sdkMain = sdk;
    }
    @Override public final native void run();
}
