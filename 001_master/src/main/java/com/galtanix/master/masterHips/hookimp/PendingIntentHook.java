/*
 * Hooks PendingIntent's getActivity, getBroadcast and getService so each intent passes through the
 * inherited buildIntent before the pending intent is made. One shared callback serves all three
 * methods, and getInstance keeps a single instance.
 */
package com.galtanix.master.masterHips.hookimp;

import android.content.Context;
import android.content.Intent;

import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

/**
 * Pending intents for activities, broadcasts and services that name the real package are made
 * for the clone instead.
 */
public class PendingIntentHook extends BaseHook {
    private static PendingIntentHook mInstance = null;

    /**
     * The intent is argument 2 of getActivity/getBroadcast/getService(Context, int, Intent, int).
     */
    private final XC_MethodHook mPendingIntentHook = new XC_MethodHook() {
        @Override
        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
            // A null intent is passed on unchanged, so buildIntent only receives a real Intent.
            if (param.args[2] != null)
                param.args[2] = buildIntent((Intent) param.args[2]);
        }
    };

    public PendingIntentHook(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    @Override
    public void doHook() throws Throwable {
        // All three methods share the signature (Context, int, Intent, int), so one loop hooks
        // each with the same callback.
        for (String method : new String[] {"getActivity", "getBroadcast", "getService"}) {
            findAndHookMethod("android.app.PendingIntent", method, Context.class, int.class,
                    Intent.class, int.class, mPendingIntentHook);
        }
    }

    public static synchronized PendingIntentHook getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        // Synchronized so racing callers get the same instance; the load parameter of any later
        // call is ignored.
        if(mInstance == null)
            mInstance = new PendingIntentHook(loadPackageParam);

        return mInstance;
    }
}
