/*
 * Carries the isAb flag that the login call receives as JSON, for example {"isAb":true}.
 */
package com.unity3d.player.data;

public class GameV2Info {
    public boolean isAb;
}
