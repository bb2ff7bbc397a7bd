/*
 * Shared base for every ad handler: it keeps the load state and the force-close flag, and owns one
 * overlay container that is created on first use and holds the handler's ad view. Subclasses
 * implement load and pass each ready view to showView; hide empties the container, and destroy
 * goes through hide. The manager reference and the index are injected after construction, through
 * setManager and init, and must be in place before load.
 */
package com.unity3d.player.ad.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.ad.AdState;

public abstract class AdHandlerBase {
    protected final UnityPlayerActivity owner;
    protected AdManagerBase manager;
    protected int index;
    protected boolean clickable = false;
    private AdState adState = AdState.AD_STATE_NOT_READY;
    /**
     * Set when the game hides an ad; the ready callbacks check it so that an ad which finishes
     * loading after the hide is dropped.
     */
    private boolean isForceClose = false;
    /**
     * Gates dispatchTouchEvent: while it is false, super is never reached, so the ad's child views
     * get no touches.
     */
    private boolean touchable = false;
    private FrameLayout container;

    public AdHandlerBase(UnityPlayerActivity owner) {
        this.owner = owner;
    }

    public void setManager(AdManagerBase manager) {
        this.manager = manager;
    }

    public void init(int index) {
        this.index = index;
    }

    public AdState getAdState() {
        return adState;
    }

    public void setAdState(AdState adState) {
        this.adState = adState;
    }

    public boolean isForceClose() {
        return isForceClose;
    }

    public void setIsForceClose(boolean isForceClose) {
        this.isForceClose = isForceClose;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public abstract void load(boolean... showOnLoad);

    // 广告视图叠加在游戏上；未开启点击时触摸穿透给游戏
    protected void showView(View view, int gravity) {
        // The container is created and added to the activity only once, with the gravity of that
        // first call; later calls reuse it and keep that gravity.
        if (container == null) {
            container = new FrameLayout(owner) {
                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    return touchable && super.dispatchTouchEvent(event);
                }
            };
            container.setClickable(true);
            owner.addContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        }
        // Each new view starts untouchable; a clickable handler re-enables touches at once, and
        // any other handler waits for onAdProcess.
        touchable = false;
        container.removeAllViews();
        container.addView(view);
        if (clickable) {
            onAdProcess();
        }
    }

    public void onAdProcess() {
        touchable = true;
    }

    public void hide(boolean isForceClose) {
        setIsForceClose(isForceClose);
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void destroy() {
        // Passes the current flag back in, so destroy clears the view without changing
        // force-close; subclasses extend it to release their SDK object.
        hide(isForceClose());
    }

    /**
     * Only handlers that own a listener override this; the manager's onAdProcess calls the result
     * directly.
     */
    public AdListenerBase getAdListener() {
        return null;
    }

    public abstract String getAdName();
}
