// Stand-in for the vivo ad SDK's float icon ad (stubs/, not the real SDK): a red placeholder block.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

public class UnifiedVivoFloatIconAd extends PlaceholderAd<UnifiedVivoFloatIconAdListener> {
    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        super(activity, adParams, listener);
    }

    @Override
    protected void onReady() {
        listener.onAdReady(block(0xFFC62828, "图标广告"));
    }
}
