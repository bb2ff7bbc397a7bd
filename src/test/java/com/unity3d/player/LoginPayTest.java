/*
 * Robolectric tests of the player activity's login, payment, missed-order, back-key exit and
 * pay-signing paths. Each test first calls host.start(), then invokes named entry points through
 * host.call(name, args...). It then checks what follows, either from the list host.pump() returns
 * or from GameHost.logs(tag), which reads lines logged under a tag such as the Umeng stubs'
 * "Umeng". JUnit builds a new instance for each test method, so every test gets its own GameHost.
 * The static VivoUnionSDK.payCode is shared by all tests, so any test that changes it must put it
 * back.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.unity3d.player.util.OrderBean;
import com.unity3d.player.util.RoleInfoBean;
import com.unity3d.player.util.VivoSign;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginPayTest {
    /**
     * New for each test method, because JUnit creates a fresh LoginPayTest instance for every
     * test.
     */
    private final GameHost host = new GameHost();

    /**
     * Logs in with game info whose isAb is false. The pump() result is thrown away, so a test's
     * own assertions see only the events that come after it.
     */
    private void login() throws Exception {
        host.start();
        host.call("login", "{\"isAb\":false}");
        host.pump();
    }

    @Test
    public void loginClosesTheLoginScreenTellsTheGameAndSetsUpAdsOnce() throws Exception {
        host.start();
        host.call("login", "{\"isAb\":false}");
        // The list must match exactly and in this order. "[Game Framework] OnLogin true" has the
        // shape the UnityPlayer stub's UnitySendMessage logs: object Game Framework, method
        // OnLogin, argument true.
        assertEquals(List.of("start: LoginActivity", "[Game Framework] OnLogin true", "toast: 登录成功", "finish: LoginActivity"), host.pump());
        assertNotNull(host.activity.nativeAdManager);
        // Full Umeng init happens at login with channel Vivo. At launch only preInit is logged, as
        // StartTest checks.
        assertTrue(GameHost.logs("Umeng").contains("init UMA88888888888888 Vivo"));
        host.call("login", "{\"isAb\":false}");
        // Checked with contains rather than equals, so other events may come with the repeat-login
        // toast.
        assertTrue(host.pump().contains("toast: 已登录成功，禁止重复登录"));
    }

    @Test
    public void loginWithoutGameInfoStillFinishes() throws Exception {
        host.start();
        // An empty game-info string must still report a successful login to the game.
        host.call("login", "");
        assertTrue(host.pump().contains("[Game Framework] OnLogin true"));
    }

    @Test
    public void payNeedsLoginAndAnUnpaidOrderSendsNothing() throws Exception {
        host.start();
        host.call("pay", "600", "id1", "title", "des");
        // Before login the only event is the log-in-first toast, so nothing else happens.
        assertEquals(List.of("toast: 支付失败，请先登录"), host.pump());
        host.call("login", "{\"isAb\":false}");
        host.pump();
        host.call("pay", "600", "id1", "title", "des");
        // Without a paid result code the host shows only the failure toast. The game gets no
        // OnPaySuccess.
        assertEquals(List.of("toast: 支付失败"), host.pump());
        // The first VivoUnionSDK line is the payNowV2 request. It carries orderAmount=600 and a
        // 32-digit lowercase hex signature, the length of an MD5 hex digest.
        assertTrue(GameHost.logs("VivoUnionSDK").get(0).matches("payNowV2 .*orderAmount=600.*vivoSignature=[0-9a-f]{32}.*"));
    }

    @Test
    public void paidOrderIsDeliveredAndReportedComplete() throws Exception {
        login();
        // Code 0 is the paid result, per the VivoPayCallback stub.
        VivoUnionSDK.payCode = 0;
        try {
            host.call("pay", "600", "id1", "title", "des");
            // The game is told the product id id1 before the success toast appears.
            assertEquals(List.of("[Game Framework] OnPaySuccess id1", "toast: 支付成功"), host.pump());
            // Index 1 follows the payNowV2 line at index 0. The bracketed list may hold no comma,
            // so exactly one transaction is reported complete.
            assertTrue(GameHost.logs("VivoUnionSDK").get(1).matches("reportOrderComplete \\[[^,]+]"));
        } finally {
            // Restored in finally so a failed assertion cannot leave later tests paying with code
            // 0.
            VivoUnionSDK.payCode = -2;
        }
    }

    @Test
    public void missedOrdersAreEachReportedOnce() throws Exception {
        login();
        // Feeds two orders to the missed-order handler the host registered.
        VivoUnionSDK.missOrderEventHandler.process(List.of(new OrderResultInfo("T1"), new OrderResultInfo("T2")));
        // Exact equality: both orders go into one report, each once, and nothing else is logged
        // under VivoUnionSDK.
        assertEquals(List.of("reportOrderComplete [T1, T2]"), GameHost.logs("VivoUnionSDK"));
    }

    @Test
    public void backKeyAsksBeforeExitAndConfirmTearsDownAndFinishes() throws Exception {
        login();
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // getLatestAlertDialog returns the dialog most recently shown under Robolectric, which
        // here is the exit prompt the back key opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Cancelling produces no events, and the activity keeps running.
        assertEquals(List.of(), host.pump());
        assertFalse(host.activity.isFinishing());
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming finishes the player activity and reports the process kill to Umeng.
        assertEquals(List.of("finish: UnityPlayerActivity"), host.pump());
        assertTrue(GameHost.logs("Umeng").contains("onKillProcess"));
    }

    @Test
    public void payInfoIsSignedWithTheSortedNonEmptyParametersAndTheAppKey() throws Exception {
        // The role fields appear nowhere in the signed text below, and neither does the uid "uid".
        RoleInfoBean role = new RoleInfoBean("1", "2", "3", "4", "5", "6", "7");
        OrderBean order = new OrderBean("o1", "ext", "", "600", "title", "des", role);
        // Only non-empty parameters go in, so the empty third OrderBean argument is left out. They
        // appear in key order, each written as key=value&, including a trailing & on the last.
        String signed = "appId=YOUR_VIVO_APP_ID&cpOrderNumber=o1&extInfo=ext&orderAmount=600&productDesc=des&productName=title&";
        // Signature = md5(sorted text + md5(app key)), both as 32-digit lowercase hex.
        assertEquals(md5(signed + md5("YOUR_VIVO_APP_KEY")), VivoSign.createPayInfo("uid", order).getVivoSignature());
    }

    private static String md5(String text) throws Exception {
        // BigInteger(1, ...) reads the digest as positive, and %032x pads with leading zeros. A
        // digest that begins with 0x0a would otherwise print only 31 digits.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }
}
