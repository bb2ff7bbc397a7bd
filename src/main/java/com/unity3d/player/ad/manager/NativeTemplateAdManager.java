/*
 * Runs a waterfall of native template ad handlers, one for each configured unit id. A load resets
 * every handler and starts at index 0; each failure moves on to the next index until the list runs
 * out, and the first success records its index and sets the state to LOADED, showing the ad at
 * once if asked. Showing makes that handler's hidden view visible and reports the show; hide and
 * destroy act on the handler at the last success index. The manager also holds the strategy, ad
 * type and clickable values that listeners and the activity read.
 */
package com.unity3d.player.ad.manager;

import android.view.View;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.ad.AdState;
import com.unity3d.player.ad.base.AdHandlerBase;
import com.unity3d.player.ad.base.AdListenerBase;
import com.unity3d.player.ad.base.AdManagerBase;
import com.unity3d.player.ad.handler.NativeTemplateAdHandler;
import com.unity3d.player.ad.listener.NativeTemplateAdListener;
import com.unity3d.player.constant.ConstantAdArgs;
import com.unity3d.player.tools.DFLog;

import java.util.ArrayList;

public class NativeTemplateAdManager extends AdManagerBase {
    /**
     * Index of the handler that last loaded. It is reset to 0 on every load, so before any success
     * it points at the first handler.
     */
    private int loadSuccessIndex = 0;
    /**
     * Counts handlers already started: after loadNext returns, it is one past the handler that is
     * loading.
     */
    private int curLoadIndex = 0;//当前广告加载索引
    /**
     * Built in init; every other method assumes that init has already run.
     */
    private ArrayList<NativeTemplateAdHandler> handlers;
    /**
     * Set in onAdShow; onAdProcess forwards to this handler's listener.
     */
    private AdHandlerBase curAdHandler2Show;
    private int showCount = 0;
    /**
     * Hides the base clickable field, and its setter overrides the base setter, so this flag only
     * affects onAdShow and the base field keeps its default.
     */
    private boolean clickable = false;

    private String _strategyType = "";// 策略分发类型
    private String _adType = "";// 广告类型
    private String _subAdType = "";// 副分类

    public NativeTemplateAdManager(UnityPlayerActivity owner) {
        super(owner);
    }

    @Override
    public void setManager(AdManagerBase manager) {
        super.setManager(manager);
    }

    @Override
    public int getLoadSuccessIndex() {
        return loadSuccessIndex;
    }

    @Override
    public void setLoadSuccessIndex(int loadSuccessIndex) {
        this.loadSuccessIndex = loadSuccessIndex;
    }

    @Override
    public int getMaxIndex() {
        // Gives -1 when no unit ids are configured.
        return handlers.size() - 1;
    }

    @Override
    public AdHandlerBase getAdHandler2Show() {
        return curAdHandler2Show;
    }

    @Override
    public void setAdHandler2Show(AdHandlerBase adHandler2Show) {
        curAdHandler2Show = adHandler2Show;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean value) {
        clickable = value;
    }

    public String getStrategyType() {
        return _strategyType;
    }

    public void setStrategyType(String value) {
        _strategyType = value;
    }

    public String getAdType() {
        return _adType;
    }

    public void setAdType(String value) {
        _adType = value;
    }

    public String getSubAdType() {
        return _subAdType;
    }

    public void setSubAdType(String value) {
        _subAdType = value;
    }

    @Override
    public void init(int index) {
        handlers = new ArrayList<>();
        // One handler per unit id, each given its own index and this manager as its callback
        // target.
        for (int i = 0; i < ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID.length; i++) {
            NativeTemplateAdHandler handler = new NativeTemplateAdHandler(owner);
            handler.init(i);
            handler.setManager(this);
            handlers.add(handler);
        }
        setAdState(AdState.AD_STATE_NOT_READY);
        DFLog.logInfo(getAdName() + "当前配置原生广告位个数：" + handlers.size());
    }

    @Override
    public void load(boolean... showOnLoad) {
        // A second load while one is running is ignored, and so is show(), even when that call
        // asked to show the ad.
        if (getAdState() == AdState.AD_STATE_LOADING) {
            DFLog.logInfo(getAdName() + "正在加载中,请勿重复加载.");
            return;
        }
        // Starting from 0 each time means every load retries the whole list from the first unit
        // id.
        curLoadIndex = 0;
        loadSuccessIndex = 0;
        // Clears force-close on every handler and on the manager, so that allowRendererAd accepts
        // the views this load delivers.
        setForceCloseState(false);
        setIsForceClose(false);
        DFLog.logInfo(getAdName() + "开始加载.");
        setAdState(AdState.AD_STATE_LOADING);
        for (NativeTemplateAdHandler handler : handlers) {
            // reset destroys each old SDK ad and drops its listener, so showLoadedAd cannot pick
            // up a view from an earlier round.
            handler.reset();
        }
        loadNext(showOnLoad);
    }

    @Override
    public void setAdState(AdState adState) {
        super.setAdState(adState);
        DFLog.logInfo(getAdName() + "广告状态:" + adState);
    }

    @Override
    public void loadNext(boolean... showOnLoad) {
        // With 3 unit ids, after handlers 0, 1 and 2 fail, curLoadIndex is 3 and the chain stops
        // here with a warning, leaving the state at ERROR from onAdError.
        if (curLoadIndex >= handlers.size()) {
            DFLog.logWarn(getAdName() + "加载-要加载的广告索引越界。" );
            return;
        }
        // The counter moves first, so the handler loaded is curLoadIndex - 1: the first call loads
        // handler 0 and leaves curLoadIndex at 1.
        curLoadIndexAdd();
        handlers.get(curLoadIndex - 1).load(showOnLoad);
    }

    private void curLoadIndexAdd() {
        curLoadIndex += 1;
    }

    @Override
    public void show() {
        // Showing always starts a fresh load with show-on-load, so even an ad that is already
        // loaded is requested again.
        load(true);
    }


    @Override
    public void onAdLoad(AdHandlerBase adHandler) {
        // Only the state changes here; the handler that succeeded is identified by
        // loadSuccessIndex, which the handler set just before this call.
        setAdState(AdState.AD_STATE_LOADED);
    }

    @Override
    public void onAdShow(AdHandlerBase adHandler) {
        DFLog.logInfo(getAdName() + "-M-onAdShow-isClickable:" + isClickable() + "-strategyType:" + getStrategyType());
        setAdState(AdState.AD_STATE_SHOW);
        this.setAdHandler2Show(adHandler);
        // When clickable is set, this makes the shown ad accept touches at once, through the
        // listener to the handler's onAdProcess.
        if (isClickable()) {
            onAdProcess();
        }
        if (getStrategyType().equals("TIMER") ) {
            owner.callStrategyTimerInterface(true);
        }
    }

    @Override
    public void onAdHide(AdHandlerBase adHandler) {
        setAdState(AdState.AD_STATE_HIDE);
        if (getStrategyType().equals("TIMER")) {
            owner.callStrategyTimerInterface(false);
        }
    }

    @Override
    public void onAdError(AdHandlerBase adHandler) {
        setAdState(AdState.AD_STATE_ERROR);
    }

    @Override
    public boolean showLoadedAd() {
        boolean result = false;
        try {
            // Reads the handler at loadSuccessIndex. Before any success that is handler 0, whose
            // listener has no view, so nothing is shown.
            NativeTemplateAdListener listener = (NativeTemplateAdListener) handlers.get(loadSuccessIndex).getAdListener();
            if (listener != null) {
                if (listener.allowRendererAd()){
                    DFLog.logWarn(getAdName() + "展示加载成功的原生-成功.");
                    listener.setAdViewVisibility(View.VISIBLE);
                    listener.onAdShowSuccess();
                    result = true;
                }else {
                    DFLog.logWarn(getAdName() + "展示加载成功的原生-失败-不符合展示条件.");
                }
            } else {
                DFLog.logWarn(getAdName() + "展示加载成功的原生-失败-侦听器为空.");
            }
        }
        catch (Exception e) {
            DFLog.logWarn(getAdName() + "展示成功加载的广告-过程中发生错误：" + e);
        }
        return result;
    }

    public void setForceCloseState(boolean isForceClose) {
        for (NativeTemplateAdHandler handler : handlers) {
            handler.setIsForceClose(isForceClose);
        }
        super.setIsForceClose(isForceClose);
    }

    @Override
    public void hide(boolean isForceClose) {
        // Force-close is set on all handlers, on the manager and on the activity's interstitial
        // handler, so that ads still loading stay hidden when they arrive.
        setForceCloseState(isForceClose);
        owner.interstitialAdHandler.setIsForceClose(isForceClose);
        super.hide(isForceClose);
        AdHandlerBase handler = handlers.get(loadSuccessIndex);
        if (handler == null) {
            DFLog.logWarn(getAdName() + "hide Error:handler-" + loadSuccessIndex + " is null.");
            return;
        }
        // onAdHide runs before the handler is emptied, so the HIDE state and the TIMER stop happen
        // even if no ad was visible.
        onAdHide(handler);
        handler.hide(isForceClose);
    }

    @Override
    public void destroy() {
        // Releases only the last successful handler; the others are released by the next load's
        // reset.
        AdHandlerBase handler = handlers.get(loadSuccessIndex);
        if (handler == null) {
            DFLog.logWarn(getAdName() + "destroy Error:handler-" + loadSuccessIndex + " is null.");
            return;
        }
        handler.destroy();
    }

    private int getCurLoadIndexSafe() {
        int index = curLoadIndex;
        if (index >= handlers.size()) index = getMaxIndex();
        return index;
    }

    @Override
    public void onAdProcess() {
        if (curAdHandler2Show != null) {
            // curAdHandler2Show is a NativeTemplateAdHandler here, and its listener exists once
            // its load has run.
            curAdHandler2Show.getAdListener().onAdProcess();
        }
    }

    @Override
    public AdListenerBase getAdListener() {
        return null;
    }

    @Override
    public String getAdName() {
        return "M-原生模版广告-";
    }
}
