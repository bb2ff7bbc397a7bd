/*
 * Loads a floating icon ad, shows its view at the vertical centre of the trailing edge, and then
 * tells the activity that it appeared. Each load destroys the previous icon and resets
 * force-close; a failure is only logged.
 */
package com.unity3d.player.ad.handler;

import android.view.Gravity;
import android.view.View;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.ad.base.AdHandlerBase;
import com.unity3d.player.constant.ConstantAdArgs;
import com.unity3d.player.tools.DFLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class NativeIconAdHandler extends AdHandlerBase {
    private UnifiedVivoFloatIconAd floatIconAd;

    public NativeIconAdHandler(UnityPlayerActivity owner) {
        super(owner);
    }

    @Override
    public void load(boolean... showOnLoad) {
        destroy();
        setIsForceClose(false);
        floatIconAd = new UnifiedVivoFloatIconAd(owner, new AdParams.Builder(ConstantAdArgs.FLOAT_ICON_AD_UNIT_ID).build(), new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady(View view) {
                // When a hide came in while loading, neither the view nor the activity notice goes
                // through.
                if (!isForceClose()) {
                    showView(view, Gravity.END | Gravity.CENTER_VERTICAL);
                    // The activity is notified only after the view is already in the container.
                    owner.onNativeIconAd2BannerAdShow();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                DFLog.logWarn(getAdName() + "加载失败:" + vivoAdError);
            }
        });
        floatIconAd.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null before the first load; the base destroy has already emptied the container.
        if (floatIconAd != null) {
            floatIconAd.destroy();
        }
    }

    @Override
    public String getAdName() {
        return "悬浮图标广告-";
    }
}
