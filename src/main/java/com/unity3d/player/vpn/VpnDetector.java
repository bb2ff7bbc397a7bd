/*
 * Rates how likely it is that traffic is going through a VPN or proxy. It checks three sources in
 * order and returns at the first hit: the active network's transports, the names of interfaces
 * that are up, and the JVM's http.proxyHost property. Later checks run only when earlier ones find
 * nothing.
 */
package com.unity3d.player.vpn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

import com.unity3d.player.tools.DFLog;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class VpnDetector {

    public static VpnRiskLevel detectFull(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkCapabilities gives null when there is no active network, which skips this
        // check instead of throwing.
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return VpnRiskLevel.DEFINITE;
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // matches must cover the whole name, so the trailing .* makes it a prefix test;
                // for example tun0 or ppp1 match, and wlan0 does not.
                if (networkInterface.isUp() && networkInterface.getName().matches("(tun|ppp|pptp).*")) {
                    return VpnRiskLevel.HIGH;
                }
            }
        } catch (SocketException e) {
            // A failed interface read is only logged; detection falls through to the proxy check.
            DFLog.logWarn("VPN检测-读取网卡失败:" + e);
        }
        // Only the JVM-level proxy property is checked; isEmpty treats an unset (null) and an
        // empty value alike.
        if (!TextUtils.isEmpty(System.getProperty("http.proxyHost"))) {
            return VpnRiskLevel.LOW;
        }
        return VpnRiskLevel.NONE;
    }
}
