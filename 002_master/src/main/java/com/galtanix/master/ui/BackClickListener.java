package com.galtanix.master.ui;

import android.view.View;

/**
 * The WeChat screen's back button does what the back key does.
 */
class BackClickListener implements View.OnClickListener {
    final IMInstallProgress owner;

    BackClickListener(IMInstallProgress owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
