/*
 * Rewrites broadcast traffic of the cloned app. Before ActivityManagerProxy.broadcastIntent runs,
 * the intent is moved from the real package to the clone and the required permissions are mapped.
 * Before registerReceiver runs, the caller package and the permission are mapped. doHook first
 * resolves the two binder interface classes, then hooks the signature that fits the API level.
 * Permission mapping checks a set of the clone's declared permissions, which is filled the first
 * time a lookup succeeds.
 */
package com.galtanix.master.masterHips.hookimp;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galtanix.loader.LoaderApplication;
import com.galtanix.master.XC_MethodHook;
import com.galtanix.master.callbacks.XC_LoadPackage;

import java.util.ArrayList;
import java.util.HashSet;

public class BroadcastHook extends  BaseHook{
    private static final String TAG = BroadcastHook.class.getSimpleName();
    private static final boolean DEBUG = true;

    private static BroadcastHook mInstance = null;
    private Class<?> mIntentReceiverClass = null;
    private Class<?> mIApplicationClass = null;
    /**
     * Permission names declared by the clone package plus a "_cm" marker. The set itself serves as
     * the lock.
     */
    private final HashSet<String> mPermissionsSet = new HashSet<String>(20);

    /**
     * Argument indices follow the broadcastIntent signatures below: 1 is the intent and 7 the
     * required permission. That permission is a single String before API 23 and a String[] from
     * API 23 on.
     */
    private XC_MethodHook mBroadcastHook = new XC_MethodHook() {
        @Override
        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
            try {
                param.args[1] = patch_intent((Intent)param.args[1]);
                if(mApiLevel < Build.VERSION_CODES.M) {
                    param.args[7] = patch_permission((String) param.args[7]);
                }
                else{
                    // patch_permissions returns a String[] built by toArray, or null, so the slot
                    // keeps an array of the expected runtime type.
                    param.args[7] = patch_permissions((String[])param.args[7]);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    private XC_MethodHook mReceiverHook = new XC_MethodHook() {
        @Override
        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
            if(DEBUG)
                Log.d(TAG, param.args[1].toString());

            // Index 1 is the caller package string. Only an exact match with the real name is
            // swapped for the clone name.
            param.args[1] = (param.args[1].equals(mRealPackageName)) ? mPackageName : param.args[1];
            // Index 4 is the permission in both registerReceiver signatures hooked below.
            param.args[4] = patch_permission((String)param.args[4]);
        }
    };

    public BroadcastHook(XC_LoadPackage.LoadPackageParam loadPackageParam)
    {
        super(loadPackageParam);
    }

    /**
     * Must run before any hook method below, because they pass these two classes as parameter
     * types.
     */
    private void doInit() throws Exception{
        mIntentReceiverClass = Class.forName("android.content.IIntentReceiver");
        mIApplicationClass = Class.forName("android.app.IApplicationThread");
    }

    private boolean checkPermission(String permission) {
        synchronized(mPermissionsSet){
            // A nonempty set means an earlier load succeeded. The "_cm" marker added below keeps
            // the set nonempty even when the package declares no permissions, so the package
            // manager is queried only once. After a NameNotFoundException the set stays empty and
            // the next call tries again.
            if(!mPermissionsSet.isEmpty()) {
                return mPermissionsSet.contains(permission);
            }

            try {
                Context context = LoaderApplication.getFakeContext();
                PackageManager packageManager = context.getPackageManager();
                // Reads the clone package's declared permissions through the loader's fake
                // context.
                PackageInfo info = packageManager.getPackageInfo(mPackageName, PackageManager.GET_PERMISSIONS);
                PermissionInfo[] permissionInfos = info.permissions;
                if(permissionInfos != null) {
                    for(PermissionInfo p : permissionInfos){
                        mPermissionsSet.add(p.name);
                    }
                }
                mPermissionsSet.add("_cm");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch(NullPointerException e){
                e.printStackTrace();
            }

            return mPermissionsSet.contains(permission);
        }
    }

    private String patch_permission(String permission){
        String result = permission;
        String new_permission;
        if(!TextUtils.isEmpty(permission)) {
            new_permission = permission;
            if(permission.startsWith(mPackageName)) {
                new_permission = permission.replace(mPackageName, mRealPackageName);
            }
            // With mPackageName com.a_cm and mRealPackageName com.a, com.a_cm.PUSH is first mapped
            // to com.a.PUSH. If the clone declares com.a.PUSH_cm, that name is returned; otherwise
            // com.a.PUSH is. A null or empty permission is returned as it is.
            if(checkPermission(new_permission + "_cm"))
                result = new_permission + "_cm";
            else
                result = new_permission;
        }
        return result;
    }

    /**
     * Maps each element with patch_permission. A null array stays null, and any exception during
     * the loop gives null.
     */
    private Object [] patch_permissions(String [] permissions){
        if(permissions == null)
            return null;

        ArrayList<String> rets = new ArrayList<String>();
        try {
            for (String permission : permissions) {
                rets.add(patch_permission(permission));
            }
            return rets.toArray(new String[0]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  null;
    }

    private Intent patch_intent(Intent intent){
        return  (intent == null) ? null : buildIntent(intent);
    }

    /**
     * Oldest signature, with no userId.
     */
    protected  void broadcastIntent_hook_0_15(){
        findAndHookMethod("android.app.ActivityManagerProxy",
                "broadcastIntent", mIApplicationClass, // caller
                Intent.class,// intent
                String.class, //resolvedType
                mIntentReceiverClass, //resultTo
                int.class, //resultCode
                String.class, //resultData
                Bundle.class, //map
                String.class, //requiredPermission
                boolean.class, //serialized
                boolean.class,//sticky
                mBroadcastHook
        );
    }

    /**
     * Same as the previous signature plus a trailing int userId.
     */
    protected  void broadcastIntent_hook_16_17(){
        findAndHookMethod("android.app.ActivityManagerProxy",
                "broadcastIntent", mIApplicationClass, // caller
                Intent.class, // intent
                String.class, //resolvedType
                mIntentReceiverClass, //resultTo
                int.class, //resultCode
                String.class, //resultData
                Bundle.class, //map
                String.class, //requiredPermission
                boolean.class, //serialized
                boolean.class, //sticky
                int.class, // userId
                mBroadcastHook
        );
    }

    /**
     * Adds an int appOp after requiredPermission.
     */
    protected  void broadcastIntent_hook_18_22(){
        findAndHookMethod("android.app.ActivityManagerProxy",
                "broadcastIntent", mIApplicationClass, // caller
                Intent.class, // intent
                String.class, //resolvedType
                mIntentReceiverClass, //resultTo
                int.class, //resultCode
                String.class, //resultData
                Bundle.class, //map
                String.class, //requiredPermission
                int.class, //appOp
                boolean.class, //serialized
                boolean.class, //sticky
                int.class, // userId
                mBroadcastHook
        );
    }

    /**
     * requiredPermission becomes String[] and a Bundle options follows appOp. mBroadcastHook picks
     * its cast from mApiLevel, not from the signature, so the two must agree.
     */
    protected  void broadcastIntent_hook_23(){
        findAndHookMethod("android.app.ActivityManagerProxy",
                "broadcastIntent", mIApplicationClass, // caller
                Intent.class, // intent
                String.class, //resolvedType
                mIntentReceiverClass, //resultTo
                int.class, //resultCode
                String.class, //resultData
                Bundle.class, //map
                String[].class, //requiredPermission
                int.class, //appOp
                Bundle.class, // options
                boolean.class, //serialized
                boolean.class, //sticky
                int.class, // userId
                mBroadcastHook
        );
    }

    protected  void registerReceiver_hook_14_16(){
        findAndHookMethod("android.app.ActivityManagerProxy",
                "registerReceiver", mIApplicationClass, // caller
                String.class,
                mIntentReceiverClass, //receiver
                IntentFilter.class, //filter
                String.class, //permission
                mReceiverHook
        );
    }

    protected  void registerReceiver_hook_17(){
        findAndHookMethod("android.app.ActivityManagerProxy",
                "registerReceiver", mIApplicationClass, // caller
                String.class,
                mIntentReceiverClass, //receiver
                IntentFilter.class, //filter
                String.class, //permission
                int.class,
                mReceiverHook
        );
    }

    private  void doHookSendBroadcast(){
        // API 15 and below uses the oldest signature, 16–17 the userId one, 18–22 the appOp one,
        // and anything else the API 23 signature.
        if(mApiLevel <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            broadcastIntent_hook_0_15();
        else if(mApiLevel <= Build.VERSION_CODES.JELLY_BEAN_MR1 && mApiLevel >= Build.VERSION_CODES.JELLY_BEAN)
            broadcastIntent_hook_16_17();
        else if(mApiLevel <= Build.VERSION_CODES.LOLLIPOP_MR1 && mApiLevel >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            broadcastIntent_hook_18_22();
        else
            broadcastIntent_hook_23();

        // API 16 and below uses the five-argument registerReceiver; later levels use the one with
        // an extra int.
        if(mApiLevel <= Build.VERSION_CODES.JELLY_BEAN)
            registerReceiver_hook_14_16();
        else
            registerReceiver_hook_17();
    }

    @Override
    public  void doHook() throws Throwable
    {
        try {
            doInit();
            doHookSendBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first parameter passed in fixes the package names for the whole process.
     */
    public static synchronized BroadcastHook getInstance(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if(mInstance == null)
            mInstance = new BroadcastHook(loadPackageParam);

        return mInstance;
    }
}
