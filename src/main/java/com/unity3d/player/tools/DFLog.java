/*
 * Static shortcuts to android.util.Log at info, warn and error level, tagged "GameLog" unless a
 * tag is passed.
 */
package com.unity3d.player.tools;

import android.util.Log;

public class DFLog {
    private static final String TAG = "GameLog";

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarn(String msg) {
        Log.w(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
