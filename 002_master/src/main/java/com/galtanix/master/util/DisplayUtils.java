package com.galtanix.master.util;

import android.content.res.Resources;

/**
 * Conversion between dp and pixels at the screen's density.
 */
public class DisplayUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
