package com.unity3d.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.unity3d.player.ad.ClickedAdType;
import com.unity3d.player.ad.handler.BannerAdHandler;
import com.unity3d.player.ad.handler.InterstitialAdHandler;
import com.unity3d.player.ad.handler.NativeIconAdHandler;
import com.unity3d.player.ad.handler.RewardVideoAdHandler;
import com.unity3d.player.ad.manager.NativeTemplateAdManager;
import com.unity3d.player.data.GameV2Info;
import com.unity3d.player.tools.DFLog;
import com.unity3d.player.ui.activity.ListPersonalInfoActivity;
import com.unity3d.player.ui.activity.ListThirdShareActivity;
import com.unity3d.player.ui.activity.LoginActivity;
import com.unity3d.player.ui.activity.PrivacyPolicyActivity;
import com.unity3d.player.ui.activity.SplashActivity;
import com.unity3d.player.util.VivoUnionHelper;
import com.unity3d.player.vpn.VpnDetector;
import com.unity3d.player.vpn.VpnRiskLevel;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    protected UnityPlayer mUnityPlayer;
    public static UnityPlayerActivity Instance;

    private UnityPlayerActivity mActivity;
    public ClickedAdType clickedAdType = ClickedAdType.None;

    public BannerAdHandler bannerAdHandler;
    public NativeIconAdHandler nativeIconAdHandler;
    public NativeTemplateAdManager nativeAdManager;

    public InterstitialAdHandler interstitialAdHandler;
    public RewardVideoAdHandler rewardVideoAdHandler;

    private boolean _isSdkInitialized = false;


    private GameV2Info gameV2Info = null;

    private final Gson gson = new Gson();

    /**
     * Runs on the thread that builds the activity, the main thread, so initAds always runs there.
     * Both onLoginFinished and onSplashAdFinished can post message 1, and the _isSdkInitialized
     * guard makes the second post do nothing.
     */
    private final Handler MsgHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            DFLog.logInfo("AppActivity-handleMessage-what:"+msg.what);
            switch (msg.what) {
                case 1: {
                    if (!_isSdkInitialized) {
                        DFLog.logInfo("AppActivity-initAds-1");
                        initAds();
                    }
                }
                break;
            }
            super.handleMessage(msg);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, which the framework rejects once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The rewritten arguments are put back into the intent before UnityPlayer is built, so the
        // player sees the updated value.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // Static handle used by callbacks from other threads and activities. It is only set after
        // the player exists.
        Instance = this;
        mActivity = this;
        DFLog.logInfo("AppActivity onCreate");
    }

    @Override protected void onResume()
    {
        DFLog.logInfo("从暂停恢复，回到前台1");

        if (_isSdkInitialized) {
            GameApp.instance.getUmaHelper().onUmaResume(this);
            if (isTimeEnable()){
                // A pending native-ad state is cleared first, then the game is told to show its
                // replacement ad, so each pending state gives one notification.
                if (clickedAdType == ClickedAdType.Native) {
                    clickedAdType = ClickedAdType.None;
                    callShowNativeRepAd(true);
                }
            }
        }
        super.onResume();

        // With a resizable window the player is resumed in onStart. Here it resumes only when the
        // window has just switched into multi-window mode.
        if (MultiWindowSupport.getAllowResizableWindow(this) && !(MultiWindowSupport.isMultiWindowModeChangedToTrue(this)))
            return;
        mUnityPlayer.resume();
    }

    //Pause Unity
    @Override protected void onPause()
    {
        DFLog.logInfo("AppActivity onPause");
        if (_isSdkInitialized) {
            if (!isTimeEnable()) {
                hideAllAd();
            }
            GameApp.instance.getUmaHelper().onUmaPause(this);
        }
        super.onPause();
        MultiWindowSupport.saveMultiWindowMode(this);

        // With a resizable window, pausing is left to onStop so the player keeps running while
        // visible beside another app.
        if (MultiWindowSupport.getAllowResizableWindow(this))
            return;
        mUnityPlayer.pause();
    }

    @Override protected void onStop()
    {
        DFLog.logInfo("AppActivity onStop");

        if (_isSdkInitialized) {
            if (!isTimeEnable()) {
                hideAllAd();
            }
        }

        super.onStop();
        // The mirror of onPause: only resizable-window setups pause the player here.
        if (!MultiWindowSupport.getAllowResizableWindow(this))
            return;
        mUnityPlayer.pause();
    }

    @Override protected void onDestroy()
    {
        // Ads and analytics are torn down before the player is destroyed. Each step is skipped if
        // initAds never ran.
        if (_isSdkInitialized) {
            if (!isTimeEnable()) {
                destroyAllAd();
            }
            GameApp.instance.getUmaHelper().onUmaKillProcess();
        }

        mUnityPlayer.destroy();

        super.onDestroy();
    }

    // Keep the latest intent and forward it to the UnityPlayer instance
    @Override protected void onNewIntent(Intent intent)
    {
        setIntent(intent);

        mUnityPlayer.newIntent(intent);
    }


    // With a resizable window, Unity is resumed here instead of in onResume
    @Override
    protected void onStart() {
        super.onStart();
        if(!MultiWindowSupport.getAllowResizableWindow(this))
            return;
        mUnityPlayer.resume();
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multi-character key events go straight to the player and never reach the
        // onKeyDown/onKeyUp path.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation, but the event is still passed to the player below, so
        // the game sees the key too.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    // 退出游戏
                    onExitGame();
                }

                @Override
                public void onExitCancel() {
                    // 取消退出
                }
            });
        }
        return mUnityPlayer.injectEvent(event);
    }

    private void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            @SuppressWarnings("deprecation")
            int heightPixels = getWindowManager().getDefaultDisplay().getHeight();
            // The dialog is lifted above centre by a sixteenth of the screen height. For example,
            // 1920 px gives 120 px, and a negative y moves it up.
            int bottomAndTopHeightPixels = heightPixels / 16;
            window.setGravity(Gravity.CENTER);
            window.getAttributes().y = -bottomAndTopHeightPixels;
            window.getAttributes().dimAmount = 0.2f;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Button buttonDecline = view.findViewById(R.id.button_decline);
        buttonDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button buttonAccept = view.findViewById(R.id.button_accept);
        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onExitGame();
            }
        });
    }

    private void onExitGame() {
        // logInfo has an empty body, so this line produces no output.
        logInfo("确认退出游戏");
        if (_isSdkInitialized) {
            destroyAllAd();
            GameApp.instance.getUmaHelper().onUmaKillProcess();
        }
        finish();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level is passed on. Lower trim levels reach only the
        // superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    public int getAgeRating(){ return 12; }

    public String getRegisterCode(){return "2025SA0162853";}

    public String getGameId(){return "YOUR_GAME_ID";}

    public String getCopyrightOwner(){return "Example Games Co., Ltd.";}

    public String getDevCompany(){return "Sample Studio Co., Ltd.";}


    public String getGameVersion(){
        return GameApp.instance.getGameVersion();
    }

    @Override public void onUnityPlayerUnloaded()
    {
        moveTaskToBack(true);
    }

    @Override public void onUnityPlayerQuitted()
    {
        Process.killProcess(Process.myPid());
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    // 日志输出已关闭
    public void logInfo(String info){
    }

    /**
     * Same as allowShowNativeAd(true), so it reads gameV2Info.isAb, which is false while
     * gameV2Info is null.
     */
    public boolean isTimeEnable(){
        return allowShowNativeAd(true);
    }

    public void checkIvn() {
        // Detection runs off the main thread. The result goes to the game from this worker thread
        // through Instance.
        new Thread(() -> {
            VpnRiskLevel riskLevel = VpnDetector.detectFull(UnityPlayerActivity.this);
            switch (riskLevel) {
                // Any detected risk level, even LOW, is reported as true. Only the default branch
                // reports false.
                case DEFINITE:
                    DFLog.logInfo("子线程VPN检测结果: 确定VPN");
                    Instance.callVpnDetectResult(true);
                    break;
                case HIGH:
                    DFLog.logInfo("子线程VPN检测结果: 高度怀疑VPN");
                    Instance.callVpnDetectResult(true);
                    break;
                case LOW:
                    DFLog.logInfo("子线程VPN检测结果: 轻微怀疑VPN");
                    Instance.callVpnDetectResult(true);
                    break;
                default:
                    DFLog.logInfo("子线程VPN检测结果: 未检测到VPN");
                    Instance.callVpnDetectResult(false);
                    break;
            }
        }).start();
    }

    public boolean isNetworkAvailable(){
        ConnectivityManager cm =(ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network the manager returns null, which counts as unavailable.
        return netInfo != null && netInfo.isConnected();
    }

    public void login(String gameInfo) {
        initSwitch(gameInfo);
    }

    private void initSwitch(String info) {
        GameApp.instance.getUmaHelper().initUma();
        GameApp.instance.initUnionSDKHelper(UnityPlayerActivity.this);
        // Gson returns null for a null or empty string. gameV2Info then stays null, which every
        // later isAb read takes as false.
        gameV2Info = gson.fromJson(info, GameV2Info.class);

        DFLog.logInfo("gameInfoData：" + gameV2Info);
        unionSdkLogin();
    }

    public void unionSdkLogin() {
        VivoUnionHelper.initSdk(GameApp.instance);
        startActivity(new Intent(UnityPlayerActivity.this, LoginActivity.class));
        GameApp.instance.getUnionSdkHelper().login();
    }

    public void initAdSdk(){
        DFLog.logInfo("initAdSdk");
        GameApp.instance.getAdSdkHelper().initAdSdk();
    }

    public void onLoginFinished(boolean success) {
        // Without the isAb flag, ads start right after login. With it, they wait for
        // onSplashAdFinished.
        if (!isTimeEnable()) {
            logInfo("Init Ads In A");
            MsgHandler.sendEmptyMessage(1);
        } else {
            logInfo("Init Ads In B-LoginFinished");
        }
        callGameInterface("OnLogin", success + "");
    }

    public void onSplashAdFinished() {
        logInfo("Init Ads In B-OnSplashAdFinished");
        MsgHandler.sendEmptyMessage(1);
    }

    public void showSplashAd(){
        DFLog.logInfo("AppActivity-showSplashAd");
        showSplashAdInternal();
    }

    public void showSplashAdInternal() {
        startActivity(new Intent(UnityPlayerActivity.this, SplashActivity.class));
    }

    public void showBannerAd(boolean adShow, boolean clickable) {
        DFLog.logInfo("横幅广告-showBannerAd-args -" + adShow + "-Clickable:" + clickable);

        // adShow false skips the isAb check entirely, because allowShowNativeAd(false) is always
        // true.
        if(!allowShowNativeAd(adShow)){
            DFLog.logWarn("横幅广告-受限.");
            return;
        }

        if(!_isSdkInitialized){
            DFLog.logWarn("showBannerAd-adSdk not init.");
            return;
        }

        // Settings are applied on the calling thread. Only load is posted to the UI thread, so
        // they are in place before it runs.
        bannerAdHandler.setClickable(clickable);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAdHandler.load(true);
            }
        });
    }


    public void hideBannerAd(boolean forceClose) {
        if(!_isSdkInitialized){
            DFLog.logWarn("hideBannerAd-adSdk not init.");
            return;
        }

        DFLog.logInfo("横幅广告-hideBannerAd-forceClose:" + forceClose);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With isAb set, forceClose is ignored and the banner always gets a soft hide.
                if (isTimeEnable()) {
                    bannerAdHandler.hide(false);
                } else {
                    bannerAdHandler.hide(forceClose);
                }
            }
        });
    }

    public void showInterstitialAd(boolean adShow, String strategyType, String subAdType, boolean clickable) {
        if (!allowShowNativeAd(adShow)) {
            warningInfo("插屏广告-受限.");
            return;
        }
        logInfo("插屏广告-showInterstitialAd-args -" + adShow);

        if (!_isSdkInitialized) {
            DFLog.logWarn("showInterstitialAd-adSdk not init.");
            return;
        }


        DFLog.logInfo("插屏广告-showInterstitialAd-args -" + adShow + "-StrategyType:" + strategyType + "-SubAdType:" + subAdType + "-Clickable:" + clickable);

        Instance.interstitialAdHandler.setStrategyType(strategyType);
        Instance.interstitialAdHandler.setSubAdType(subAdType);
        Instance.interstitialAdHandler.setClickable(clickable);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAdHandler.load(true);
            }
        });
    }

    public void hideInterstitialAd(boolean forceClose) {
        DFLog.logInfo("插屏广告-hideInterstitialAd-forceClose:" + forceClose);
        if (!_isSdkInitialized) {
            DFLog.logWarn("hideInterstitialAd-adSdk not init.");
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAdHandler.hide(forceClose);
            }
        });
    }

    public void showNativeAd(boolean adShow, boolean loadBanner, String strategyType, String adType, String subAdType, boolean clickable) {
        DFLog.logInfo("原生模版广告-showNativeAd-args:" + adShow + "-showBanner:" + loadBanner + "-adType:" + adType + "-strategyType:" + strategyType + "-subAdType:" + subAdType + "-clickable:" + clickable);

        if(!_isSdkInitialized){
            DFLog.logWarn("showNativeAd-adSdk not init.");
            return;
        }

        // Unlike showBannerAd, the init check comes before the permission check here. Either
        // failure returns quietly.
        if (!allowShowNativeAd(adShow)) {
            DFLog.logInfo("GameLog", "原生模版广告-not allowed nativeAdShow");
            return;
        }

        // NATIVE_BAN is handled entirely by the banner path, which repeats its own checks.
        if(adType.equals("NATIVE_BAN")){
            showBannerAd(adShow, clickable);
            return;
        }

        boolean loadBannerAd = loadBanner;
        String newAdType = adType;
        // NATIVE_INS_2_BANNER is shown as NATIVE_INS and always adds a banner, whatever loadBanner
        // says.
        if (adType.equals("NATIVE_INS_2_BANNER")) {
            loadBannerAd = true;
            newAdType = "NATIVE_INS";
        }

        if (loadBannerAd){
            // adShow false bypasses the isAb check for this companion banner. It is also forced
            // non-clickable.
            showBannerAd(false, false);
        }


        nativeAdManager.setAdType(newAdType);
        nativeAdManager.setStrategyType(strategyType);
        nativeAdManager.setSubAdType(subAdType);
        nativeAdManager.setClickable(clickable);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeAdManager.show();
            }
        });
    }

    public void hideNativeAd(boolean forceClose, String adType, String subAdType) {
        DFLog.logInfo("hideNativeAd:" + forceClose + "-adType:" + adType + "-subAdType:" + subAdType);
        if(!_isSdkInitialized){
            DFLog.logWarn("hideNativeAd-adSdk not init.");
            return;
        }

        if(adType.equals("NATIVE_BAN")){
            hideBannerAd(false);
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTimeEnable()) {
                    Instance.nativeAdManager.hide(false);
                } else {
                    Instance.nativeAdManager.hide(forceClose);
                }
            }
        });
    }

    public boolean allowShowNativeAd(boolean check){
        // Returning true when check is false lets callers opt out of the gate. Only check=true
        // touches gameV2Info.
        if(!check) {return true;}
        return gameV2Info != null && gameV2Info.isAb;
    }

    public void showRewardedVideoAd(String args, boolean clickable) {
        if(!_isSdkInitialized){
            DFLog.logWarn("showRewardedVideoAd-adSdk not init.");
            return;
        }

        DFLog.logInfo("激励视频广告-ShowRewardedVideoAd:" + args+"-Clickable:"+clickable);
        rewardVideoAdHandler.setRewardArgs(args);
        rewardVideoAdHandler.setClickable(clickable);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideoAdHandler.load(true);
            }
        });
    }


    public void showNativeIconAd(boolean adShow, boolean loadBanner) {
        if(!_isSdkInitialized){
            DFLog.logWarn("showNativeIconAd-adSdk not init.");
            return;
        }

        DFLog.logInfo("ShowNativeIconAd");
        // Icon ads appear only while isAb is set. loadBanner is the value passed on as the
        // clickable flag.
        if (!isTimeEnable()) { return;}

        nativeIconAdHandler.setClickable(loadBanner);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeIconAdHandler.load(true);
            }
        });
    }

    public void hideNativeIconAd(boolean forceClose) {
        if(!_isSdkInitialized){
            DFLog.logWarn("hideNativeIconAd-adSdk not init.");
            return;
        }

        DFLog.logInfo("hideNativeIconAd-forceClose:" + forceClose);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeIconAdHandler.hide(forceClose);
            }
        });
    }

    public void callService() {
        makeToast(mActivity.getString(R.string.contact));
    }

    public void showPrivacy(String type, boolean closeFlag) {
        DFLog.logInfo("GameLog", "showPrivacy-" + type);
        Intent intent = null;

        // An unknown type leaves intent null, so nothing opens.
        switch (type) {
            case "privacy":
                intent = new Intent(UnityPlayerActivity.this, PrivacyPolicyActivity.class);
                break;
            case "sdk":
                intent = new Intent(UnityPlayerActivity.this, ListThirdShareActivity.class);
                break;
            case "personal":
                intent = new Intent(UnityPlayerActivity.this, ListPersonalInfoActivity.class);
                break;
            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    public void moreGame() {
        logInfo("moreGame");
    }

    public void showToast(String str){
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }


    public boolean moreWonderfulAllowed(){
        return false;
    }

    public void quit(int quitTipsType){

    }

    public void replenishment(){
    }

    public void analysis(String eventID, String itemName, String str3) {
        Map<String, Object> eventMap = new HashMap<String, Object>();
        // Each event carries a single entry: the item name mapped to the count 1.
        eventMap.put(itemName, 1);
        GameApp.instance.getUmaHelper().umaEvent(eventID, eventMap);
    }

    public void pay(int price, String id, String title, String des) {
        // Price is stored as its decimal string, for example 600 becomes "600".
        GameApp.instance.getUnionSdkHelper().cpOrderAmount = price + "";
        GameApp.instance.getUnionSdkHelper().cpOrderTitle = title;
        GameApp.instance.getUnionSdkHelper().cpOrderDes = des;
        GameApp.instance.getUnionSdkHelper().payAfterLogin(2, id);
    }

    public String getDeviceId_2() {
        return Settings.Secure.getString(GameApp.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void copyDeviceId() {
        copyToClipboard(getDeviceId_2());
    }

    public void copyToClipboard(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs later on the UI thread, so Instance is checked again there.
                if (Instance == null) {
                    Log.w("GameLog", "callService-AppActivity‘s Instance is null");
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) Instance.mActivity.getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", text);
                Log.d("GameLog", "内容已复制到剪切板:" + text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(Instance.mActivity, "内容已复制到剪切板", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //初始化广告框架
    public void initAds() {
        bannerAdHandler = new BannerAdHandler(this);
        rewardVideoAdHandler = new RewardVideoAdHandler(this);
        nativeAdManager = new NativeTemplateAdManager(this);
        interstitialAdHandler = new InterstitialAdHandler(this);
        // The interstitial handler is given the native manager before any init call runs.
        interstitialAdHandler.setManager(nativeAdManager);
        nativeIconAdHandler = new NativeIconAdHandler(this);

        bannerAdHandler.init(0);
        rewardVideoAdHandler.init(0);
        nativeAdManager.init(0);

        interstitialAdHandler.init(0);
        nativeIconAdHandler.init(0);

        // The flag is set last. Every method gated on it can then assume all five handlers exist
        // and have been initialised.
        _isSdkInitialized = true;
    }

    // on native ad show
    public void onNativeAdShow(){
        // Callbacks may arrive before initAds. They do nothing until the handlers exist.
        if(!_isSdkInitialized){return;}



        if(!isTimeEnable()){
            nativeIconAdHandler.hide(false);
        }

        interstitialAdHandler.hide(false);
    }

    public void onNativeAdClose(){
        if(!_isSdkInitialized){return;}

    }

    // on native template ad show
    public void onNativeTemplateAdShow(){
        if(!_isSdkInitialized){return;}

        if(!isTimeEnable()){
            nativeIconAdHandler.hide(false);
        }
    }

    public void onNativeTemplateAdClose(){
        if(!_isSdkInitialized){return;}
    }

    public void onInterstitialAdShow(){
        if(!_isSdkInitialized){return;}

        // A FULL interstitial also hides the banner and icon ads. Every interstitial hides the
        // native ads.
        if(interstitialAdHandler.getSubAdType().equals("FULL")){
            bannerAdHandler.hide(false);
            nativeIconAdHandler.hide(false);
        }

        nativeAdManager.hide(false);
    }

    public void onInterstitialAdClose(){
        if(!_isSdkInitialized){return;}
    }

    public void onRewardVideoAdShow(){
        if(!_isSdkInitialized){return;}

        // A reward video hides every other ad type while it plays.
        bannerAdHandler.hide(false);
        nativeIconAdHandler.hide(false);
        nativeAdManager.hide(false);

        interstitialAdHandler.hide(false);
    }

    public void onNativeIconAd2BannerAdShow(){
        if(!_isSdkInitialized){return;}

        if(!isTimeEnable()){
            nativeAdManager.hide(true);
            interstitialAdHandler.hide(false);
        }
    }

    public void hideAllAd(){
        if(!_isSdkInitialized){return;}

        // Without isAb the hide is forced. With isAb it is a soft hide.
        nativeAdManager.hide(!isTimeEnable());
        nativeIconAdHandler.hide(!isTimeEnable());
        bannerAdHandler.hide(!isTimeEnable());
    }

    public void destroyAllAd(){
        if(!_isSdkInitialized){return;}

        nativeAdManager.destroy();
        nativeIconAdHandler.destroy();
        bannerAdHandler.destroy();
    }

    // 检测是否拥有悬浮权限
    private void checkPerm(){
        // The overlay permission API exists only from API level 23, so older devices skip the
        // check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//如果SDK版本不低于23
            if(!Settings.canDrawOverlays(this)){//如果没有悬浮窗权限
                Intent permIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:"+getPackageName()));
                // Opens the system settings page for this package. The result arrives with request
                // code 1.
                startActivityForResult(permIntent, 1);
            }
        }
    }

    public void makeToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void warningInfo(String msg) {
        Log.w("GameLog", msg);
    }

    @SuppressWarnings("unused")
    public void errorInfo(String msg){
        Log.e("GameLog", msg);
    }


    public void callGameInterface(String method, String args){
        String gameFrameworkName ="Game Framework";
        // The name must match a GameObject in the running Unity scene, or the message is not
        // delivered.
        UnityPlayer.UnitySendMessage(gameFrameworkName, method, args);
    }

    public void callRewardVideoInterface(boolean state) {
        // The reward arguments stored by showRewardedVideoAd are sent back unchanged, so the game
        // can match the result to its request.
        DFLog.logInfo("激励视频广告 播放" + (state ? "成功" : "失败") + " 回调,参数:" + rewardVideoAdHandler.getRewardArgs());

        if(state){
            callGameInterface("OnRewardedVideoAdSuccess", rewardVideoAdHandler.getRewardArgs());
        }else{
            callGameInterface("OnRewardedVideoAdFail", rewardVideoAdHandler.getRewardArgs());
        }
    }

    public void callStrategyTimerInterface(boolean pause) {
        DFLog.logWarn("定时策略广告" + (pause ? "暂停" : "恢复") + " 游戏.");
        callGameInterface("StrategyTimerAdPause",""+pause);
    }

    public void callVpnDetectResult(boolean result){
        callGameInterface("OnCheckVpnFinish", ""+result);
    }

    public void callShowNativeRepAd(boolean show){
        callGameInterface("ShowNativeRespAd", ""+show);
    }

    public int allowUnityQuit() {
        return 1;
    }

    public boolean initAdSdkAtFirst() {
        return false;
    }

    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }
}
