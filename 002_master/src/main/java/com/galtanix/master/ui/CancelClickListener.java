package com.galtanix.master.ui;

import android.view.View;

/**
 * Cancel in the WeChat screen's stop dialog: the dialog closes and cloning goes on.
 */
class CancelClickListener implements View.OnClickListener {
    final IMInstallProgress owner;

    CancelClickListener(IMInstallProgress owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyDialog.dismiss();
    }
}
