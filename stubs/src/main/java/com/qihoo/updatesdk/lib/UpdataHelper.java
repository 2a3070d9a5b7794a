package com.qihoo.updatesdk.lib;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the qihoo update SDK (not rebuilt): only the members the app calls. It has no
 * UpdateTipDialogActivity, so the app's probe leaves it off; a manual check only logs that no
 * update service is reachable.
 */
public class UpdataHelper {
    private static final UpdataHelper INSTANCE = new UpdataHelper();

    private Context context;

    public static UpdataHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int themeColor) {
        this.context = context;
    }

    public void setDebugMode(boolean debug) {
    }

    public void manualUpdate(String packageName) {
        Log.i("UpdataHelper", "no update service for " + packageName + (context == null ? " (not initialised)" : ""));
    }
}
