package com.galtanix.loader;

import android.app.Application;
import android.content.Context;

/**
 * The Application of a clone process. It keeps itself as the process context, so hooks can reach
 * the clone's package manager and resources without a context of their own.
 */
public class LoaderApplication extends Application {
    private static Context mContext = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mContext = this;
    }

    /**
     * Returns the clone's application context, or null before the application is attached.
     */
    public static Context getFakeContext() {
        return mContext;
    }
}
