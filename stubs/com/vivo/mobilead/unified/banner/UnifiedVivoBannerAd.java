// Stand-in for the vivo ad SDK's banner ad (stubs/, not the real SDK): a blue placeholder block.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

public class UnifiedVivoBannerAd extends PlaceholderAd<UnifiedVivoBannerAdListener> {
    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams, listener);
    }

    @Override
    protected void onReady() {
        listener.onAdReady(block(0xFF1565C0, "横幅广告"));
    }
}
