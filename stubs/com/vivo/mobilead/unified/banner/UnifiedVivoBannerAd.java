// Stand-in for the vivo ad SDK's banner ad (stubs/, not the real SDK): a blue placeholder block.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd extends PlaceholderAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        listener.onAdReady(block(0xFF1565C0, "横幅广告"));
    }

    @Override
    protected void onFailed(VivoAdError vivoAdError) {
        listener.onAdFailed(vivoAdError);
    }
}
