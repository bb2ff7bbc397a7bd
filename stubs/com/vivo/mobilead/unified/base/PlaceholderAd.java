// Stand-in part shared by the vivo ad SDK's unified ads (stubs/, not the real SDK; ads are not rebuilt):
// a load answers later on the main thread with a placeholder ad, a solid block in its kind's colour with
// its kind's word, or fails when a test has put the position id in NO_FILL. A full-screen ad is a dialog
// that a tap or the back key closes.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public abstract class PlaceholderAd<L extends PlaceholderAd.Listener> {
    public interface Listener {
        void onAdFailed(VivoAdError vivoAdError);
    }

    public static final Set<String> NO_FILL = new HashSet<>();
    protected final Activity activity;
    protected final L listener;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final String positionId;
    private Dialog dialog;

    protected PlaceholderAd(Activity activity, AdParams adParams, L listener) {
        this.activity = activity;
        this.listener = listener;
        this.positionId = adParams.positionId;
    }

    public void loadAd() {
        handler.post(() -> {
            if (NO_FILL.contains(positionId)) {
                listener.onAdFailed(new VivoAdError(40218, "no fill: " + positionId));
            } else {
                onReady();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected abstract void onReady();

    protected TextView block(int color, String word) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(64, 32, 64, 32);
        return view;
    }

    protected void showFullScreen(int color, String word, Runnable onClose) {
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        TextView view = block(color, word);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacksAndMessages(null);
            onClose.run();
        });
        dialog.show();
    }
}
