// Stand-in for the vivo ad SDK's splash ad (stubs/, not the real SDK): a teal placeholder that a tap
// skips and that times out after TIME_OVER_MILLIS on the main looper's clock.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

public class UnifiedVivoSplashAd extends PlaceholderAd<UnifiedVivoSplashAdListener> {
    public static final long TIME_OVER_MILLIS = 3000;

    public UnifiedVivoSplashAd(Activity activity, AdParams adParams, UnifiedVivoSplashAdListener listener) {
        super(activity, adParams, listener);
    }

    @Override
    protected void onReady() {
        TextView view = block(0xFF00695C, "开屏广告 点击跳过");
        view.setOnClickListener(v -> {
            destroy();
            listener.onAdSkip();
        });
        listener.onAdReady(view);
        handler.postDelayed(listener::onAdTimeOver, TIME_OVER_MILLIS);
    }
}
