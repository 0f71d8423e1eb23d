/*
 * Runnable that carries an SdkMain and a boolean flag into its native run. SdkMainRunnable wraps
 * an instance of this class.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

public final class ExitRunnable implements Runnable {
    final SdkMain sdkMain;
    final boolean flag;

    static {
        NativeUtil.classesInit0(87);
    }

    public ExitRunnable(SdkMain sdk, boolean flag) {
        this.sdkMain = sdk;
        this.flag = flag;
    }
    @Override public final native void run();
}
