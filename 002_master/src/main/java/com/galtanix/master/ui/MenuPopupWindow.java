/*
 * Popup window for the main menu that keeps a reference to its activity; its dismiss override only
 * runs the standard dismissal.
 */
package com.galtanix.master.ui;

import android.view.View;
import android.widget.PopupWindow;

class MenuPopupWindow extends PopupWindow {
    final MainActivity owner;

    MenuPopupWindow(MainActivity owner, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.owner = owner;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
