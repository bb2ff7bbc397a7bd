/*
 * Contract for an ad manager that is itself a handler and coordinates a list of sub-handlers: it
 * tracks which index loaded, loads the next handler in turn, shows the loaded ad, and receives
 * load, show, hide and error events from its handlers.
 */
package com.unity3d.player.ad.base;

import com.unity3d.player.UnityPlayerActivity;

public abstract class AdManagerBase extends AdHandlerBase {
    public AdManagerBase(UnityPlayerActivity owner) {
        super(owner);
    }

    public abstract int getLoadSuccessIndex();

    public abstract void setLoadSuccessIndex(int loadSuccessIndex);

    public abstract int getMaxIndex();

    public abstract AdHandlerBase getAdHandler2Show();

    public abstract void setAdHandler2Show(AdHandlerBase adHandler2Show);

    public abstract void loadNext(boolean... showOnLoad);

    public abstract void show();

    public abstract void onAdLoad(AdHandlerBase adHandler);

    public abstract void onAdShow(AdHandlerBase adHandler);

    public abstract void onAdHide(AdHandlerBase adHandler);

    public abstract void onAdError(AdHandlerBase adHandler);

    public abstract boolean showLoadedAd();
}
