// Stand-in for vivo's union SDK handler of paid, undelivered orders (stubs/, not the real SDK).
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
