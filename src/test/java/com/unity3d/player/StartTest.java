/*
 * Robolectric tests of launch. Starting the host must preinitialise Umeng and make a UnityPlayer
 * the first content view. The activity must forward input, focus, configuration, memory and
 * lifecycle calls to the player, which the UnityPlayer stub logs under "UnityPlayer". Named
 * game-fact calls must return fixed values. Each test gets its own GameHost, because JUnit makes a
 * new instance per test.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final GameHost host = new GameHost();

    @Test
    public void launchShowsThePlayerAndPassesItTheActivityLifeAndInput() {
        UnityPlayerActivity activity = host.start();
        // Launch logs exactly one Umeng line, the preInit. The full init comes only with login.
        assertEquals(List.of("preInit UMA88888888888888 Vivo"), GameHost.logs("Umeng"));
        // The player is the first child of the content frame.
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onWindowFocusChanged(false);
        activity.onConfigurationChanged(new Configuration());
        activity.onLowMemory();
        // Drives the rest of the first screen's lifecycle. Stop has no entry below, because the
        // UnityPlayer stub has no stop call to log.
        host.screens.get(0).newIntent(new Intent()).pause().stop().destroy();
        // resume comes first, from start(). Each input event is logged by its simple class name.
        assertEquals(List.of("resume", "injectEvent KeyEvent", "injectEvent MotionEvent", "windowFocusChanged false",
                "configurationChanged", "lowMemory", "newIntent", "pause", "destroy"), GameHost.logs("UnityPlayer"));
    }

    @Test
    public void gameFactsAnswerWithTheManifestVersion() throws Exception {
        host.start();
        // List.equals compares with equals, so the age rating must come back as the Integer 12,
        // not the String "12".
        assertEquals(List.of(12, "2025SA0162853", "YOUR_GAME_ID", "Example Games Co., Ltd.", "Sample Studio Co., Ltd.", "1.0.0"),
                List.of(host.call("getAgeRating"), host.call("getRegisterCode"), host.call("getGameId"),
                        host.call("getCopyrightOwner"), host.call("getDevCompany"), host.call("getGameVersion")));
    }
}
