// Stand-in for the vivo ad SDK's interstitial listener (stubs/, not the real SDK).
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.PlaceholderAd;

public interface UnifiedVivoInterstitialAdListener extends PlaceholderAd.Listener {
    void onAdReady();

    void onAdShow();

    void onAdClose();
}
