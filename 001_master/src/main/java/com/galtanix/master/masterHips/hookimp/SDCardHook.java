package com.galtanix.master.masterHips.hookimp;

import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gives the clone its own external folders: a path under Android/data/<real> or Android/obb/<real>
 * made by a File constructor is mapped to Android/data/<clone> or Android/obb/<clone>.
 */
public class SDCardHook extends BaseHook {
    private static SDCardHook mInstance = null;
    private Pattern mRealFolder;

    /**
     * Hooks File(String), File(String, String) and File(File, String). The folders are often built
     * one segment at a time (parent ".../Android/data", child "<real>"), so the child is mapped as
     * part of the whole path and the parent on its own.
     */
    private final XC_MethodHook mFileHook = new XC_MethodHook() {
        @Override
        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
            Object[] args = param.args;
            int last = args.length - 1;
            if (args[last] == null)
                return;
            String parent = (last == 0 || args[0] == null) ? "" : args[0].toString();
            String new_parent = patch_path(parent);
            args[last] = patch_path(parent + "/" + args[last]).substring(new_parent.length() + 1);
            if (!new_parent.equals(parent))
                args[0] = (args[0] instanceof File) ? new File(new_parent) : new_parent;
        }
    };

    public SDCardHook(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    /**
     * Replaces the real package name where it is a whole segment right after Android/data/ or
     * Android/obb/ (one slash or two, as a parent ending in / meets the joining one); the clone's
     * own paths never match, so mapping twice changes nothing.
     */
    private String patch_path(String path) {
        return mRealFolder.matcher(path).replaceAll(Matcher.quoteReplacement(mPackageName));
    }

    @Override
    public void doHook() throws Throwable {
        mRealFolder = Pattern.compile("(?<=(?:^|/)Android/(?:data|obb)//?)"
                + Pattern.quote(mRealPackageName) + "(?=/|$)");
        findAndHookConstructor("java.io.File", String.class, mFileHook);
        findAndHookConstructor("java.io.File", String.class, String.class, mFileHook);
        findAndHookConstructor("java.io.File", File.class, String.class, mFileHook);
    }

    /**
     * Singleton; the first loadPackageParam wins.
     */
    public static synchronized SDCardHook getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if(mInstance == null)
            mInstance = new SDCardHook(loadPackageParam);

        return mInstance;
    }
}
