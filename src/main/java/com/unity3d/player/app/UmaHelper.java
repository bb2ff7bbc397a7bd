/*
 * Wraps the analytics SDK, bound to the application context. preInitUma runs in GameApp.onCreate;
 * initUma finishes setup later with the phone device type, manual page collection and logging
 * turned off. The remaining methods forward activity resume and pause, process kill and custom
 * events.
 */
package com.unity3d.player.app;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.GameApp;

import java.util.Map;

public class UmaHelper {
    private final GameApp gameApp;

    public UmaHelper(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    public void preInitUma() {

        UMConfigure.preInit(gameApp, "UMA88888888888888", "Vivo");
    }

    public void initUma() {
        UMConfigure.init(gameApp, "UMA88888888888888", "Vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        // In manual mode, the onUmaResume and onUmaPause calls from the activity drive session
        // tracking.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(false);
    }

    public void onUmaResume(Context activity) {
        MobclickAgent.onResume(activity);
    }

    public void onUmaKillProcess() {
        MobclickAgent.onKillProcess(gameApp);
    }

    public void onUmaPause(Context activity) {
        MobclickAgent.onPause(activity);
    }

    public void umaEvent(String eventId, Map<String, Object> eventData) {
        MobclickAgent.onEventObject(gameApp, eventId, eventData);
    }
}
