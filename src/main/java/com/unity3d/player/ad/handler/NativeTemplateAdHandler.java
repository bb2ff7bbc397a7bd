/*
 * Fills one slot in the native template manager's list, loading from the unit id at its own index.
 * SDK callbacks arrive through a NativeTemplateAdListener created on each load; a ready view is
 * placed in the overlay and reported to the manager, which decides whether to make it visible, and
 * a failure makes the manager try the next slot.
 */
package com.unity3d.player.ad.handler;

import android.view.Gravity;
import android.view.View;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.ad.base.AdHandlerBase;
import com.unity3d.player.ad.base.AdListenerBase;
import com.unity3d.player.ad.listener.NativeTemplateAdListener;
import com.unity3d.player.constant.ConstantAdArgs;
import com.unity3d.player.tools.DFLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeTemplateAdHandler extends AdHandlerBase {
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private NativeTemplateAdListener listener;
    private boolean showOnLoad = false;

    public NativeTemplateAdHandler(UnityPlayerActivity owner) {
        super(owner);
    }

    /**
     * The manager calls this before each round, so getAdListener returns null until load creates a
     * new listener.
     */
    public void reset() {
        destroy();
        listener = null;
    }

    @Override
    public void load(boolean... showOnLoad) {
        // Only the first vararg counts; calling load() with no argument means load without
        // showing.
        this.showOnLoad = showOnLoad.length > 0 && showOnLoad[0];
        listener = new NativeTemplateAdListener(owner, this);
        // index selects the unit id and must lie inside NATIVE_TEMPLATE_AD_UNIT_ID; the manager
        // assigns 0 through length minus 1.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(owner, new AdParams.Builder(ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID[index]).build(), listener);
        nativeExpressAd.loadAd();
    }

    public void onAdReady(VivoNativeExpressView view) {
        // 加载成功后先隐藏在容器中，由管理器决定是否展示
        view.setVisibility(View.INVISIBLE);
        showView(view, Gravity.CENTER);
        // Recording the index before onAdLoad lets showLoadedAd find this handler's listener.
        manager.setLoadSuccessIndex(index);
        manager.onAdLoad(this);
        if (showOnLoad) {
            manager.showLoadedAd();
        }
    }

    public void onAdFailed(VivoAdError vivoAdError) {
        DFLog.logWarn(getAdName() + "加载失败:" + vivoAdError);
        manager.onAdError(this);
        // Passes the same show flag on, so a show request survives the fall back to the next slot.
        manager.loadNext(showOnLoad);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
        }
    }

    @Override
    public AdListenerBase getAdListener() {
        return listener;
    }

    @Override
    public String getAdName() {
        return "原生模版广告-" + index + "-";
    }
}
