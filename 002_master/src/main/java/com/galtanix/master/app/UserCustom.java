/*
 * Plain holder for one clone's user overrides, keyed by the clone's package name. Every field
 * starts null. AppLoadTask applies the name and the icon one by one, so a null in either keeps the
 * source app's value for that field.
 */
package com.galtanix.master.app;

import android.graphics.drawable.Drawable;

/**
 * A clone's user overrides as UserCustomDbHelper stores them: name, icon and launch activity.
 */
public class UserCustom {
    /**
     * The clone's package. CloneInstaller saves it as the source package plus "_cm", and
     * AppLoadTask looks it up by the folder name under files/apps.
     */
    private String packageName;
    private String customName;
    /**
     * Held as a ready Drawable, so AppLoadTask can hand it straight to AppInfo.setIcon.
     */
    private Drawable customIcon;
    private String launchActivity;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public Drawable getCustomIcon() {
        return customIcon;
    }

    public void setCustomIcon(Drawable customIcon) {
        this.customIcon = customIcon;
    }

    public String getLaunchActivity() {
        return launchActivity;
    }

    public void setLaunchActivity(String launchActivity) {
        this.launchActivity = launchActivity;
    }
}
