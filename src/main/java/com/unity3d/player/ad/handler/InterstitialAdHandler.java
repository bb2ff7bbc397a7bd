/*
 * Loads an interstitial ad and shows it as soon as it is ready, unless a hide arrived first. Show
 * and close are reported to the activity, and when the strategy type is TIMER they are also
 * reported to the activity's strategy timer, with true on show and false on close. On load failure
 * the handler calls its manager's show.
 */
package com.unity3d.player.ad.handler;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.ad.base.AdHandlerBase;
import com.unity3d.player.constant.ConstantAdArgs;
import com.unity3d.player.tools.DFLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialAdHandler extends AdHandlerBase {
    private UnifiedVivoInterstitialAd interstitialAd;
    /**
     * With the empty default, no timer calls are made until setStrategyType runs; the match is
     * case-sensitive, so only the exact string TIMER counts.
     */
    private String strategyType = "";
    private String subAdType = "";

    public InterstitialAdHandler(UnityPlayerActivity owner) {
        super(owner);
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }

    public String getSubAdType() {
        return subAdType;
    }

    public void setSubAdType(String subAdType) {
        this.subAdType = subAdType;
    }

    @Override
    public void load(boolean... showOnLoad) {
        // destroy reaches this class's hide override, which releases the previous interstitial
        // before the field is replaced.
        destroy();
        setIsForceClose(false);
        interstitialAd = new UnifiedVivoInterstitialAd(owner, new AdParams.Builder(ConstantAdArgs.INTERSTITIAL_AD_UNIT_ID).build(), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                if (!isForceClose()) {
                    interstitialAd.showAd();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // 插屏无填充时由原生模版广告补位
                DFLog.logWarn(getAdName() + "加载失败:" + vivoAdError);
                // manager must have been set through setManager before load, because this callback
                // uses it without a null check.
                manager.show();
            }

            @Override
            public void onAdShow() {
                owner.onInterstitialAdShow();
                if (strategyType.equals("TIMER")) {
                    owner.callStrategyTimerInterface(true);
                }
            }

            @Override
            public void onAdClose() {
                owner.onInterstitialAdClose();
                if (strategyType.equals("TIMER")) {
                    owner.callStrategyTimerInterface(false);
                }
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void hide(boolean isForceClose) {
        // This class overrides hide rather than destroy, so both hide and destroy, which calls
        // hide, release the SDK interstitial.
        super.hide(isForceClose);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public String getAdName() {
        return "插屏广告-";
    }
}
