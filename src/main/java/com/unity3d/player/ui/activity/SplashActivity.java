/*
 * Full-screen splash ad that starts loading as soon as the screen is created. It hands control
 * back to the game once the ad ends, whichever way it ends. A ready ad becomes the whole content
 * view. Failure, skip and time-out all go through finishSplash, which closes this screen and tells
 * the game activity, which then sets up its other ads.
 */
package com.unity3d.player.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.constant.ConstantAdArgs;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class SplashActivity extends Activity implements UnifiedVivoSplashAdListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad object is not kept in a field; this screen, as the listener, gets every callback.
        new UnifiedVivoSplashAd(this, new AdParams.Builder(ConstantAdArgs.SPLASH_AD_UNIT_ID).build(), this).loadAd();
    }

    @Override
    public void onAdReady(View view) {
        // Nothing else is set as content beforehand, so the screen stays blank until this callback
        // arrives.
        setContentView(view);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        finishSplash();
    }

    @Override
    public void onAdSkip() {
        finishSplash();
    }

    @Override
    public void onAdTimeOver() {
        finishSplash();
    }

    private void finishSplash() {
        // finish() only marks the screen to close, so the game is notified while this activity
        // still exists. UnityPlayerActivity.Instance must already be set, or this throws a
        // NullPointerException.
        finish();
        UnityPlayerActivity.Instance.onSplashAdFinished();
    }
}
