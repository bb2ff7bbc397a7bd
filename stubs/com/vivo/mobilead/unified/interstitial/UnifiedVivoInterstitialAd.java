// Stand-in for the vivo ad SDK's interstitial ad (stubs/, not the real SDK): a purple full-screen
// placeholder.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

public class UnifiedVivoInterstitialAd extends PlaceholderAd<UnifiedVivoInterstitialAdListener> {
    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        super(activity, adParams, listener);
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    public void showAd() {
        showFullScreen(0xFF6A1B9A, "插屏广告", listener::onAdClose);
        listener.onAdShow();
    }
}
