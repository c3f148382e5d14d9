// Stand-in for the UIWidget library's NotchUtil (not served by any registry): the top inset of the
// display cutout seen by a view's window.
package com.aries.ui.util;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public class NotchUtil {
    public static int getSafeInsetTop(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0;
        WindowInsets insets = view.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
