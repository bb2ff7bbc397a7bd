// Stand-in for vivo's union SDK init callback (stubs/, not the real SDK).
package com.vivo.unionsdk.open;

public interface SdkInitCallback {
    void onInitFinished();
}
