/*
 * Gives one process-wide instance over the private SharedPreferences file "clone_prefs". It is
 * created lazily from App's context, so App.onCreate must run before first use. Writes are
 * committed with apply.
 */
package com.galtanix.master.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags, in one SharedPreferences file.
 */
public class AppPreferences {
    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("clone_prefs", Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so threads racing on the first call still share one instance.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(App.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once, so a following getBoolean sees the value, and writes to
        // disk asynchronously.
        preferences.edit().putBoolean(key, value).apply();
    }
}
