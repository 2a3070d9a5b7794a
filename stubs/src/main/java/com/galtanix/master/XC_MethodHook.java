package com.galtanix.master;

import java.lang.reflect.Member;

/**
 * Stand-in for the hook engine's API (the engine is not rebuilt here): the callback a module hooks
 * on a member. MasterBridge.invoke runs beforeHookedMethod, the original unless a result was set,
 * then afterHookedMethod.
 */
public abstract class XC_MethodHook {

    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
    }

    /** One call of a hooked member: its arguments can be changed, or its result set. */
    public static final class MethodHookParam {
        public Member method;
        public Object thisObject;
        public Object[] args;
        private Object result;
        boolean returnEarly;

        /** Set before the call, the original is skipped and this is returned. */
        public void setResult(Object result) {
            this.result = result;
            returnEarly = true;
        }

        public Object getResult() {
            return result;
        }
    }

    /** Handle of an installed hook, as MasterBridge.hookMethod returns it. */
    public static final class Unhook {
        Unhook() {
        }
    }
}
