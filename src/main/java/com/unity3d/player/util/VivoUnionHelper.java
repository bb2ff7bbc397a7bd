/*
 * Thin static wrappers over VivoUnionSDK for init, login, payment and order-completion reports.
 * APP_ID is the single app id for the SDK init and for VivoSign's signed parameters and pay info,
 * so both must agree.
 */
package com.unity3d.player.util;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

public class VivoUnionHelper {
    public static final String APP_ID = "YOUR_VIVO_APP_ID";

    public static void initSdk(Context context) {
        // The third argument is passed as false on every init.
        VivoUnionSDK.initSdk(context, APP_ID, false);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void payNowV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback callback, int payType) {
        VivoUnionSDK.payNowV2(activity, vivoPayInfo, callback, payType);
    }

    // 补单：上报已发放道具的掉单订单
    public static void reportOrderComplete(List<String> transNoList) {
        // A list on its own is always reported with isMissOrder true.
        reportOrderComplete(transNoList, true);
    }

    public static void reportOrderComplete(String transNo, boolean isMissOrder) {
        // A single transaction number is wrapped in an immutable one-element list and goes through
        // the list overload.
        reportOrderComplete(Collections.singletonList(transNo), isMissOrder);
    }

    public static void reportOrderComplete(List<String> transNoList, boolean isMissOrder) {
        VivoUnionSDK.reportOrderComplete(transNoList, isMissOrder);
    }
}
