// Stand-in for the vivo ad SDK's splash ad listener (stubs/, not the real SDK).
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.PlaceholderAd;

public interface UnifiedVivoSplashAdListener extends PlaceholderAd.Listener {
    void onAdReady(View view);

    void onAdSkip();

    void onAdTimeOver();
}
