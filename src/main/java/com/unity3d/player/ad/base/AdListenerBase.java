/*
 * Lets a manager forward onAdProcess to a handler's listener without knowing the listener's
 * concrete type.
 */
package com.unity3d.player.ad.base;

public abstract class AdListenerBase {
    public abstract void onAdProcess();
}
