/*
 * Handles account login and payment through the union SDK for one activity. The first login
 * registers the init, missed-order and account callbacks and sets up the preferences store; a
 * successful account callback stores the openId as the uid, moves on from the login screen and
 * starts the ad SDK. Payment needs that uid: it builds an order with a fresh order number and role
 * data, and the pay callback tells the game about a success and then reports the transaction
 * complete. Orders delivered late through the missed-order handler are reported complete together.
 */
package com.unity3d.player.app;

import android.text.TextUtils;
import android.widget.Toast;

import com.unity3d.player.GameApp;
import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.tools.DFLog;
import com.unity3d.player.ui.activity.LoginActivity;
import com.unity3d.player.util.OrderBean;
import com.unity3d.player.util.RoleInfoBean;
import com.unity3d.player.util.SpUtilVv;
import com.unity3d.player.util.VivoSign;
import com.unity3d.player.util.VivoUnionHelper;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class UnionSdkHelper {
    private UnityPlayerActivity owner;

    /**
     * Stays empty until onVivoAccountLogin runs; payAfterLogin refuses to pay while it is empty.
     */
    private String mUid = "";

    /**
     * Set before registration runs, so the callbacks are registered at most once per helper, and
     * GameApp keeps a single helper.
     */
    private boolean isInitialized = false;

    /**
     * Set by the login callback; once it is true, login() refuses further attempts with a toast.
     */
    private boolean isLogin = false;


    /**
     * cpPayId is written by payAfterLogin; the amount, description and title are read by
     * getOrderBean as they stand, so callers assign them before paying.
     */
    public String cpPayId, cpOrderAmount, cpOrderDes, cpOrderTitle;

    /**
     * Number of the order in flight, kept for the pay callback's log.
     */
    private String cpPayOrderNumber;

    public UnionSdkHelper(UnityPlayerActivity owner) {
        this.owner = owner;
    }
    public void login(){
        if (isLogin) {
            Toast.makeText(owner, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Init and the account callback are registered on the first login, before the login
        // request itself.
        if(!isInitialized){
            isInitialized = true;
            initGameCenterSdk();
            // 注册账户回调
            VivoUnionSDK.registerAccountCallback(owner, mAccountCallback);

        }
        // The login result comes back through mAccountCallback, not from this call.
        VivoUnionHelper.login(owner);

    }

    private void initGameCenterSdk() {
        DFLog.logWarn("initGameCenterSdk");
        VivoUnionSDK.registerInitCallback(_unionSdkInitCallback);
        VivoUnionSDK.registerMissOrderEventHandler(GameApp.instance, mMissOrderEventHandler);
        SpUtilVv.getInstance().init(GameApp.instance);
    }

    public void checkOrder(final List<OrderResultInfo> orderResultInfos) {
        // A null or empty list reports nothing.
        if (orderResultInfos == null || orderResultInfos.isEmpty()) {
            return;
        }
        // Collects every transaction number so that all missed orders are confirmed in one report
        // call.
        List<String> transNoList = new ArrayList<String>();
        for (int i = 0; i < orderResultInfos.size(); i++) {
            transNoList.add(orderResultInfos.get(i).getTransNo());
        }
        VivoUnionHelper.reportOrderComplete(transNoList);
    }

    private void sendProp(final OrderResultInfo orderResultInfo) {
        VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
    }



    // ----------------- 支付逻辑 -----------------

    public void payAfterLogin(int cpProductPrice, String cpPayId) {
        // Uses the uid from login; without it the player sees a toast and no order is made.
        if (TextUtils.isEmpty(mUid)) {
            Toast.makeText(GameApp.instance, "支付失败，请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        this.cpPayId = cpPayId;
        // getOrderBean runs here, so every pay attempt gets a fresh order number.
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(mUid, getOrderBean());
        DFLog.logInfo("支付开始+");
        // The result comes back through mVivoPayCallback.
        VivoUnionHelper.payNowV2(owner, vivoPayInfo, mVivoPayCallback, cpProductPrice);
    }



    public void completeOrder(OrderResultInfo orderResultInfo) {
        if (isPaySuccess()) {
            // 支付成功
            sendProduct(); //给用户发放商品
            if (isReceiveProduct()) {
                DFLog.logInfo("游戏收到道具");
                reportOrderComplete(orderResultInfo.getTransNo());
            }
        }
    }

    public OrderBean getOrderBean() {
        // Appends a random number from 0 to 999 to the millisecond time, with no padding: time 123
        // with random 7 gives 1237, and with random 45 gives 12345.
        cpPayOrderNumber = String.valueOf(System.currentTimeMillis()) + new Random().nextInt(1000);     //CP自定义商品订单号
        return new OrderBean(
                cpPayOrderNumber,                //商户订单号
                "扩展参数",                   //商户透传信息
                "",                        //商户回调地址
                cpOrderAmount,                  //订单金额
                cpOrderTitle,               //商品标题
                cpOrderDes,             //商品描述信息
                getRoleInfoBean());         //角色信息
    }

    public RoleInfoBean getRoleInfoBean() {
        // Fixed strings, so every order carries the same role data.
        return new RoleInfoBean("用户余额",//余额/金币/点券/钻石
                "用户vip等级",//vip
                "用户角色等级",//角色等级
                "工会",//工会
                "角色ID",//角色ID
                "角色名",//角色名
                "区服信息");//区服名
    }

    private void reportOrderComplete(String transNo) {
        // A null or empty transaction number is skipped.
        if (TextUtils.isEmpty(transNo)) {
            return;
        }
        DFLog.logInfo("上报收到道具:" + transNo);
        List<String> transNoList = new ArrayList<String>();
        transNoList.add(transNo);
        VivoUnionHelper.reportOrderComplete(transNoList, false);
    }

    private boolean isPaySuccess() {
        return true;
    }

    private void sendProduct() {
    }

    private boolean isReceiveProduct() {
        return true;
    }

    private final VivoAccountCallback mAccountCallback   =  new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String openId, String authToken) {
            //账号登录成功, 返回登录用户名、openid和authtoken
            isLogin = true;
            // The openId becomes the uid that payAfterLogin requires.
            mUid = openId;
            Toast.makeText(owner, "登录成功", Toast.LENGTH_SHORT).show();
            DFLog.logInfo("登录成功:" + userName + "-" + openId);
            DFLog.logWarn("close LoginActivity");
            // LoginActivity.instance must still be set when the login completes.
            LoginActivity.instance.nextActivity();
            // The ad SDK is started only after a successful login.
            owner.initAdSdk();

        }

        @Override
        public void onVivoAccountLogout(int logoutType) {
            //退出登录成功
            DFLog.logInfo("登出成功");

        }

        @Override
        public void onVivoAccountLoginCancel() {
            //取消登录
            DFLog.logWarn("取消登录");
        }
    };


    private final SdkInitCallback _unionSdkInitCallback = new SdkInitCallback() {
        @Override
        public void onInitFinished() {
            DFLog.logWarn("UnionSDK onInitFinished");
        }
    };

    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List orderResultInfos) {
            DFLog.logInfo("registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            // The raw List is handed to checkOrder without a check, so its elements must be
            // OrderResultInfo.
            checkOrder(orderResultInfos);
        }
    };

    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
            DFLog.logInfo("onVivoPayResult: " + orderResultInfo.getTransNo());
            DFLog.logInfo("CpOrderNumber: " + cpPayOrderNumber + " code = " + code);
            // Only code 0 notifies the game and completes the order; the other codes only show a
            // toast.
            if (code == 0) {// 支付成功
                // The game hears about the success before completeOrder reports the transaction.
                owner.callGameInterface("OnPaySuccess", cpPayId);
                Toast.makeText(owner, "支付成功", Toast.LENGTH_SHORT).show();
                completeOrder(orderResultInfo);
                DFLog.logInfo("sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
            } else if (code == -1) {// 支付取消
                Toast.makeText(owner, "取消支付", Toast.LENGTH_SHORT).show();
            } else if (code == -100) {// 未知状态
                Toast.makeText(owner, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
            } else { // 支付失败
                Toast.makeText(owner, "支付失败", Toast.LENGTH_SHORT).show();

            }
        }
    };
}
