/*
 * Holds an app as the screens show it and carries it between them as a Parcelable. of fills every
 * field from the package manager for an installed package. writeToParcel writes the three strings
 * and then the icon as a Bitmap, and the Parcel constructor reads them back in the same order. A
 * Drawable cannot be parcelled, so the receiving side rebuilds a BitmapDrawable with App's
 * resources, which requires App.onCreate to have run.
 */
package com.galtanix.master.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.galtanix.master.util.Utils;

/**
 * An app as the screens show it: package name, label, icon and version name. It travels between
 * screens as a Parcelable; the icon goes as a bitmap.
 */
public class AppInfo implements Parcelable {
    private String packageName;
    private String name;
    /**
     * This may be null; of always sets it, but the no-argument constructor leaves it null.
     */
    private Drawable icon;
    private String version;

    public AppInfo() {
    }

    /** The installed app packageName as the package manager describes it. */
    public static AppInfo of(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        // Flags 0 ask for no extra data. If the package is not installed, NameNotFoundException
        // reaches the caller.
        PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        info.name = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
        info.icon = pm.getApplicationIcon(packageInfo.applicationInfo);
        // versionName may be null, and a null string parcels as null.
        info.version = packageInfo.versionName;
        return info;
    }

    /**
     * The read order must match writeToParcel exactly, with the three strings before the bitmap;
     * reordering either side would mix up the fields.
     */
    protected AppInfo(Parcel in) {
        packageName = in.readString();
        name = in.readString();
        version = in.readString();
        Bitmap bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        // A null icon was written as a null parcelable, so it stays null here.
        if (bitmap != null) {
            // App.getContext is null until App.onCreate has set the instance, so this line needs
            // the application to be running.
            icon = new BitmapDrawable(App.getContext().getResources(), bitmap);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(name);
        dest.writeString(version);
        // A Drawable cannot be parcelled, so a bitmap is sent instead. A null icon is written as
        // null, which the reader checks for.
        dest.writeParcelable(icon == null ? null : Utils.drawableToBitmap(icon), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable types must expose a static CREATOR, which is used to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
