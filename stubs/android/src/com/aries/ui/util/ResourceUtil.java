// Stand-in for the UIWidget library's ResourceUtil (not served by any registry): reads resources of
// a Context.
package com.aries.ui.util;

import android.content.Context;
import android.content.res.ColorStateList;

public class ResourceUtil {
    private final Context context;

    public ResourceUtil(Context context) {
        this.context = context;
    }

    public ColorStateList getColorStateList(int resId) {
        return context.getColorStateList(resId);
    }

    public String[] getStringArray(int resId) {
        return context.getResources().getStringArray(resId);
    }
}
