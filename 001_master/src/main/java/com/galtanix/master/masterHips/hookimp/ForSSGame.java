/*
 * In the SSGame clone only, hooks ApplicationPackageManager.getPackageInfo(String, int). When the
 * name asked for is com.tencent.mm or com.tencent.mobileqq, the callback rewrites it before the
 * lookup runs, so the query is made for a different name. Calls from other packages are not
 * hooked.
 */
package com.galtanix.master.masterHips.hookimp;

import android.util.Log;

import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

import java.util.HashSet;

public class ForSSGame extends BaseHook{
    private static final String TAG = ForSSGame.class.getSimpleName();
    private static final HashSet<String> mPackageList = new HashSet<String>(5);
    static {
        mPackageList.add("com.tencent.game.SSGame_cm");
    }

    private final XC_MethodHook hookGetPackageInfo = new XC_MethodHook() {
        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
            try {
                // Both names are matched exactly, without the clone suffix.
                String apkNameMM = "com.tencent.mm";
                String apkNameQQ = "com.tencent.mobileqq";
                String apkName = param.args[0].toString();

                if (apkName.equals(apkNameMM) || apkName.equals(apkNameQQ)) {
                    // com.tencent.mm becomes XXXcom.tencent.mm; the flags argument is passed on
                    // unchanged.
                    param.args[0] = "XXX" + apkName;
                    // The boxed Integer argument is unboxed only for logging.
                    int flag = (int) param.args[1];
                    Log.e(TAG, "ForSSGame find **************before param.args[0]: " + param.args[0] + "Flag  : " + flag);
                    apkName = param.args[0].toString();
                    // The prefixed name still contains the original, so this log runs for every
                    // rewritten call.
                    if (apkName.contains(apkNameMM) || apkName.contains(apkNameQQ)) {
                        Log.e(TAG, "ForSSGame find ************before new : " + apkName);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    private static ForSSGame mInstance = null;
    public ForSSGame(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    @Override
    public void doHook() throws Throwable {
        // Only the exact clone name com.tencent.game.SSGame_cm is hooked.
        if(!mPackageList.contains(mLoadPackageParam.packageName)){
            Log.e(TAG, "current package is not game.SSGame");
        } else {
            findAndHookMethod("android.app.ApplicationPackageManager",
                    "getPackageInfo", String.class, int.class, hookGetPackageInfo);
        }
    }

    public static synchronized ForSSGame getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if(mInstance == null)
            mInstance = new ForSSGame(loadPackageParam);

        return mInstance;
    }
}
