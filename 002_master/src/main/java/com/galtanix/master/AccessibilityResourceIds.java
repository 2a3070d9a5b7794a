/*
 * Holds a single integer identifier constant under the accessibility install/uninstall name.
 */
package com.galtanix.master;

public final class AccessibilityResourceIds {

    public static final int opt_install_uninstall_accessibility = 2131099648;

}
