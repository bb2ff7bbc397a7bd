// Stand-in for vivo's union (game center) SDK (stubs/, not the real SDK; sign-in and billing are not
// rebuilt): login answers with a local account, pay answers unpaid unless a test sets payCode to 0,
// and what is reported goes to the log under the tag "VivoUnionSDK".
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    public static int payCode = -2;
    public static MissOrderEventHandler missOrderEventHandler;
    private static String appId;
    private static VivoAccountCallback accountCallback;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void initSdk(Context context, String id, boolean debug) {
        appId = id;
    }

    public static void registerInitCallback(SdkInitCallback callback) {
        if (appId != null) {
            post(callback::onInitFinished);
        }
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        String openId = UUID.randomUUID().toString().replace("-", "");
        post(() -> accountCallback.onVivoAccountLogin("player_" + openId.substring(0, 6), openId, UUID.randomUUID().toString()));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        Log.i(TAG, "payNowV2 " + payInfo);
        OrderResultInfo orderResultInfo = new OrderResultInfo(UUID.randomUUID().toString());
        post(() -> callback.onVivoPayResult(payCode, orderResultInfo));
    }

    public static void reportOrderComplete(List<String> transNoList, boolean isMissOrder) {
        Log.i(TAG, "reportOrderComplete " + transNoList);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }
}
