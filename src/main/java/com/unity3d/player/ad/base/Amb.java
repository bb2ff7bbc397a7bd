package com.unity3d.player.ad.base;

import com.unity3d.player.UnityPlayerActivity;

public abstract class Amb extends Ahb {
    public Amb(UnityPlayerActivity owner) {
        super(owner);
    }

    public abstract int getLoadSuccessIndex();

    public abstract void setLoadSuccessIndex(int loadSuccessIndex);

    public abstract int getMaxIndex();

    public abstract Ahb getAdHandler2Show();

    public abstract void setAdHandler2Show(Ahb adHandler2Show);

    public abstract void loadNext(boolean... showOnLoad);

    public abstract void show();

    public abstract void onAdLoad(Ahb adHandler);

    public abstract void onAdShow(Ahb adHandler);

    public abstract void onAdHide(Ahb adHandler);

    public abstract void onAdError(Ahb adHandler);

    public abstract boolean showLoadedAd();
}
