/*
 * Screen that lists every string of the third_share array resource, one row per string.
 */
package com.unity3d.player.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.unity3d.player.R;

public class ListThirdShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same construction as ListPersonalInfoActivity, changing only the array resource, so the
        // tests can check both screens the same way.
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.third_share)));
        setContentView(listView);
    }
}
