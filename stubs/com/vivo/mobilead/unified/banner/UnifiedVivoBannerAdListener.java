// Stand-in for the vivo ad SDK's banner listener (stubs/, not the real SDK).
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.PlaceholderAd;

public interface UnifiedVivoBannerAdListener extends PlaceholderAd.Listener {
    void onAdReady(View view);
}
