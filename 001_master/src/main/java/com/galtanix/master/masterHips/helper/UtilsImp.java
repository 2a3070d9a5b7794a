/*
 * Static helpers shared by the hook classes. buildIntent copies an intent and moves its package
 * and component from the real package name to the cloned one. The findAndHook methods resolve a
 * method or constructor, attach an XC_MethodHook callback through DroidCloneHelpers and
 * MasterBridge, and print failures instead of throwing them.
 */
package com.galtanix.master.masterHips.helper;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.galtanix.master.DroidCloneHelpers;
import com.galtanix.master.MasterBridge;
import com.galtanix.master.XC_MethodHook;

import java.lang.reflect.Member;

public class UtilsImp {
    private static final String TAG = UtilsImp.class.getSimpleName();

    /**
     * Only fields equal to realPackageName are rewritten. With realPackageName com.a and
     * packageName com.a_cm, the component com.a/com.a.Main becomes com.a_cm/com.a.Main: the class
     * name is kept. An intent aimed at any other package comes back as an unchanged copy.
     */
    public static Intent buildIntent(Intent intent, String realPackageName, String packageName){
        Intent new_intent = new Intent(intent);

        String intent_package = intent.getPackage();
        if(intent_package != null && intent_package.equals(realPackageName))
            new_intent.setPackage(packageName);

        ComponentName componentName = intent.getComponent();
        if(componentName != null) {
            String component_package = componentName.getPackageName();
            if (component_package != null && component_package.equals(realPackageName)) {
                String component_class = intent.getComponent().getClassName();
                new_intent.setClassName(packageName, component_class);
            }

            // Logs only when the intent has a component, whether or not it was rewritten.
            Log.d(TAG, "new intent => " + new_intent.toString());
        }
        return new_intent;
    }

    public static void findAndHookMethod(String className, ClassLoader classLoader, String methodName, Object... parameterTypesAndCallback) {
        try {
            DroidCloneHelpers.findAndHookMethod(className, classLoader, methodName, parameterTypesAndCallback);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Constructor version of findAndHookMethod. The last vararg must be the callback. The ones
     * before it are parameter types, given either as a Class or as a class name that is resolved
     * with the target class's loader.
     */
    private static XC_MethodHook.Unhook findAndHookConstructorE(String className, ClassLoader classLoader,
                                                              Object... parameterTypesAndCallback) {
        int length = parameterTypesAndCallback.length;
        if (length == 0 || !(parameterTypesAndCallback[length-1] instanceof XC_MethodHook)) {
            throw new IllegalArgumentException("no callback defined");
        }

        Class<?>[] parameterClasses = null;
        // Walks backwards, so the first non-callback element it meets sets the array size to i+1.
        // For (String.class, Throwable.class, cb), the length is 3: cb at index 2 is skipped and
        // two slots are allocated at index 1.
        for(int i = parameterTypesAndCallback.length-1; i >= 0; i--) {
            Object type = parameterTypesAndCallback[i];
            if (type == null) {
                throw new DroidCloneHelpers.ClassNotFoundError("parameter type must not be null", null);
            }

            // is the argument a callback?
            if (type instanceof XC_MethodHook)
                continue;

            // parameterClasses has only as many elements as parameterTypesAndCallback to avoid
            // having to copy them - we will ignore the rest anyway
            if (parameterClasses == null)
                parameterClasses = new Class<?>[i+1];

            if (type instanceof Class)
                parameterClasses[i] = (Class<?>) type;
            else if (type instanceof String)
                parameterClasses[i] = DroidCloneHelpers.findClass((String) type, DroidCloneHelpers.findClass(className, classLoader).getClassLoader());
            else {
                throw new DroidCloneHelpers.ClassNotFoundError("parameter type must either be specified as Class or String", null);
            }
        }

        // if there are no arguments for the method
        if (parameterClasses == null)
            parameterClasses = new Class<?>[0];

        XC_MethodHook callback = (XC_MethodHook) parameterTypesAndCallback[length-1];
        Member m = DroidCloneHelpers.findConstructorExact(DroidCloneHelpers.findClass(className, classLoader), parameterClasses);
        return MasterBridge.hookMethod(m, callback);
    }

    /**
     * Only Exceptions are caught and printed, so a constructor missing on this platform does not
     * stop the hooks that follow.
     */
    public static void findAndHookConstructor(String className, ClassLoader classLoader, Object... parameterTypesAndCallback) {
        try {
            findAndHookConstructorE(className, classLoader, parameterTypesAndCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
