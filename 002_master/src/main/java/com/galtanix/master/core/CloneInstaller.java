package com.galtanix.master.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.galtanix.master.app.App;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.db.UserCustomDbHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Makes the clone of an installed app: on a worker thread it copies the app's APK to
 * <filesDir>/apps/<pkg>_cm/<pkg>_cm.apk, reporting each percent of the bytes copied, saves a
 * given custom name and icon for the clone, then reports the clone's AppInfo (package
 * "<pkg>_cm"). Progress and result reach the caller on the main thread; nothing is reported
 * after stop(), which also removes a partial copy.
 *
 * Rewriting the stored APK into a real "<pkg>_cm" package (manifest rename, loader injection,
 * re-signing) is not rebuilt here: the copy is what counts as the clone in this app.
 */
public class CloneInstaller {
    private final InstallCallback callback;
    private final ProgressListener progressListener;
    private final String sourcePath;
    private final String customName;
    private final String customIconPath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;

    private CloneInstaller(InstallCallback callback, ProgressListener progressListener, String sourcePath,
                           String customName, String customIconPath) {
        this.callback = callback;
        this.progressListener = progressListener;
        this.sourcePath = sourcePath;
        this.customName = customName;
        this.customIconPath = customIconPath;
    }

    public static CloneInstaller create(InstallCallback callback, ProgressListener progressListener, String sourcePath,
                                        String customName, String customIconPath) {
        return new CloneInstaller(callback, progressListener, sourcePath, customName, customIconPath);
    }

    /** Where the clone of packageName is stored; it counts as cloned once this file exists. */
    public static File cloneApkFile(String packageName) {
        String clone = packageName + "_cm";
        return new File(App.getInstance().getFilesDir(), "apps/" + clone + "/" + clone + ".apk");
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                install();
            }
        }, "CloneInstaller").start();
    }

    public void stop() {
        stopped = true;
    }

    private void install() {
        File target = null;
        try {
            PackageManager pm = App.getContext().getPackageManager();
            ApplicationInfo source = findSource(pm);
            target = cloneApkFile(source.packageName);
            copy(new File(sourcePath), target);

            AppInfo clone = AppInfo.of(pm, source.packageName);
            clone.setPackageName(source.packageName + "_cm");
            if (customName != null) {
                clone.setName(customName);
            }
            if (customIconPath != null) {
                clone.setIcon(Drawable.createFromPath(customIconPath));
            }
            if (customName != null || customIconPath != null) {
                byte[] icon = customIconPath == null ? null : Files.readAllBytes(new File(customIconPath).toPath());
                UserCustomDbHelper.getInstance().saveUserCustom(clone.getPackageName(), customName, icon, null);
            }
            report(true, clone);
        } catch (Exception e) {
            if (target != null) {
                target.delete();
            }
            report(false, e);
        }
    }

    /** The installed app whose APK is sourcePath. */
    private ApplicationInfo findSource(PackageManager pm) throws PackageManager.NameNotFoundException {
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (sourcePath.equals(info.sourceDir)) {
                return info;
            }
        }
        throw new PackageManager.NameNotFoundException("no installed app has " + sourcePath);
    }

    private void copy(File from, File to) throws IOException {
        to.getParentFile().mkdirs();
        long total = Math.max(1, from.length());
        long done = 0;
        int reported = -1;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int n;
            do {
                if (stopped) {
                    throw new InterruptedIOException("clone stopped");
                }
                n = in.read(buffer);
                if (n > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                }
                int percent = n < 0 ? 100 : (int) (done * 100 / total);
                while (reported < percent) {
                    reportProgress(++reported);
                }
            } while (n >= 0);
        }
    }

    private void reportProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    progressListener.onProgress(percent);
                }
            }
        });
    }

    private void report(final boolean result, final Object obj) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    callback.onInstallResult(result, obj);
                }
            }
        });
    }
}
