/*
 * Runnable that captures an SdkMain with a request code and a result code, the same pair that
 * SdkMain.onResult takes, so its native run can use them later.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

final class PayRunnable implements Runnable {
    final SdkMain sdkMain;
    final int requestCode;
    final int resultCode;

    static {
        NativeUtil.classesInit0(17);
    }

    PayRunnable(SdkMain fallback, int requestCode, int resultCode) {
        this.sdkMain = fallback;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }
    @Override public final native void run();
}
