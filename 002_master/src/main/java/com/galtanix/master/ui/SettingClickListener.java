/*
 * Menu item handler that starts the settings screen, then closes the main menu popup that showMenu
 * created along with this listener.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.view.View;

import com.galtanix.master.setting.SettingActivity;

/**
 * setting feature
 */
class SettingClickListener implements View.OnClickListener {
    final MainActivity owner;

    SettingClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner, SettingActivity.class));
        owner.menuPopup.dismiss();
    }
}
