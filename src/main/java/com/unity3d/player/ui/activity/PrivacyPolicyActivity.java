/*
 * Screen that shows the privacy_policy string resource as plain text inside a ScrollView, so long
 * text can scroll.
 */
package com.unity3d.player.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unity3d.player.R;

public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(R.string.privacy_policy);
        ScrollView scrollView = new ScrollView(this);
        // The text view is the ScrollView's single child, which a ScrollView requires; the tests
        // read it as child 0.
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
