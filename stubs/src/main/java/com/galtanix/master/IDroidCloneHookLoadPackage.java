package com.galtanix.master;

import com.galtanix.master.callbacks.XC_LoadPackage;

/**
 * Stand-in for the hook engine's API (the engine is not rebuilt here): what a module implements to
 * be called when the engine loads a package into a process.
 */
public interface IDroidCloneHookLoadPackage {
    void handleLoadPackage(XC_LoadPackage.LoadPackageParam loadPackageParam) throws Throwable;
}
