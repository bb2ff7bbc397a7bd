// Stand-in for vivo's union SDK account callback (stubs/, not the real SDK).
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLogout(int logoutType);

    void onVivoAccountLoginCancel();
}
