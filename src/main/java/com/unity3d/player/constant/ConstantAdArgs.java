/*
 * Ad unit ids handed to AdParams.Builder when each kind of ad is loaded. The native template ids
 * are an ordered list, and the tests show the second one is tried when the first gets no fill.
 */
package com.unity3d.player.constant;

public class ConstantAdArgs {
    // 原生模版广告位，按顺序加载直到有一个填充
    public static final String[] NATIVE_TEMPLATE_AD_UNIT_ID = {"YOUR_VIVO_NATIVE_TEMPLATE_ID_1", "YOUR_VIVO_NATIVE_TEMPLATE_ID_2"};
    public static final String BANNER_AD_UNIT_ID = "YOUR_VIVO_BANNER_ID";
    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_VIVO_INTERSTITIAL_ID";
    public static final String REWARD_VIDEO_AD_UNIT_ID = "YOUR_VIVO_REWARD_VIDEO_ID";
    public static final String FLOAT_ICON_AD_UNIT_ID = "YOUR_VIVO_FLOAT_ICON_ID";
    public static final String SPLASH_AD_UNIT_ID = "YOUR_VIVO_SPLASH_ID";
}
