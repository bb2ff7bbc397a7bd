/*
 * Loads a banner ad and, once the SDK delivers its view, pins it to the bottom centre of the game
 * through the base overlay container. Each load first releases the old banner and clears
 * force-close; a load failure is only logged.
 */
package com.unity3d.player.ad.handler;

import android.view.Gravity;
import android.view.View;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.ad.base.AdHandlerBase;
import com.unity3d.player.constant.ConstantAdArgs;
import com.unity3d.player.tools.DFLog;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerAdHandler extends AdHandlerBase {
    private UnifiedVivoBannerAd bannerAd;

    public BannerAdHandler(UnityPlayerActivity owner) {
        super(owner);
    }

    @Override
    public void load(boolean... showOnLoad) {
        // Empties the container and destroys the previous banner before the field is replaced, so
        // the old SDK object is released before its replacement is requested.
        destroy();
        setIsForceClose(false);
        bannerAd = new UnifiedVivoBannerAd(owner, new AdParams.Builder(ConstantAdArgs.BANNER_AD_UNIT_ID).build(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                if (!isForceClose()) {
                    showView(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                DFLog.logWarn(getAdName() + "加载失败:" + vivoAdError);
            }
        });
        bannerAd.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null until the first load; by this point the base destroy has already emptied the
        // container.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public String getAdName() {
        return "横幅广告-";
    }
}
