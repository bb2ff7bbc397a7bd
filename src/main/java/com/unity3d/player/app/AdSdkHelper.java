/*
 * Starts the ad SDK once per helper. It sets the media id and the answers to the SDK's privacy
 * queries, requests init with the application context, and from the init callback tells the
 * current activity through onLoginFinished whether init succeeded. The flag is set only on
 * success, so a later call after a failure tries again. UnityPlayerActivity.Instance must exist by
 * the time the callback runs.
 */
package com.unity3d.player.app;

import android.util.Log;

import com.unity3d.player.GameApp;
import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.tools.DFLog;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivoad.d;

public class AdSdkHelper {

    private final GameApp gameApp;

    /**
     * Guards against repeat calls, but it is set only inside the success callback, so calls made
     * before that callback fires all start init again.
     */
    private boolean isInitialized = false;

    public AdSdkHelper(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    public void initAdSdk(){

        if(isInitialized){
            DFLog.logWarn("VV AdSDK is isInitialized.");
            return;
        }

        DFLog.logInfo("VivoAdManager init start.");

        try {
            d.a(false);  // 禁用插件模式
            DFLog.logInfo("VivoAdManager plugin mode disabled.");
        } catch (Exception e) {
            DFLog.logError("VivoAdManager disable plugin mode failed: " + e.getMessage());
            // 不阻塞初始化
        }

        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID")
                .setDebug(false).setCustomController(new VCustomController() {

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseMac() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseIp() {
                        return true;
                    }

                }).build();
        // The outcome is known only inside VInitCallback; the code after this call does not wait
        // for it.
        VivoAdManager.getInstance().init(gameApp, vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {

                Log.d("GameLog", "VivoAdManager init success.");
                isInitialized = true;
                // Success and failure both end in onLoginFinished, so the activity goes on either
                // way, and the boolean tells it whether ads are ready.
                UnityPlayerActivity.Instance.onLoginFinished(true);
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
               UnityPlayerActivity.Instance.onLoginFinished(false);
               Log.e("GameLog", "VivoAdManager init failed: " + vivoAdError.toString());
            }
        });
        // Runs as soon as init has been requested, without waiting for the init callback.
        VOpenLog.setEnableLog(false);
    }
}
