// Stand-in for Umeng share's UMImage (not served by any registry): an image to share (nothing is sent).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
