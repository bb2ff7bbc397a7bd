/*
 * Connects the native express SDK callbacks to one NativeTemplateAdHandler and to the activity's
 * nativeAdManager. It keeps the view from the ready callback so that the manager can later make it
 * visible and report the show. Show and close are passed to the activity as either native
 * interstitial or native template events, depending on the manager's ad type.
 */
package com.unity3d.player.ad.listener;

import android.view.View;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.ad.ClickedAdType;
import com.unity3d.player.ad.base.AdListenerBase;
import com.unity3d.player.ad.handler.NativeTemplateAdHandler;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeTemplateAdListener extends AdListenerBase implements UnifiedVivoNativeExpressAdListener {
    private final UnityPlayerActivity owner;
    private final NativeTemplateAdHandler handler;
    private View adView;

    public NativeTemplateAdListener(UnityPlayerActivity owner, NativeTemplateAdHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public boolean allowRendererAd() {
        // Needs a delivered view and no pending hide on the handler; when either is missing,
        // showLoadedAd shows nothing.
        return adView != null && !handler.isForceClose();
    }

    public void setAdViewVisibility(int visibility) {
        // Callers must check allowRendererAd first, because adView stays null until onAdReady.
        adView.setVisibility(visibility);
    }

    public void onAdShowSuccess() {
        owner.nativeAdManager.onAdShow(handler);
        if (isNativeIns()) {
            owner.onNativeAdShow();
        } else {
            owner.onNativeTemplateAdShow();
        }
    }

    private boolean isNativeIns() {
        // Must match NATIVE_INS exactly; any other type, including the empty default, is treated
        // as a template ad.
        return owner.nativeAdManager.getAdType().equals("NATIVE_INS");
    }

    @Override
    public void onAdProcess() {
        handler.onAdProcess();
    }

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        adView = view;
        handler.onAdReady(view);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        handler.onAdFailed(vivoAdError);
    }

    @Override
    public void onAdClick(VivoNativeExpressView view) {
        // 点击后离开游戏，回到前台时通知游戏补一个原生广告
        owner.clickedAdType = ClickedAdType.Native;
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        // Hides without force, so the handler's flag stays clear; then the manager sets HIDE and,
        // under the TIMER strategy, stops the timer.
        handler.hide(false);
        owner.nativeAdManager.onAdHide(handler);
        if (isNativeIns()) {
            owner.onNativeAdClose();
        } else {
            owner.onNativeTemplateAdClose();
        }
    }
}
