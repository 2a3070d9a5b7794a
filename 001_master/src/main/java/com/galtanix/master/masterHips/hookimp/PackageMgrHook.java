package com.galtanix.master.masterHips.hookimp;

import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

/**
 * Package lookups of the real package name answer for the clone, which is the package that is
 * installed: getPackageInfo, getApplicationInfo and getLaunchIntentForPackage.
 */
public class PackageMgrHook extends BaseHook {
    private static final String PACKAGE_MANAGER = "android.app.ApplicationPackageManager";
    private static PackageMgrHook mInstance = null;

    /**
     * The package name is argument 0 of each hooked lookup.
     */
    private final XC_MethodHook mPackageNameHook = new XC_MethodHook() {
        @Override
        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
            if (mRealPackageName.equals(param.args[0]))
                param.args[0] = mPackageName;
        }
    };

    public PackageMgrHook(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    @Override
    public void doHook() throws Throwable {
        findAndHookMethod(PACKAGE_MANAGER, "getPackageInfo", String.class, int.class, mPackageNameHook);
        findAndHookMethod(PACKAGE_MANAGER, "getApplicationInfo", String.class, int.class, mPackageNameHook);
        findAndHookMethod(PACKAGE_MANAGER, "getLaunchIntentForPackage", String.class, mPackageNameHook);
    }

    /**
     * Singleton; the first loadPackageParam wins.
     */
    public static synchronized PackageMgrHook getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if(mInstance == null)
            mInstance = new PackageMgrHook(loadPackageParam);

        return mInstance;
    }
}
