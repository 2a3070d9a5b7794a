/*
 * Checks LoadedApkHelper against the LoadedApk held by the running Robolectric application, read
 * from that application's mLoadedApk field. The helper must report the same package, application
 * info and class loader as the application itself.
 */
package com.galtanix.master.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoadedApkHelperTest {

    @Test
    public void readsTheRunningLoadedApk() {
        Application app = RuntimeEnvironment.getApplication();
        // mLoadedApk is not public, so it is read by reflection.
        Object apk = ReflectionHelpers.getField(app, "mLoadedApk");
        // getInnerClass must resolve the very class the platform uses, or the helper would read
        // fields of another class.
        assertSame(LoadedApkHelper.getInnerClass(), apk.getClass());
        LoadedApkHelper helper = new LoadedApkHelper(apk);
        assertEquals(app.getPackageName(), helper.getPackageName());
        assertEquals(app.getPackageName(), helper.getApplicationInfo().packageName);
        // assertSame: the helper must return the loader instance itself, not one equal to it.
        assertSame(app.getClassLoader(), helper.getClassLoader());
        // The platform loads code only for an app flagged as having some.
        assertEquals((app.getApplicationInfo().flags & ApplicationInfo.FLAG_HAS_CODE) != 0, helper.checkIncludeCode());
    }
}
