// Stand-in for vivo's union SDK exit callback (stubs/, not the real SDK).
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
