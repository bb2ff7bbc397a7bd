// Stand-in for the vivo ad SDK's rewarded video (stubs/, not the real SDK): a green full-screen
// placeholder that verifies the reward once it has played for REWARD_MILLIS on the main looper's clock.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd extends PlaceholderAd {
    public static final long REWARD_MILLIS = 3000;
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError vivoAdError) {
        listener.onAdFailed(vivoAdError);
    }

    public void showAd(Activity activity) {
        showFullScreen(0xFF2E7D32, "激励视频", listener::onAdClose);
        listener.onAdShow();
        handler.postDelayed(listener::onRewardVerify, REWARD_MILLIS);
    }
}
