/*
 * Detection outcomes in VpnDetector's check order: DEFINITE for a VPN transport, HIGH for a
 * tunnel-like interface, LOW for a proxy host, NONE otherwise.
 */
package com.unity3d.player.vpn;

public enum VpnRiskLevel {
    DEFINITE, HIGH, LOW, NONE
}
