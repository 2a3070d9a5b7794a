/*
 * Holds a callback for calls whose first argument is a context and whose third is an intent, plus
 * the list of QQ clone package names. doHook only checks the loaded package against that list and
 * logs when it is not included.
 */
package com.galtanix.master.masterHips.hookimp;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;
import com.galtanix.master.masterHips.helper.UtilsImp;

import java.util.HashSet;

public class ForQQ  extends  BaseHook{
    private static final String TAG = ForQQ.class.getSimpleName();
    private static final HashSet<String> mPackageList = new HashSet<String>(5);
    static {
        mPackageList.add("com.tencent.mobileqq_cm");
        mPackageList.add("com.tencent.qqlite_cm");
        mPackageList.add("com.tencent.minihd.qq_cm");
    }
    /**
     * A ContextThemeWrapper argument leaves the call untouched. An Application is replaced by its
     * base context. A non-null intent at index 2 is then moved from the real package to the clone
     * through UtilsImp.buildIntent.
     */
    private final XC_MethodHook getBroadcastHook = new XC_MethodHook() {
        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
            Object context = param.args[0];
            if(context instanceof ContextThemeWrapper)
                return;

            if(context instanceof  Application) {
                param.args[0] = ((Application)context).getBaseContext();
                Log.d(TAG, "new param" + param.args[0].getClass().getName());
            }
            Intent intent = (Intent)param.args[2];
            if(intent != null) {
                param.args[2] = UtilsImp.buildIntent(intent, mRealPackageName, mPackageName);
            }
        }
    };

    private static ForQQ mInstance = null;
    public ForQQ(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    @Override
    public void doHook() throws Throwable {
        // Compares the raw load parameter name, which includes the "_cm" suffix, against the list.
        if(!mPackageList.contains(mLoadPackageParam.packageName)){
            Log.d(TAG, "current package is not mobile qq");
            return;
        }
    }

    public static synchronized ForQQ getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if(mInstance == null)
            mInstance = new ForQQ(loadPackageParam);

        return mInstance;
    }
}
