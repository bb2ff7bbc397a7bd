// Stand-in for the vivo ad SDK's log switch (stubs/, not the real SDK).
package com.vivo.mobilead.util;

public class VOpenLog {
    /**
     * Empty here; the SDK's switch turns its logging on or off.
     */
    public static void setEnableLog(boolean enableLog) {
    }
}
