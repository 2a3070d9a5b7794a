/*
 * Holds one cell of the clone grid: the app it shows, its position, a selection flag, whether it
 * may be removed, and the owning activity.
 */
package com.galtanix.master.ui;

import com.galtanix.master.app.AppInfo;

public class CloneItem {
    public AppInfo appInfo;
    public int position;
    public boolean selected;

    final MainActivity owner;
    public boolean removable;

    CloneItem(MainActivity owner, int position, AppInfo appInfo, boolean removable) {
        this.owner = owner;
        this.position = position;
        this.appInfo = appInfo;
        this.removable = removable;
    }
}
