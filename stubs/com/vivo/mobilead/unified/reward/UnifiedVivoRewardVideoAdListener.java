// Stand-in for the vivo ad SDK's rewarded video listener (stubs/, not the real SDK).
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();

    void onRewardVerify();

    void onAdClose();
}
