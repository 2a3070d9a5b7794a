package com.galtanix.master.core;

/**
 * The end of a clone: true with the clone's AppInfo, or false with the error. Called on the main
 * thread.
 */
public interface InstallCallback {
    void onInstallResult(boolean result, Object obj);
}
