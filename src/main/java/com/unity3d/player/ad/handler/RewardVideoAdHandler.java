/*
 * Loads a rewarded video and plays it as soon as it is ready, then reports the outcome through
 * callRewardVideoInterface: false on load failure, and otherwise whether the SDK verified the
 * reward before the video closed. Unlike the other handlers it has no force-close check in its
 * ready callback.
 */
package com.unity3d.player.ad.handler;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.ad.base.AdHandlerBase;
import com.unity3d.player.constant.ConstantAdArgs;
import com.unity3d.player.tools.DFLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideoAdHandler extends AdHandlerBase {
    private UnifiedVivoRewardVideoAd rewardVideoAd;
    /**
     * Stored for callers; load does not read it.
     */
    private String rewardArgs = "";
    private boolean rewardVerified = false;

    public RewardVideoAdHandler(UnityPlayerActivity owner) {
        super(owner);
    }

    public String getRewardArgs() {
        return rewardArgs;
    }

    public void setRewardArgs(String rewardArgs) {
        this.rewardArgs = rewardArgs;
    }

    @Override
    public void load(boolean... showOnLoad) {
        // Reset on every load so that a reward from an earlier video is not reported again; for
        // example, a second video closed early reports false even if the first one was verified.
        rewardVerified = false;
        rewardVideoAd = new UnifiedVivoRewardVideoAd(owner, new AdParams.Builder(ConstantAdArgs.REWARD_VIDEO_AD_UNIT_ID).build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                rewardVideoAd.showAd(owner);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                DFLog.logWarn(getAdName() + "加载失败:" + vivoAdError);
                owner.callRewardVideoInterface(false);
            }

            @Override
            public void onAdShow() {
                owner.onRewardVideoAdShow();
            }

            @Override
            public void onRewardVerify() {
                rewardVerified = true;
            }

            @Override
            public void onAdClose() {
                // A close that arrives before onRewardVerify reports false.
                owner.callRewardVideoInterface(rewardVerified);
            }
        });
        rewardVideoAd.loadAd();
    }

    @Override
    public String getAdName() {
        return "激励视频广告-";
    }
}
