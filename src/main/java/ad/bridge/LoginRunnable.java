/*
 * Runnable that captures an SdkMain together with an openId and a token string, so its native run
 * still has those values when it executes later.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

final class LoginRunnable implements Runnable {
    final SdkMain sdkMain;
    final String openId;
    final String token;

    static {
        NativeUtil.classesInit0(83);
    }

    LoginRunnable(SdkMain sdk, String openId, String token) {
        this.sdkMain = sdk;
        this.openId = openId;
        this.token = token;
    }
    @Override public final native void run();
}
