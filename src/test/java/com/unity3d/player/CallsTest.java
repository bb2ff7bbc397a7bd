/*
 * Robolectric tests of the game's non-ad calls: privacy screens, the VPN check, network
 * availability, toasts, clipboard copy and event recording. Each test drives UnityPlayerActivity
 * through GameHost and checks what pump reports, together with state read back from system
 * services.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private final GameHost host = new GameHost();

    private View content(int screen) {
        // Index 0 is the game screen; screens opened later follow in the order pump started them.
        return ((ViewGroup) host.screens.get(screen).get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private String vpnCheck() throws Exception {
        // The answer can arrive after a delay, so pump is polled up to 200 times, 10 ms apart
        // (about 2 s); the first line the game gets is the result.
        host.call("checkIvn");
        for (int i = 0; i < 200; i++) {
            List<String> lines = host.pump();
            if (!lines.isEmpty()) {
                return lines.get(0);
            }
            Thread.sleep(10);
        }
        return "no answer";
    }

    @Test
    public void privacyTypesOpenTheirScreensAndOthersNothing() throws Exception {
        host.start();
        for (String type : new String[] {"privacy", "sdk", "personal", "unknown"}) {
            host.call("showPrivacy", type, "false");
        }
        // The unknown type opens nothing; the three known types start their screens in call order,
        // so they sit at screen indices 1 to 3.
        assertEquals(List.of("start: PrivacyPolicyActivity", "start: ListThirdShareActivity", "start: ListPersonalInfoActivity"), host.pump());
        assertEquals(host.activity.getString(R.string.privacy_policy), ((TextView) ((ScrollView) content(1)).getChildAt(0)).getText().toString());
        assertEquals(host.activity.getResources().getStringArray(R.array.third_share)[0], ((ListView) content(2)).getAdapter().getItem(0));
        assertEquals(host.activity.getResources().getStringArray(R.array.personal_info)[0], ((ListView) content(3)).getAdapter().getItem(0));
    }

    @Test
    public void vpnCheckAnswersTrueOnlyOverAVpn() throws Exception {
        host.start();
        // Robolectric's default active network has no VPN transport, so the first answer is false.
        assertEquals("[Game Framework] OnCheckVpnFinish false", vpnCheck());
        ConnectivityManager cm = host.activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Marking the active network's capabilities with TRANSPORT_VPN makes VpnDetector's first
        // check hit.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        assertEquals("[Game Framework] OnCheckVpnFinish true", vpnCheck());
    }

    @Test
    public void networkIsAvailableOnlyWhenConnected() throws Exception {
        host.start();
        assertEquals(true, host.call("isNetworkAvailable"));
        // With no active NetworkInfo the call must report false.
        shadowOf(host.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(false, host.call("isNetworkAvailable"));
    }

    @Test
    public void smallCallsToastCopyAndRecord() throws Exception {
        host.start();
        // A fixed ANDROID_ID gives copyDeviceId a known value to find on the clipboard.
        Settings.Secure.putString(host.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        host.call("showToast", "hi");
        host.call("callService");
        host.call("copyDeviceId");
        host.call("analysis", "level_end", "level_3", "");
        assertEquals(List.of("toast: hi", "toast: " + host.activity.getString(R.string.contact), "toast: 内容已复制到剪切板"), host.pump());
        ClipboardManager clipboard = host.activity.getSystemService(ClipboardManager.class);
        assertEquals("a1b2c3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The analysis event is recorded with its second argument mapped to 1.
        assertTrue(GameHost.logs("Umeng").contains("onEventObject level_end {level_3=1}"));
    }
}
