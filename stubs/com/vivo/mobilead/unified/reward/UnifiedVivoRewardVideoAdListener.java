// Stand-in for the vivo ad SDK's rewarded video listener (stubs/, not the real SDK).
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.PlaceholderAd;

public interface UnifiedVivoRewardVideoAdListener extends PlaceholderAd.Listener {
    void onAdReady();

    void onAdShow();

    void onRewardVerify();

    void onAdClose();
}
