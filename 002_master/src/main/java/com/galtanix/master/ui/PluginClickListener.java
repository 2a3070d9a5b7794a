/*
 * Menu item handler that starts the plugin screen, then dismisses the main menu popup; showMenu
 * assigns menuPopup before it creates this listener.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.view.View;

import com.galtanix.master.ui.plugin.PluginActivity;

class PluginClickListener implements View.OnClickListener {
    final MainActivity owner;

    PluginClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner, PluginActivity.class));
        owner.menuPopup.dismiss();
    }
}
