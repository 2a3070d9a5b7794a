package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the umeng update SDK (not rebuilt; there is no update server here). The latest
 * version code comes from the system property "umeng.update.latest" (none: no newer version) and
 * is compared with the app's own versionCode. Results reach the listener on the main thread, or,
 * with auto popup on, show a plain prompt naming the new version.
 */
public class UmengUpdateAgent {
    public static final String LATEST_VERSION_PROPERTY = "umeng.update.latest";

    private static boolean autoPopup = true;
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Back to the defaults: auto popup on, no listener. */
    public static void setDefault() {
        autoPopup = true;
        listener = null;
    }

    public static void update(Context context) {
        check(context, autoPopup);
    }

    /** Checks now and prompts whatever the auto popup setting says. */
    public static void forceUpdate(Context context) {
        check(context, true);
    }

    private static void check(final Context context, final boolean popup) {
        final UpdateResponse response = newerVersion(context);
        final UmengUpdateListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onUpdateReturned(response != null ? 0 : 1, response);
                }
                if (popup && response != null) {
                    new AlertDialog.Builder(context)
                            .setTitle("Update")
                            .setMessage("New version: " + response.versionCode)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }
        });
    }

    private static UpdateResponse newerVersion(Context context) {
        String latest = System.getProperty(LATEST_VERSION_PROPERTY);
        if (latest == null) {
            return null;
        }
        try {
            int own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            int code = Integer.parseInt(latest.trim());
            return code > own ? new UpdateResponse(code) : null;
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return null;
        }
    }
}
