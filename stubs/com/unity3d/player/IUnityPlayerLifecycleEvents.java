// Stand-in for the Unity engine's lifecycle callback interface (stubs/, not the engine).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
