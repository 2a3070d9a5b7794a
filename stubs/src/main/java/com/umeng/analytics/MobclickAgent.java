package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the umeng analytics agent (not rebuilt): the page-session calls the screens make.
 * Nothing is collected and nothing leaves the device.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
