/*
 * Lifecycle states that an ad handler or manager records through setAdState.
 */
package com.unity3d.player.ad;

public enum AdState {
    AD_STATE_NOT_READY, AD_STATE_LOADING, AD_STATE_LOADED, AD_STATE_SHOW, AD_STATE_HIDE, AD_STATE_ERROR
}
