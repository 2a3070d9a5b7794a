/*
 * Drives the module end to end. Each test loads a clone package name through LoadPackageHook,
 * invokes a hooked platform member through MasterBridge, and checks what the hooks changed. load
 * resets every hook singleton and MasterBridge's hook table, because all tests share one class
 * loader. argsReaching records the arguments a member receives once the module's callbacks have
 * run, so members whose real body is not wanted can still be checked. Each test calls load before
 * any invocation, and its clone name decides which real name is mapped.
 */
package com.galtanix.master.masterHips.active;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galtanix.loader.LoaderApplication;
import com.galtanix.master.MasterBridge;
import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.Map;

/**
 * The module's jobs, driven as the engine drives them: load a clone package, then call hooked
 * members through the stand-in engine.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadPackageHookTest {
    /**
     * Each entry must be a simple class name in hookimp with a static mInstance field. load and
     * the first test reach them by reflection, and a wrong name fails with ClassNotFoundException.
     */
    private static final String[] HOOKS = {"SystemHook", "DoubleOpen", "BroadcastHook", "PendingIntentHook",
            "NotificationHook", "PackageMgrHook", "SDCardHook", "ForSSGame", "ForQQHook"};

    /**
     * Reads the field directly, because calling getInstance would create the singleton being
     * checked.
     */
    private static Object hook(String name) throws Exception {
        return ReflectionHelpers.getStaticField(Class.forName("com.galtanix.master.masterHips.hookimp." + name), "mInstance");
    }

    /**
     * Loads the module into a new clone process. Robolectric keeps one class loader for all tests,
     * so the hooks' singletons and the engine's hook table are emptied first, as in a new process.
     */
    private static void load(String packageName) throws Throwable {
        // The first loadPackageParam wins in every getInstance, so without this reset later loads
        // would keep the first test's clone name.
        for (String name : HOOKS)
            ReflectionHelpers.setStaticField(Class.forName("com.galtanix.master.masterHips.hookimp." + name), "mInstance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(MasterBridge.class, "sHooks")).clear();
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.packageName = packageName;
        param.classLoader = LoadPackageHookTest.class.getClassLoader();
        new LoadPackageHook(LoaderApplication.getFakeContext()).handleLoadPackage(param);
    }

    /** Calls a hooked member, its original skipped, and returns the arguments that reach it. */
    private static Object[] argsReaching(Member member, Object... args) throws Throwable {
        // A one-element array is used because the anonymous callback can capture only effectively
        // final locals, yet it must hand back a value.
        Object[][] reached = new Object[1][];
        MasterBridge.hookMethod(member, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) {
                // Copies the array so the record is not changed if the arguments are altered
                // later.
                reached[0] = param.args.clone();
                // Setting a result skips the original member, so only the arguments are observed
                // and the member's body never runs.
                param.setResult(null);
            }
        });
        // A null receiver is acceptable here, since the original never runs. If no callback ran,
        // reached[0] stays null and that is returned.
        MasterBridge.invoke(member, null, args);
        return reached[0];
    }

    private static Method getPackageInfo() throws Exception {
        // This is the concrete class that PackageMgrHook hooks, not the abstract PackageManager.
        return Class.forName("android.app.ApplicationPackageManager").getMethod("getPackageInfo", String.class, int.class);
    }

    /** Every hook runs in turn; BroadcastHook's target class is gone on SDK 35, which is only logged. */
    @Test
    public void handleLoadPackageRunsEveryHookPastBroadcastHooksMissingClass() throws Throwable {
        // Confirms that BroadcastHook's target is absent at this SDK, so load has to get past its
        // failure and still build the later hooks.
        assertThrows(ClassNotFoundException.class, () -> Class.forName("android.app.ActivityManagerProxy"));
        load("com.x_cm");
        for (String name : HOOKS)
            assertNotNull(name, hook(name));
    }

    @Test
    public void systemHookStartsServicesOfTheRealNameInTheClone() throws Throwable {
        load("com.x_cm");
        Application app = RuntimeEnvironment.getApplication();
        // The call is made on the application's base context, a ContextImpl, because that is the
        // class the service hook is installed on.
        MasterBridge.invoke(Class.forName("android.app.ContextImpl").getMethod("startService", Intent.class),
                app.getBaseContext(), new Intent().setClassName("com.x", "com.x.Sync"));
        // Robolectric records started services on the application shadow, and the recorded intent
        // is the rewritten one.
        assertEquals("com.x_cm", shadowOf(app).getNextStartedService().getComponent().getPackageName());
    }

    @Test
    public void doubleOpenMapsAuthoritiesOfTheRealName() throws Throwable {
        load("com.x_cm");
        Method acquire = Class.forName("android.app.ContextImpl$ApplicationContentResolver")
                .getDeclaredMethod("acquireUnstableProvider", Context.class, String.class);
        // "com.x.files" starts with "com.x.", so it becomes "com.x_cm" + ".files".
        assertEquals("com.x_cm.files", argsReaching(acquire, null, "com.x.files")[1]);
        // "com.xy.files" matches neither "com.x" nor "com.x." as a prefix, so it reaches the
        // member unchanged.
        assertEquals("com.xy.files", argsReaching(acquire, null, "com.xy.files")[1]);
    }

    @Test
    public void pendingIntentHookMakesThemForTheClone() throws Throwable {
        load("com.x_cm");
        PendingIntent pending = (PendingIntent) MasterBridge.invoke(PendingIntent.class.getMethod("getService",
                Context.class, int.class, Intent.class, int.class), null, LoaderApplication.getFakeContext(), 0,
                new Intent().setClassName("com.x", "com.x.Sync"), PendingIntent.FLAG_IMMUTABLE);
        // Only the package is replaced; the class name "com.x.Sync" is kept.
        assertEquals(new ComponentName("com.x_cm", "com.x.Sync"), shadowOf(pending).getSavedIntent().getComponent());
    }

    @Test
    public void notificationHookNamesTheCloneToTheService() throws Throwable {
        load("com.x_cm");
        Method enqueue = Class.forName("android.app.INotificationManager$Stub$Proxy").getMethod("enqueueNotificationWithTag",
                String.class, String.class, String.class, int.class, Notification.class, int.class);
        // Both package arguments are rewritten, while the tag, the ints and the null notification
        // pass through unchanged.
        assertArrayEquals(new Object[] {"com.x_cm", "com.x_cm", "tag", 1, null, 0},
                argsReaching(enqueue, "com.x", "com.x", "tag", 1, null, 0));
    }

    @Test
    public void packageMgrHookAnswersForTheClone() throws Throwable {
        load("com.x_cm");
        PackageManager pm = LoaderApplication.getFakeContext().getPackageManager();
        PackageInfo clone = new PackageInfo();
        clone.packageName = "com.x_cm";
        // Only the clone is installed, so the lookup of "com.x" below succeeds only through the
        // rewrite.
        shadowOf(pm).installPackage(clone);
        assertEquals("com.x_cm", ((PackageInfo) MasterBridge.invoke(getPackageInfo(), pm, "com.x", 0)).packageName);
    }

    /** Folders are built one segment at a time, so both the child and the parent are mapped. */
    @Test
    public void sdCardHookMapsTheAppFolders() throws Throwable {
        load("com.x_cm");
        Member file = File.class.getConstructor(File.class, String.class);
        // The parent does not match and stays as it is. The child is mapped as part of
        // "/sdcard/Android/data/com.x" and then cut back to "com.x_cm".
        assertEquals(new File("/sdcard/Android/data/com.x_cm"),
                MasterBridge.invoke(file, null, new File("/sdcard/Android/data"), "com.x"));
        // Here the parent itself matches and becomes ".../obb/com.x_cm". Because the original
        // argument was a File, it is replaced by a File, and the child "main.obb" is unchanged.
        assertEquals(new File("/sdcard/Android/obb/com.x_cm/main.obb"),
                MasterBridge.invoke(file, null, new File("/sdcard/Android/obb/com.x"), "main.obb"));
        // Parts that meet with a doubled slash.
        Member strings = File.class.getConstructor(String.class, String.class);
        // The trailing slash joins as "data//com.x". The pattern allows a second slash, and the
        // child becomes "com.x_cm".
        assertEquals(new File("/sdcard/Android/data/com.x_cm"),
                MasterBridge.invoke(strings, null, "/sdcard/Android/data/", "com.x"));
        // The child's leading slash gives "obb//com.x/main.obb", which maps to a child of
        // "/com.x_cm/main.obb". File then collapses the doubled slash.
        assertEquals(new File("/sdcard/Android/obb/com.x_cm/main.obb"),
                MasterBridge.invoke(strings, null, "/sdcard/Android/obb", "/com.x/main.obb"));
    }

    @Test
    public void forSSGameRenamesLookupsOfWeChat() throws Throwable {
        load("com.tencent.game.SSGame_cm");
        // Under this clone name, a lookup of that package name reaches the manager with "XXX" put
        // in front of it.
        assertEquals("XXXcom.tencent.mm", argsReaching(getPackageInfo(), "com.tencent.mm", 0)[0]);
    }

    /** The JVM has no SocketTimeoutException(String, Throwable); its lookup fails after (String) is hooked. */
    @Test
    public void forQQHookSwallowsSocketTimeoutsOfQQClonesOnly() throws Throwable {
        Member timeout = SocketTimeoutException.class.getConstructor(String.class);
        // Under this clone name the constructor's hook returns null in place of a new exception.
        load("com.tencent.mobileqq_cm");
        assertNull(MasterBridge.invoke(timeout, null, "timed out"));
        load("com.x_cm");
        // After reloading as another clone, the hook table has been cleared and this hook is not
        // installed again, so a real exception comes back.
        assertNotNull(MasterBridge.invoke(timeout, null, "timed out"));
    }

    @Test
    public void loaderApplicationIsTheProcessContext() {
        // LoaderApplication stores itself in attachBaseContext, so it is the same object
        // Robolectric created as the application.
        assertSame(RuntimeEnvironment.getApplication(), LoaderApplication.getFakeContext());
    }

    /** The real name is the clone's cut at its last "_cm"; a name without "_cm" installs nothing. */
    @Test
    public void realNameIsTheCloneNameCutAtTheLastCm() throws Throwable {
        load("com.x_cm.y_cm");
        // "com.x_cm.y_cm" cut at its last "_cm" gives the real name "com.x_cm.y". A lookup of that
        // name is therefore rewritten to the full clone name.
        assertEquals("com.x_cm.y_cm", argsReaching(getPackageInfo(), "com.x_cm.y", 0)[0]);
        load("com.x");
        // A name with no "_cm" installs no hook, so the reset singleton stays null.
        assertNull(hook("SystemHook"));
    }
}
