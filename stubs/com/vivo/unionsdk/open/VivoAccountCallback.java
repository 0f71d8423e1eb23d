// Stand-in for the vivo billing and login SDK that ad.bridge uses (not rebuilt here): only the
// members the project's classes override.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String accountId, String packageName, String openId);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int result);
}
