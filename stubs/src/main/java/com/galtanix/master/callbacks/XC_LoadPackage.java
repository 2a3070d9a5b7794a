package com.galtanix.master.callbacks;

/**
 * Stand-in for the hook engine's API (the engine is not rebuilt here): holds the parameter the
 * engine passes to handleLoadPackage.
 */
public final class XC_LoadPackage {

    private XC_LoadPackage() {
    }

    /** The loaded package: its name (a clone's, like "com.x_cm") and its class loader. */
    public static final class LoadPackageParam {
        public String packageName;
        public ClassLoader classLoader;
    }
}
