// Stand-in for the vivo ad SDK's native template ad (stubs/, not the real SDK): an orange placeholder
// block that reports clicks, under a grey close bar.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

public class UnifiedVivoNativeExpressAd extends PlaceholderAd<UnifiedVivoNativeExpressAdListener> {
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, adParams, listener);
    }

    @Override
    protected void onReady() {
        VivoNativeExpressView view = new VivoNativeExpressView(activity);
        TextView close = block(0xFF424242, "关闭");
        close.setOnClickListener(v -> listener.onAdClose(view));
        TextView ad = block(0xFFE65100, "原生广告");
        ad.setOnClickListener(v -> listener.onAdClick(view));
        view.addView(close);
        view.addView(ad);
        listener.onAdReady(view);
    }
}
