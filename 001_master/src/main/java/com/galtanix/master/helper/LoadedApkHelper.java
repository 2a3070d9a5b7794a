/*
 * Wraps an object of the platform's loaded-package class and reads its package name, class loader,
 * application info and mIncludeCode flag through reflective calls on DroidCloneHelpers.
 * getInnerClass finds out which class that is on the running platform: it tries
 * android.app.LoadedApk first and then ActivityThread$PackageInfo.
 */
package com.galtanix.master.helper;

import android.content.pm.ApplicationInfo;

import com.galtanix.master.DroidCloneHelpers;
import com.galtanix.master.MasterBridge;

public class LoadedApkHelper {
    /**
     * The wrapped object is held untyped. Each getter casts the reflective result to the type it
     * returns.
     */
    private Object m_apkInfo;

    public LoadedApkHelper(Object src){
        m_apkInfo = src;
    }

    public String getPackageName(){
        return (String)DroidCloneHelpers.callMethod(m_apkInfo, "getPackageName");
    }

    public ClassLoader getClassLoader(){
        return (ClassLoader) DroidCloneHelpers.callMethod(m_apkInfo, "getClassLoader");
    }

    public ApplicationInfo getApplicationInfo(){
        return (ApplicationInfo) DroidCloneHelpers.callMethod(m_apkInfo, "getApplicationInfo");
    }

    /**
     * Returns null, after logging, when neither class name resolves, so callers must handle a null
     * class.
     */
    public static Class<?> getInnerClass(){
        Class<?> clazz = null;
        try {
            clazz = Class.forName("android.app.LoadedApk");
        } catch (ClassNotFoundException e) {
            try {
                clazz = Class.forName("android.app.ActivityThread$PackageInfo");
            } catch (ClassNotFoundException e1) {
                MasterBridge.log("Neither android.app.LoadedApk or android.app.ActivityThread$PackageInfo");
            }
        }
        return clazz;
    }

    public boolean checkIncludeCode(){
        return DroidCloneHelpers.getBooleanField(m_apkInfo, "mIncludeCode");
    }

}
