package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the umeng analytics agent (not rebuilt): the page-session calls the screens make.
 * It only counts the screens that are resumed and not yet paused; nothing leaves the device.
 */
public class MobclickAgent {
    static int resumedScreens;

    public static void onResume(Context context) {
        resumedScreens++;
    }

    public static void onPause(Context context) {
        resumedScreens--;
    }
}
