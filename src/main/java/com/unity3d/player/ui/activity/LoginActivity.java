/*
 * Placeholder screen that shows the centered logging_in text while login runs. It closes itself
 * when other code calls nextActivity through the static instance.
 */
package com.unity3d.player.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.unity3d.player.R;

public class LoginActivity extends Activity {
    /**
     * Set in onCreate and never cleared, so it points at the newest LoginActivity, even one
     * already finished.
     */
    public static LoginActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        TextView textView = new TextView(this);
        textView.setText(R.string.logging_in);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
    }

    // 登录完成，关闭登录页回到游戏
    public void nextActivity() {
        // finish() pops this screen, so the activity that started it becomes visible again.
        finish();
    }
}
