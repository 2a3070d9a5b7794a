package com.galtanix.master;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.galtanix.master.app.AppPreferences;
import com.galtanix.master.core.CloneInstaller;
import com.galtanix.master.db.UserCustomDbHelper;
import com.galtanix.master.ui.CloneAppListActivity;
import com.galtanix.master.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: installed apps in Robolectric's package manager, stored clones, inline tasks. */
public final class TestApps {

    /**
     * Before each test: AsyncTasks run their background part at once (onPostExecute waits for the
     * main looper), and the app's static state from an earlier test (Robolectric keeps statics
     * between tests) is dropped.
     */
    public static void setUp() throws ReflectiveOperationException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Class<?> singleton : new Class<?>[]{AppPreferences.class, UserCustomDbHelper.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        MainActivity.clonedApps.clear();
        Field selected = CloneAppListActivity.class.getDeclaredField("selectedPosition");
        selected.setAccessible(true);
        selected.setInt(null, -1);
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
