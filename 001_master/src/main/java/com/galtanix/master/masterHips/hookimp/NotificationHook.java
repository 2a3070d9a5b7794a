package com.galtanix.master.masterHips.hookimp;

import android.app.Notification;

import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

/**
 * The notification manager names the real package when it calls the notification service, which
 * only accepts the caller's own package: those names are replaced by the clone's.
 */
public class NotificationHook extends BaseHook {
    private static final String SERVICE = "android.app.INotificationManager$Stub$Proxy";
    private static NotificationHook mInstance = null;

    /**
     * Every String argument equal to the real package name (package and op package) is replaced.
     */
    private final XC_MethodHook mPackageNameHook = new XC_MethodHook() {
        @Override
        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
            for (int i = 0; i < param.args.length; i++) {
                if (mRealPackageName.equals(param.args[i]))
                    param.args[i] = mPackageName;
            }
        }
    };

    public NotificationHook(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    @Override
    public void doHook() throws Throwable {
        // notify, cancel, cancelAll and createNotificationChannel(s) of NotificationManager.
        findAndHookMethod(SERVICE, "enqueueNotificationWithTag", String.class, String.class,
                String.class, int.class, Notification.class, int.class, mPackageNameHook);
        findAndHookMethod(SERVICE, "cancelNotificationWithTag", String.class, String.class,
                String.class, int.class, int.class, mPackageNameHook);
        findAndHookMethod(SERVICE, "cancelAllNotifications", String.class, int.class, mPackageNameHook);
        findAndHookMethod(SERVICE, "createNotificationChannels", String.class,
                "android.content.pm.ParceledListSlice", mPackageNameHook);
    }

    /**
     * Singleton; the first loadPackageParam wins.
     */
    public static synchronized NotificationHook getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if(mInstance == null)
            mInstance = new NotificationHook(loadPackageParam);

        return mInstance;
    }
}
