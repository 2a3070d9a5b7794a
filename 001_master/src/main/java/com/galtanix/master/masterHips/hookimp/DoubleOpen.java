package com.galtanix.master.masterHips.hookimp;

import android.content.Context;

import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

/**
 * Lets the clone open its own content providers: an authority that begins with the real package
 * name is mapped to the clone's, e.g. "a.b.files" to "a.b_cm.files".
 */
public class DoubleOpen extends BaseHook {
    private static DoubleOpen mInstance = null;

    /**
     * The authority is argument 1 of the resolver's acquireProvider(Context, String) and
     * acquireUnstableProvider(Context, String), which every query, insert and client goes through.
     */
    private final XC_MethodHook mAcquireProviderHook = new XC_MethodHook() {
        @Override
        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
            String authority = (String) param.args[1];
            // Only the whole name or a name followed by '.' counts, so the clone's own
            // authorities ("a.b_cm...") and other packages ("a.bc...") are left alone.
            if (authority != null && (authority.equals(mRealPackageName)
                    || authority.startsWith(mRealPackageName + "."))) {
                param.args[1] = mPackageName + authority.substring(mRealPackageName.length());
            }
        }
    };

    public DoubleOpen(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    @Override
    public void doHook() throws Throwable {
        findAndHookMethod("android.app.ContextImpl$ApplicationContentResolver", "acquireProvider",
                Context.class, String.class, mAcquireProviderHook);
        findAndHookMethod("android.app.ContextImpl$ApplicationContentResolver", "acquireUnstableProvider",
                Context.class, String.class, mAcquireProviderHook);
    }

    /**
     * Singleton; the first loadPackageParam wins.
     */
    public static synchronized DoubleOpen getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if(mInstance == null)
            mInstance = new DoubleOpen(loadPackageParam);

        return mInstance;
    }
}
