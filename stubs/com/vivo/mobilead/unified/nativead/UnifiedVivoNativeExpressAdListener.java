// Stand-in for the vivo ad SDK's native template ad listener (stubs/, not the real SDK).
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.PlaceholderAd;

public interface UnifiedVivoNativeExpressAdListener extends PlaceholderAd.Listener {
    void onAdReady(VivoNativeExpressView view);

    void onAdClick(VivoNativeExpressView view);

    void onAdClose(VivoNativeExpressView view);
}
