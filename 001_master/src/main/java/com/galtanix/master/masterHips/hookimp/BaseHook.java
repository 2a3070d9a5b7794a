/*
 * Common base for the feature hooks. It takes the package name and class loader from the load
 * parameters and derives the real package name by cutting off the clone suffix. It offers hook and
 * intent-rewrite helpers bound to that loader and those two names, and subclasses put their hooks
 * in doHook.
 */
package com.galtanix.master.masterHips.hookimp;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.galtanix.master.callbacks.XC_LoadPackage;
import com.galtanix.master.masterHips.helper.UtilsImp;

public abstract class BaseHook {
    private final static String TAG = BaseHook.class.getSimpleName();
    protected  XC_LoadPackage.LoadPackageParam mLoadPackageParam = null;
    protected  ClassLoader mClassLoader = null;
    /**
     * Read once at construction; subclasses choose hook signatures by it.
     */
    protected int mApiLevel = Build.VERSION.SDK_INT;
    protected String mPackageName;
    protected String mRealPackageName;

    public BaseHook(XC_LoadPackage.LoadPackageParam loadPackageParam){
        mLoadPackageParam = loadPackageParam;
        if(mLoadPackageParam != null){
            mPackageName = mLoadPackageParam.packageName;
            mClassLoader = mLoadPackageParam.classLoader;
        }
        // Keeps everything before the last "_cm": com.example_cm gives com.example. The name must
        // contain "_cm", or lastIndexOf returns -1 and substring throws. With a null or empty
        // name, mRealPackageName stays null.
        if(!TextUtils.isEmpty(mPackageName))
            mRealPackageName = mPackageName.substring(0, mPackageName.lastIndexOf("_cm"));

        Log.d(TAG, "package name:"+mPackageName + " ===> " + mRealPackageName);
    }

    protected  void findAndHookMethod(String className, String methodName, Object... parameterTypesAndCallback) {
        UtilsImp.findAndHookMethod(className, mClassLoader, methodName, parameterTypesAndCallback);
    }

    protected  void findAndHookConstructor(String className, Object... parameterTypesAndCallback) {
        UtilsImp.findAndHookConstructor(className, mClassLoader, parameterTypesAndCallback);
    }

    /**
     * Notice: intent must be in original scope, not within the new package
     */
    protected Intent buildIntent(Intent intent){
        return UtilsImp.buildIntent(intent, mRealPackageName, mPackageName);
    }

    public abstract void doHook() throws Throwable;
    
}
