/*
 * Robolectric tests of the game's ad calls. Each test calls UnityPlayerActivity's public methods
 * by name with String arguments through GameHost, as the game would, then pumps to collect what
 * the game was told and which screens started or finished. PlaceholderAd.NO_FILL holds the unit
 * ids whose loads fail, and it is cleared after each test. Ad views are found by their visible
 * label with host.shown, and the main looper is advanced by hand wherever an ad needs time to play
 * or end.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.unity3d.player.ad.AdState;
import com.unity3d.player.constant.ConstantAdArgs;
import com.vivo.mobilead.unified.base.PlaceholderAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The game gets this prefix plus "true" when a timed ad pauses it, and plus "false" when it
     * may resume.
     */
    private static final String TIMER_PAUSE = "[Game Framework] StrategyTimerAdPause ";
    private final GameHost host = new GameHost();

    private void login(boolean isAb) throws Exception {
        host.start();
        host.call("login", "{\"isAb\":" + isAb + "}");
        // The pump lets the posted login work run before a test issues ad calls.
        host.pump();
    }

    // With isAb, ads are set up only once the splash ad has ended.
    private void loginWithSplash() throws Exception {
        login(true);
        host.call("showSplashAd");
        host.pump();
        // Three idle seconds are enough for the splash ad to end in this environment, as
        // splashEndSetsUpTheAdsAndClosesTheScreen checks; the second pump then closes the splash
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        host.pump();
    }

    // Taps the view's corner; true when the tap reached the game.
    private boolean tapReachesGame(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Touches that reach the game add lines under the "UnityPlayer" log tag, so a grown count
        // after the tap means the ad view let it through.
        int events = GameHost.logs("UnityPlayer").size();
        // The one-pixel offset keeps the ACTION_DOWN inside the view's top-left corner rather than
        // on its edge.
        host.activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        return GameHost.logs("UnityPlayer").size() > events;
    }

    @After
    public void fillAll() {
        // NO_FILL is static and would otherwise leak no-fill units into later tests.
        PlaceholderAd.NO_FILL.clear();
    }

    @Test
    public void everyShowIsRefusedBeforeLogin() throws Exception {
        host.start();
        host.call("showBannerAd", "false", "true");
        host.call("showInterstitialAd", "false", "TIMER", "FULL", "false");
        host.call("showNativeAd", "false", "false", "", "NATIVE_INS", "", "true");
        host.call("showRewardedVideoAd", "gold_100", "false");
        host.call("showNativeIconAd", "true", "true");
        // Before login no show call sends the game anything, and each of the five logs "adSdk not
        // init." exactly once.
        assertEquals(List.of(), host.pump());
        assertEquals(5, GameHost.logs("GameLog").stream().filter(line -> line.endsWith("adSdk not init.")).count());
    }

    @Test
    public void splashEndSetsUpTheAdsAndClosesTheScreen() throws Exception {
        login(true);
        // No banner handler exists until the splash ends, even after login with isAb true.
        assertNull(host.activity.bannerAdHandler);
        host.call("showSplashAd");
        assertEquals(List.of("start: SplashActivity"), host.pump());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("finish: SplashActivity"), host.pump());
        assertNotNull(host.activity.bannerAdHandler);
    }

    @Test
    public void bannerShowsAtTheBottomAndHidesBehindTheIsAbGate() throws Exception {
        // With isAb false, a show whose first argument is "true" stays hidden and one with "false"
        // appears. hideBannerAd takes effect without a pump, and a NATIVE_BAN native call also
        // brings up the banner view.
        login(false);
        host.call("showBannerAd", "true", "true");
        host.pump();
        assertNull(host.shown("横幅广告"));
        host.call("showBannerAd", "false", "true");
        host.pump();
        assertNotNull(host.shown("横幅广告"));
        host.call("hideBannerAd", "true");
        assertNull(host.shown("横幅广告"));
        host.call("showNativeAd", "false", "false", "", "NATIVE_BAN", "", "true");
        host.pump();
        assertNotNull(host.shown("横幅广告"));
    }

    @Test
    public void forceClosedBannerShowsNoLateLoadUntilTheNextLoad() throws Exception {
        // The hide comes before the pump, so the banner load that completes during the pump stays
        // hidden; the following show call loads again and is shown.
        login(false);
        host.call("showBannerAd", "false", "true");
        host.call("hideBannerAd", "true");
        host.pump();
        assertNull(host.shown("横幅广告"));
        host.call("showBannerAd", "false", "true");
        host.pump();
        assertNotNull(host.shown("横幅广告"));
    }

    @Test
    public void timerInterstitialPausesTheGameHidesTheBannerAndResumesOnClose() throws Exception {
        // A TIMER interstitial pauses the game and hides any banner, and closing it sends the
        // resume message.
        login(false);
        host.call("showBannerAd", "false", "true");
        host.call("showInterstitialAd", "false", "TIMER", "FULL", "false");
        assertEquals(List.of(TIMER_PAUSE + "true"), host.pump());
        assertNull(host.shown("横幅广告"));
        host.call("hideInterstitialAd", "false");
        assertEquals(List.of(TIMER_PAUSE + "false"), host.pump());
    }

    @Test
    public void interstitialWithoutFillIsReplacedByANativeAd() throws Exception {
        login(false);
        // When the interstitial unit gets no fill, the call falls back to a native ad, whose view
        // must then be shown.
        PlaceholderAd.NO_FILL.add(ConstantAdArgs.INTERSTITIAL_AD_UNIT_ID);
        host.call("showInterstitialAd", "false", "", "", "false");
        host.pump();
        assertNotNull(host.shown("原生广告"));
    }

    @Test
    public void nativeTemplateAdShowsWithItsBannerAndTimerMessages() throws Exception {
        login(false);
        // NATIVE_INS_2_BANNER shows a native ad together with a banner; the native view blocks
        // taps, while taps on the banner still reach the game.
        host.call("showNativeAd", "false", "false", "TIMER", "NATIVE_INS_2_BANNER", "", "true");
        assertEquals(List.of(TIMER_PAUSE + "true"), host.pump());
        assertFalse(tapReachesGame(host.shown("原生广告")));
        assertTrue(tapReachesGame(host.shown("横幅广告")));
        host.call("hideNativeAd", "false", "NATIVE_INS", "");
        assertEquals(List.of(TIMER_PAUSE + "false"), host.pump());
        assertNull(host.shown("原生广告"));
    }

    @Test
    public void nativeUnitsAreTriedInOrderUntilOneFills() throws Exception {
        login(false);
        // First run: unit 0 fails and unit 1 fills. Second run: both fail, nothing is shown and
        // the manager ends in AD_STATE_ERROR.
        PlaceholderAd.NO_FILL.add(ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID[0]);
        host.call("showNativeAd", "false", "false", "", "NATIVE_INS", "", "true");
        host.pump();
        assertNotNull(host.shown("原生广告"));
        PlaceholderAd.NO_FILL.add(ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID[1]);
        host.call("showNativeAd", "false", "false", "", "NATIVE_INS", "", "true");
        host.pump();
        assertNull(host.shown("原生广告"));
        assertEquals(AdState.AD_STATE_ERROR, host.activity.nativeAdManager.getAdState());
    }

    @Test
    public void rewardComesOnlyAfterTheVideoHasPlayed() throws Exception {
        // Three cases: a video left to play for three seconds and then closed rewards gold_100;
        // one closed at once fails; a no-fill unit fails on the same pump without any dialog.
        login(false);
        host.call("showRewardedVideoAd", "gold_100", "false");
        host.pump();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(List.of("[Game Framework] OnRewardedVideoAdSuccess gold_100"), host.pump());
        host.call("showRewardedVideoAd", "gold_100", "false");
        host.pump();
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(List.of("[Game Framework] OnRewardedVideoAdFail gold_100"), host.pump());
        PlaceholderAd.NO_FILL.add(ConstantAdArgs.REWARD_VIDEO_AD_UNIT_ID);
        host.call("showRewardedVideoAd", "gold_100", "false");
        assertEquals(List.of("[Game Framework] OnRewardedVideoAdFail gold_100"), host.pump());
    }

    @Test
    public void iconAdShowsWithIsAbAndHides() throws Exception {
        // The icon ad needs the splash path because with isAb true ads are set up only after the
        // splash ends.
        loginWithSplash();
        host.call("showNativeIconAd", "true", "true");
        host.pump();
        assertNotNull(host.shown("图标广告"));
        host.call("hideNativeIconAd", "false");
        assertNull(host.shown("图标广告"));
    }

    @Test
    public void clickedNativeAdAsksTheGameForAnotherOnceBackInGame() throws Exception {
        loginWithSplash();
        host.call("showNativeAd", "true", "false", "", "NATIVE_INS", "", "true");
        host.pump();
        // Pausing and resuming the game screen stands in for leaving to the clicked ad and coming
        // back; only the first return after a click asks the game for another ad.
        host.shown("原生广告").performClick();
        host.screens.get(0).pause().resume();
        assertEquals(List.of("[Game Framework] ShowNativeRespAd true"), host.pump());
        host.screens.get(0).pause().resume();
        assertEquals(List.of(), host.pump());
    }
}
