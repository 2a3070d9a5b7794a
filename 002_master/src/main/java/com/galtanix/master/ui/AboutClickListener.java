/*
 * Menu item handler that opens the about screen from the main activity, then dismisses the main
 * menu popup that showMenu built with it.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.view.View;

import com.galtanix.master.setting.AboutActivity;

/**
 * about feature
 */
class AboutClickListener implements View.OnClickListener {
    final MainActivity owner;

    AboutClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner, AboutActivity.class));
        owner.menuPopup.dismiss();
    }
}
