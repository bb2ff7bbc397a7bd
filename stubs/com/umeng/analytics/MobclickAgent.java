// Stand-in for Umeng's analytics agent (stubs/, not the real SDK): logs what it is given under the tag
// "Umeng" instead of reporting it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        LEGACY_MANUAL
    }

    /**
     * Empty in this stub, so the mode is dropped; the real agent sets how page views are
     * collected.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
        Log.i("Umeng", "onResume");
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "onPause");
    }

    public static void onKillProcess(Context context) {
        Log.i("Umeng", "onKillProcess");
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("Umeng", "onEventObject " + eventId + " " + map);
    }
}
