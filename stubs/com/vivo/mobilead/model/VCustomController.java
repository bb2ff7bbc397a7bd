// Stand-in for the vivo ad SDK's privacy controller (stubs/, not the real SDK).
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUseWriteExternal();

    public abstract String getImei();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanUseMac();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanUseIp();
}
