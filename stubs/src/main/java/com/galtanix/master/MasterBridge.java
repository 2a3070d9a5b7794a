package com.galtanix.master;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the hook engine's API (the engine is not rebuilt here): hookMethod records the
 * callbacks of each member, log prints, and invoke plays the engine's side of a call to a hooked
 * member, since nothing here patches the runtime.
 */
public final class MasterBridge {
    private static final Map<Member, List<XC_MethodHook>> sHooks = new HashMap<>();

    private MasterBridge() {
    }

    public static void log(String text) {
        System.out.println(text);
    }

    public static synchronized XC_MethodHook.Unhook hookMethod(Member hookMethod, XC_MethodHook callback) {
        sHooks.computeIfAbsent(hookMethod, m -> new ArrayList<>()).add(callback);
        return new XC_MethodHook.Unhook();
    }

    /**
     * Calls a member as the engine would once it is hooked: the before-callbacks in the order they
     * were hooked, the original by reflection (newInstance for a Constructor) unless a callback set
     * a result, then the after-callbacks. Returns the result; a throw of the original is rethrown.
     */
    public static Object invoke(Member method, Object thisObject, Object... args) throws Throwable {
        List<XC_MethodHook> callbacks;
        synchronized (MasterBridge.class) {
            callbacks = new ArrayList<>(sHooks.getOrDefault(method, List.of()));
        }
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        for (XC_MethodHook callback : callbacks) {
            callback.beforeHookedMethod(param);
        }
        if (!param.returnEarly) {
            ((AccessibleObject) method).setAccessible(true);
            try {
                param.setResult(method instanceof Constructor
                        ? ((Constructor<?>) method).newInstance(param.args)
                        : ((Method) method).invoke(param.thisObject, param.args));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        for (XC_MethodHook callback : callbacks) {
            callback.afterHookedMethod(param);
        }
        return param.getResult();
    }
}
