/*
 * Runs the module the way the hook engine would for a clone process, then calls four hooked
 * members through MasterBridge and prints what each call produced. A LoadPackageParam is built by
 * hand with a clone package name and the test's class loader, and handleLoadPackage installs the
 * hooks from it. Every later call therefore goes through those hooks, and each print sets the
 * value passed in beside the one that came back: a pending intent's saved component, a package
 * lookup, a constructed exception and a file path.
 */
package com.galtanix.master.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.galtanix.loader.LoaderApplication;
import com.galtanix.master.MasterBridge;
import com.galtanix.master.callbacks.XC_LoadPackage;
import com.galtanix.master.masterHips.active.LoadPackageHook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.SocketTimeoutException;

/**
 * Start example: plays the hook engine in the process of the clone com.tencent.mobileqq_cm. It
 * loads the module as the engine does, then calls hooked members through the stand-in engine and
 * prints what the hooks made of them. Run from the project root:
 * mvn -q test -pl 001_master -am -Dtest=HookExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HookExample {
    @Test
    public void run() throws Throwable {
        // The test application is LoaderApplication (loaderApplicationIsTheProcessContext checks
        // this), so it is attached and this is not null.
        Context context = LoaderApplication.getFakeContext();
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        // The real name is this clone name cut at its last "_cm", so the hooks treat
        // "com.tencent.mobileqq" as the real package.
        param.packageName = "com.tencent.mobileqq_cm";
        param.classLoader = HookExample.class.getClassLoader();
        // This must come before the calls below; without it they would reach the platform
        // unchanged.
        new LoadPackageHook(context).handleLoadPackage(param);

        // Example: "com.tencent.mobileqq/.Splash" is saved as
        // "com.tencent.mobileqq_cm/com.tencent.mobileqq.Splash". The package changes and the class
        // name stays, so the short form no longer abbreviates the class.
        Intent intent = new Intent().setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.Splash");
        // getActivity is static, so the receiver is null. FLAG_IMMUTABLE is there because recent
        // platform levels require a mutability flag.
        PendingIntent pending = (PendingIntent) MasterBridge.invoke(PendingIntent.class.getMethod("getActivity",
                Context.class, int.class, Intent.class, int.class), null, context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        System.out.println("PendingIntent.getActivity(" + intent.getComponent().flattenToShortString() + ") -> "
                + shadowOf(pending).getSavedIntent().getComponent().flattenToShortString());

        // Only the clone is installed in the shadow package manager. A lookup of the real name can
        // only succeed if it is rewritten to the clone's.
        PackageInfo installed = new PackageInfo();
        installed.packageName = param.packageName;
        shadowOf(context.getPackageManager()).installPackage(installed);
        // The method comes from the manager's concrete class, which is the class the package hook
        // is installed on.
        PackageInfo info = (PackageInfo) MasterBridge.invoke(context.getPackageManager().getClass()
                .getMethod("getPackageInfo", String.class, int.class), context.getPackageManager(), "com.tencent.mobileqq", 0);
        System.out.println("getPackageInfo(com.tencent.mobileqq) -> " + info.packageName);

        // Under this clone name the constructor's hook makes the call return null, so the print
        // shows null instead of an exception.
        System.out.println("new SocketTimeoutException(\"read timed out\") -> " + MasterBridge.invoke(
                SocketTimeoutException.class.getConstructor(String.class), null, "read timed out"));

        // Trace: the parent "/sdcard/Android/data" is unchanged. The joined path
        // ".../data/com.tencent.mobileqq" maps to ".../data/com.tencent.mobileqq_cm", and cutting
        // off the parent and its slash leaves the child "com.tencent.mobileqq_cm".
        File file = (File) MasterBridge.invoke(File.class.getConstructor(File.class, String.class), null,
                new File("/sdcard/Android/data"), "com.tencent.mobileqq");
        System.out.println("new File(/sdcard/Android/data, com.tencent.mobileqq) -> " + file);
    }
}
