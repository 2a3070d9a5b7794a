package com.galtanix.master.ui.widget;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * The screens' status bar tint: the served SystemBarTintManager under the name they use.
 */
public class StatusBarTintManager extends SystemBarTintManager {

    public StatusBarTintManager(Activity activity) {
        super(activity);
    }
}
