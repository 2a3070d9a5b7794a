package com.galtanix.master.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The delete popup of a grid item, holding its owning activity like MenuPopupWindow.
 */
class DeletePopupWindow extends PopupWindow {
    final MainActivity owner;

    DeletePopupWindow(MainActivity owner, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.owner = owner;
    }
}
