package com.galtanix.master.setting;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Accessibility service that confirms the system's uninstall dialog for a clone the user chose to
 * delete here: registerUninstall remembers the app's name, and when a dialog showing that name
 * appears, its OK button is pressed once.
 */
public class AutoInstallService extends AccessibilityService {
    private static final Set<String> pendingUninstalls = new HashSet<>();

    /** True when this service is among the enabled accessibility services of the secure settings. */
    public static boolean isServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName self = new ComponentName(context, AutoInstallService.class);
        for (String service : enabled.split(":")) {
            if (self.equals(ComponentName.unflattenFromString(service))) {
                return true;
            }
        }
        return false;
    }

    public static void registerUninstall(String appName, Context context) {
        synchronized (pendingUninstalls) {
            pendingUninstalls.add(appName);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AccessibilityNodeInfo root = event.getSource();
        if (root == null) {
            return;
        }
        synchronized (pendingUninstalls) {
            for (String name : pendingUninstalls) {
                if (!root.findAccessibilityNodeInfosByText(name).isEmpty() && clickOk(root)) {
                    pendingUninstalls.remove(name);
                    return;
                }
            }
        }
    }

    private boolean clickOk(AccessibilityNodeInfo root) {
        List<AccessibilityNodeInfo> buttons = root.findAccessibilityNodeInfosByText(getString(android.R.string.ok));
        for (AccessibilityNodeInfo button : buttons) {
            if (button.isClickable()) {
                return button.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }
}
