// Stand-in for the vivo ad SDK's native template ad view (stubs/, not the real SDK).
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.LinearLayout;

public class VivoNativeExpressView extends LinearLayout {
    public VivoNativeExpressView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
