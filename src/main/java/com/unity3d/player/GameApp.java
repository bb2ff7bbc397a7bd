package com.unity3d.player;

import android.app.Application;
import android.content.pm.PackageManager;

import com.unity3d.player.app.AdSdh;
import com.unity3d.player.app.UmH;
import com.unity3d.player.app.UsdH;

public class GameApp extends Application {
    public static GameApp instance;

    private UmH umH;
    private AdSdh adSdh;
    private UsdH usdH;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        umH = new UmH(this);
        adSdh = new AdSdh(this);
        umH.preInitUma();
    }

    public UmH getUmaHelper() {
        return umH;
    }

    public AdSdh getAdSdkHelper() {
        return adSdh;
    }

    public void initUnionSDKHelper(UnityPlayerActivity activity) {
        // Created once, so UsdH's repeat-login guard holds across logins.
        if (usdH == null) {
            usdH = new UsdH(activity);
        }
    }

    // Pay may come before login; the helper then exists already and refuses it.
    public UsdH getUnionSdkHelper() {
        initUnionSDKHelper(UnityPlayerActivity.Instance);
        return usdH;
    }

    public String getGameVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
