package com.unity3d.player.ad.listener;

import android.view.View;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.ad.Ast;
import com.unity3d.player.ad.base.AdListenerBase;
import com.unity3d.player.ad.handler.Ntah;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class Ntal extends AdListenerBase implements UnifiedVivoNativeExpressAdListener {
    private final UnityPlayerActivity owner;
    private final Ntah ntah;
    private View adView;

    public Ntal(UnityPlayerActivity owner, Ntah ntah) {
        this.owner = owner;
        this.ntah = ntah;
    }

    public boolean allowRendererAd() {
        return adView != null && !ntah.isForceClose();
    }

    public void setAdViewVisibility(int visibility) {
        adView.setVisibility(visibility);
    }

    public void onAdShowSuccess() {
        owner.nativeAdManager.onAdShow(ntah);
        if (isNativeIns()) {
            owner.onNativeAdShow();
        } else {
            owner.onNativeTemplateAdShow();
        }
    }

    private boolean isNativeIns() {
        return owner.nativeAdManager.getAdType().equals("NATIVE_INS");
    }

    @Override
    public void onAdProcess() {
        ntah.onAdProcess();
    }

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        adView = view;
        ntah.onAdReady(view);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        ntah.onAdFailed(vivoAdError);
    }

    @Override
    public void onAdClick(VivoNativeExpressView view) {
        // 点击后离开游戏，回到前台时通知游戏补一个原生广告
        owner.ast = Ast.Native;
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        ntah.hide(false);
        owner.nativeAdManager.onAdHide(ntah);
        if (isNativeIns()) {
            owner.onNativeAdClose();
        } else {
            owner.onNativeTemplateAdClose();
        }
    }
}
