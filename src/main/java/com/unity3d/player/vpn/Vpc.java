package com.unity3d.player.vpn;

public enum Vpc {
    DEFINITE, HIGH, LOW, NONE
}
