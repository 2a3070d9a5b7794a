package com.galtanix.master;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.galtanix.master.core.CloneInstaller;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: installed apps in Robolectric's package manager, stored clones, inline tasks. */
public final class TestApps {

    /** AsyncTasks run their background part at once; onPostExecute waits for the main looper. */
    public static void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs a non-system launchable app whose APK is a small file of the given size. */
    public static ApplicationInfo install(String pkg, String label, int apkBytes) throws IOException {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), pkg + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[apkBytes]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        return info.applicationInfo;
    }

    /** Stores a clone of pkg as CloneInstaller does: its APK in the clone's folder. */
    public static void storeClone(String pkg) throws IOException {
        File apk = CloneInstaller.cloneApkFile(pkg);
        apk.getParentFile().mkdirs();
        apk.createNewFile();
    }
}
