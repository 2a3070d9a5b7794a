package com.galtanix.master.masterHips.hookimp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

/**
 * Sends explicit intents that the app starts under its real package name to the clone instead:
 * activity starts, startService and bindService.
 */
public class SystemHook extends BaseHook {
    private static SystemHook mInstance = null;

    public SystemHook(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    /**
     * Returns a callback that puts the intent at the given argument index through buildIntent.
     */
    private XC_MethodHook intentHook(final int index) {
        return new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                if (param.args[index] != null)
                    param.args[index] = buildIntent((Intent) param.args[index]);
            }
        };
    }

    @Override
    public void doHook() throws Throwable {
        // Every activity start, from an Activity or from a plain context, goes through this
        // overload; the intent is at index 4.
        findAndHookMethod("android.app.Instrumentation", "execStartActivity", Context.class,
                IBinder.class, IBinder.class, Activity.class, Intent.class, int.class, Bundle.class,
                intentHook(4));
        findAndHookMethod("android.app.ContextImpl", "startService", Intent.class, intentHook(0));
        findAndHookMethod("android.app.ContextImpl", "bindService", Intent.class,
                ServiceConnection.class, int.class, intentHook(0));
    }

    /**
     * Singleton; the first loadPackageParam wins.
     */
    public static synchronized SystemHook getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if(mInstance == null)
            mInstance = new SystemHook(loadPackageParam);

        return mInstance;
    }
}
