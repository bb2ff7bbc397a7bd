package com.unity3d.player.ad.base;

public abstract class Alb {
    public abstract void onAdProcess();
}
