/*
 * Eager singleton that wraps the private "vivo_union" SharedPreferences file. init must run before
 * sp is read, because sp stays null until then.
 */
package com.unity3d.player.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtilVv {
    private static final SpUtilVv INSTANCE = new SpUtilVv();
    private SharedPreferences sp;

    public static SpUtilVv getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Each call replaces sp; the same file name always maps to the same preferences file.
        sp = context.getSharedPreferences("vivo_union", Context.MODE_PRIVATE);
    }
}
