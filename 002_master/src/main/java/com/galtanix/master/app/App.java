package com.galtanix.master.app;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps the running instance for code that has no context of its own and
 * names the apps that are recommended for cloning.
 */
public class App extends Application {
    /**
     * Recommended apps, in the order their slots fill; the same packages as
     * CloneAppListActivity's cloneTargetPackages.
     */
    public static final String[] presetPackages = {
            "com.tencent.mm",
            "com.taobao.taobao",
            "com.tmall.wireless",
            "com.eg.android.AlipayGphone",
    };

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
