/*
 * Entry point run for a loaded package. It passes the package parameters to each hook singleton
 * and runs their doHook methods in a fixed order: general hooks for system, broadcasts, pending
 * intents, notifications, package manager and SD card come first, and the app-specific SSGame and
 * QQ hooks come last. The Context given to the constructor is stored but not read here.
 */
package com.galtanix.master.masterHips.active;

import android.content.Context;

import com.galtanix.master.IDroidCloneHookLoadPackage;
import com.galtanix.master.callbacks.XC_LoadPackage;
import com.galtanix.master.masterHips.hookimp.BroadcastHook;
import com.galtanix.master.masterHips.hookimp.DoubleOpen;
import com.galtanix.master.masterHips.hookimp.ForQQHook;
import com.galtanix.master.masterHips.hookimp.ForSSGame;
import com.galtanix.master.masterHips.hookimp.NotificationHook;
import com.galtanix.master.masterHips.hookimp.PackageMgrHook;
import com.galtanix.master.masterHips.hookimp.PendingIntentHook;
import com.galtanix.master.masterHips.hookimp.SDCardHook;
import com.galtanix.master.masterHips.hookimp.SystemHook;

public class LoadPackageHook implements IDroidCloneHookLoadPackage {
    private Context context;

    public LoadPackageHook(Context context) {
        this.context = context;
    }
    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam loadPackageParam) throws Throwable {

        // All hooks share one try block, so a Throwable from one doHook skips every hook after it
        // in the list. The failure is only printed and never reaches the caller.
        try {
            // The shown getInstance methods build their singleton from the first parameter they
            // receive and ignore the parameter on later calls.
            SystemHook.getInstance(loadPackageParam).doHook();
            DoubleOpen.getInstance(loadPackageParam).doHook();
            BroadcastHook.getInstance(loadPackageParam).doHook();
            PendingIntentHook.getInstance(loadPackageParam).doHook();
            NotificationHook.getInstance(loadPackageParam).doHook();
            PackageMgrHook.getInstance(loadPackageParam).doHook();

            SDCardHook.getInstance(loadPackageParam).doHook();
            ForSSGame.getInstance(loadPackageParam).doHook();
            ForQQHook.getInstance(loadPackageParam).doHook();
        }catch (Throwable t){
            t.printStackTrace();
        }

    }

}
