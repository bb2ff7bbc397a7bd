// Stand-in for vivo's union SDK pay callback (stubs/, not the real SDK): code 0 is paid.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
