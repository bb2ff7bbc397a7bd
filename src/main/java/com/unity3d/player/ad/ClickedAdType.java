/*
 * Which kind of ad was last clicked; the native template listener sets Native.
 */
package com.unity3d.player.ad;

public enum ClickedAdType {
    None, Native
}
