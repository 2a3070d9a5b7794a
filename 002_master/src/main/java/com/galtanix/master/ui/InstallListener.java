package com.galtanix.master.ui;

import com.galtanix.master.core.ProgressListener;

/**
 * The installer's progress on the WeChat screen: the percent digits and the progress stages.
 */
class InstallListener implements ProgressListener {
    final IMInstallProgress owner;

    InstallListener(IMInstallProgress owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(int progress) {
        owner.showPercent(progress);
        owner.onProgressChanged(progress);
    }
}
