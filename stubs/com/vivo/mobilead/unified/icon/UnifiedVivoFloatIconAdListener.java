// Stand-in for the vivo ad SDK's float icon listener (stubs/, not the real SDK).
package com.vivo.mobilead.unified.icon;

import android.view.View;

import com.vivo.mobilead.unified.base.PlaceholderAd;

public interface UnifiedVivoFloatIconAdListener extends PlaceholderAd.Listener {
    void onAdReady(View view);
}
