/*
 * Receives vivo account login, login-cancel and logout callbacks. Each one is a native method that
 * can reach the PayManager this listener was constructed with.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;
import com.vivo.unionsdk.open.VivoAccountCallback;

final class AccountCallback implements VivoAccountCallback {
    final PayManager manager;

    static {
        NativeUtil.classesInit0(59);
    }

    AccountCallback(PayManager payManager) { manager = payManager; }
    @Override public final native void onVivoAccountLogin(String accountId, String packageName, String openId);
    @Override public final native void onVivoAccountLoginCancel();
    @Override public final native void onVivoAccountLogout(int result);
}
