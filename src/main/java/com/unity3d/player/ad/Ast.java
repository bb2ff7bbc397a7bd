package com.unity3d.player.ad;

public enum Ast {
    None, Native
}
