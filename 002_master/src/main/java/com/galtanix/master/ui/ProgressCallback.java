package com.galtanix.master.ui;

import com.galtanix.master.core.InstallCallback;

/**
 * The WeChat screen's install result, handed to its handler: 1 success with the clone, 2 failure
 * with the error.
 */
class ProgressCallback implements InstallCallback {
    final IMInstallProgress owner;

    ProgressCallback(IMInstallProgress owner) {
        this.owner = owner;
    }

    @Override
    public void onInstallResult(boolean result, Object obj) {
        owner.handler.obtainMessage(result ? 1 : 2, obj).sendToTarget();
    }
}
