// Stand-in for the vivo ad SDK's rewarded video (stubs/, not the real SDK): a green full-screen
// placeholder that verifies the reward once it has played for REWARD_MILLIS on the main looper's clock.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

public class UnifiedVivoRewardVideoAd extends PlaceholderAd<UnifiedVivoRewardVideoAdListener> {
    public static final long REWARD_MILLIS = 3000;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, adParams, listener);
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    /**
     * The activity argument is ignored; the SDK shows the video over the one passed.
     */
    public void showAd(Activity activity) {
        showFullScreen(0xFF2E7D32, "激励视频", listener::onAdClose);
        listener.onAdShow();
        handler.postDelayed(listener::onRewardVerify, REWARD_MILLIS);
    }
}
