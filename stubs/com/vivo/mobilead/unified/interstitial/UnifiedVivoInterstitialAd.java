// Stand-in for the vivo ad SDK's interstitial ad (stubs/, not the real SDK): a purple full-screen
// placeholder.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd extends PlaceholderAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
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

    public void showAd() {
        showFullScreen(0xFF6A1B9A, "插屏广告", listener::onAdClose);
        listener.onAdShow();
    }
}
