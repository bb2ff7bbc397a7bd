// Stand-in for the vivo ad SDK's plugin-mode switch (stubs/, not the real SDK).
package com.vivoad;

public class d {
    public static void a(boolean pluginMode) {
    }
}
