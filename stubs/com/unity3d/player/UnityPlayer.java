// Stand-in for the Unity engine's player view (stubs/, not the engine): a plain view that logs each call
// it gets under the tag "UnityPlayer", and each message to the game under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    /**
     * The lifecycle listener is dropped here, so unload and quit are never reported. The engine's
     * player calls it back.
     */
    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", "[" + gameObject + "] " + method + " " + arg);
    }

    private static void log(String call) {
        Log.i("UnityPlayer", call);
    }

    public void resume() {
        log("resume");
    }

    public void pause() {
        log("pause");
    }

    public void destroy() {
        log("destroy");
    }

    public void newIntent(Intent intent) {
        log("newIntent");
    }

    public boolean injectEvent(InputEvent event) {
        log("injectEvent " + event.getClass().getSimpleName());
        return true;
    }

    public void lowMemory() {
        log("lowMemory");
    }

    public void configurationChanged(Configuration configuration) {
        log("configurationChanged");
    }

    public void windowFocusChanged(boolean hasFocus) {
        log("windowFocusChanged " + hasFocus);
    }
}
