/*
 * Sets up the application process: it publishes itself in the static instance field, builds the
 * analytics and ad helpers, and runs the analytics pre-init straight away, while the union SDK
 * helper is built later against the game activity. Other classes reach the helpers through
 * GameApp.instance, so onCreate must have run before any getter is called.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.pm.PackageManager;

import com.unity3d.player.app.AdSdkHelper;
import com.unity3d.player.app.UmaHelper;
import com.unity3d.player.app.UnionSdkHelper;

public class GameApp extends Application {
    public static GameApp instance;

    private UmaHelper umaHelper;
    private AdSdkHelper adSdkHelper;
    private UnionSdkHelper unionSdkHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        umaHelper = new UmaHelper(this);
        adSdkHelper = new AdSdkHelper(this);
        umaHelper.preInitUma();
    }

    public UmaHelper getUmaHelper() {
        return umaHelper;
    }

    public AdSdkHelper getAdSdkHelper() {
        return adSdkHelper;
    }

    public void initUnionSDKHelper(UnityPlayerActivity activity) {
        // Created once, so UnionSdkHelper's repeat-login guard holds across logins.
        if (unionSdkHelper == null) {
            unionSdkHelper = new UnionSdkHelper(activity);
        }
    }

    // Pay may come before login; the helper then exists already and refuses it.
    public UnionSdkHelper getUnionSdkHelper() {
        initUnionSDKHelper(UnityPlayerActivity.Instance);
        return unionSdkHelper;
    }

    public String getGameVersion() {
        try {
            // Reads versionName from the app's own PackageInfo, with flag 0 asking for no extra
            // data; if the lookup fails, the caller gets an empty string instead of an exception.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
