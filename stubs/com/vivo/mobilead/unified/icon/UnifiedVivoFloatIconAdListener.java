// Stand-in for the vivo ad SDK's float icon listener (stubs/, not the real SDK).
package com.vivo.mobilead.unified.icon;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {
    void onAdReady(View view);

    void onAdFailed(VivoAdError vivoAdError);
}
