package com.galtanix.master.ui;

import android.view.View;

/**
 * OK in the WeChat screen's stop dialog: the installer stops and the screen closes.
 */
class OkClickListener implements View.OnClickListener {
    final IMInstallProgress owner;

    OkClickListener(IMInstallProgress owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.installTask != null) {
            owner.installTask.stop();
        }
        owner.finish();
    }
}
