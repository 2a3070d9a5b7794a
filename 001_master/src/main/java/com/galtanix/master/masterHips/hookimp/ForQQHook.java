/*
 * For the QQ clone packages only, hooks the SocketTimeoutException constructors taking (String)
 * and (String, Throwable). Each callback logs and sets a null result before the constructor runs.
 * Any other package just gets a log line.
 */
package com.galtanix.master.masterHips.hookimp;

import android.util.Log;

import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

import java.util.HashSet;

public class ForQQHook extends BaseHook {
    private static final String TAG = ForQQHook.class.getSimpleName();
    private static final HashSet<String> mPackageList = new HashSet<String>(5);
    static {
        mPackageList.add("com.tencent.mobileqq_cm");
        mPackageList.add("com.tencent.qqlite_cm");
        mPackageList.add("com.tencent.minihd.qq_cm");
    }

    private static ForQQHook mInstance = null;
    public ForQQHook(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    @Override
    public void doHook() throws Throwable {
        // Uses the suffixed clone name, so the real QQ package names never match.
        if(!mPackageList.contains(mLoadPackageParam.packageName)){
            Log.d(TAG, "current package is not mobile qq");
        } else {
            // This matches the single-String constructor. It is hooked first: where the (String,
            // Throwable) one is missing (a desktop JVM), that lookup throws an Error.
            findAndHookConstructor("java.net.SocketTimeoutException", String.class, new XC_MethodHook() {

                // The super call runs first, then the null result is set.
                protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                    super.beforeHookedMethod(param);
                    Log.e(TAG, "beforeHook  1 SocketTimeoutException");
                    param.setResult(null);
                }
            });
            // Each overload needs its own hook. This one matches the (String, Throwable)
            // constructor; other constructors are not hooked.
            findAndHookConstructor("java.net.SocketTimeoutException", String.class, Throwable.class, new XC_MethodHook() {

                protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
                    super.beforeHookedMethod(param);
                    Log.e(TAG, "beforeHook SocketTimeoutException");
                    param.setResult(null);
                }
            });


       }
    }

    public static synchronized ForQQHook getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if(mInstance == null)
            mInstance = new ForQQHook(loadPackageParam);

        return mInstance;
    }
}
