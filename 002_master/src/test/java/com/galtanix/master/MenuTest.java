/*
 * Checks the main screen's title-bar menu under Robolectric: a test starts MainActivity, opens the
 * popup, taps one entry and checks the screen it started, or the toast or dialog it showed. The
 * plugin, setting and about tests go through open, which also requires each screen's back control
 * to finish it. The update tests choose the outcome through the network state and a system
 * property holding the latest version. The last test feeds a dialog event to the auto-install
 * service; a shadow lets the service find the dialog's nodes by their text.
 */
package com.galtanix.master;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityRecord;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtanix.master.setting.AboutActivity;
import com.galtanix.master.setting.AutoInstallService;
import com.galtanix.master.setting.SettingActivity;
import com.galtanix.master.ui.MainActivity;
import com.galtanix.master.ui.plugin.PluginActivity;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's title-bar menu: plugin, settings, about and the update check; the auto-install service. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Activity main;

    /**
     * Clears the app's singletons and static selection left by an earlier test and makes AsyncTask
     * background work run at once.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApps.setUp();
    }

    /**
     * System properties outlive a test in the same JVM, so a version set here would otherwise leak
     * into later tests.
     */
    @After
    public void tearDown() {
        System.clearProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY);
    }

    /**
     * setup runs create, start and resume; idling the main looper then delivers posted work before
     * the test reads any view.
     */
    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApps.idle();
    }

    /** Opens the menu from the title bar, taps an entry and returns the screen it started. */
    private Intent pick(int entry) {
        // Opening the menu must hide the title-bar dot, which the newer-version test shows visible
        // beforehand.
        main.findViewById(R.id.main_titlebar_menu_button).performClick();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.main_titlebar_menu_button_dot).getVisibility());
        // The popup sits outside the activity's views, so it is taken from the application's
        // shadow as the latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(entry).performClick();
        assertFalse(menu.isShowing());
        // Null when the entry started no activity, as with the update check.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the controller rather than the activity so a caller can keep driving the lifecycle,
     * as the setting test does.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> screen, int entry, int back) {
        startMain();
        Intent next = pick(entry);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        controller.get().findViewById(back).performClick();
        assertTrue(controller.get().isFinishing());
        return controller;
    }

    @Test
    public void pluginShowsItsEmptyView() {
        Activity plugin = open(PluginActivity.class, R.id.main_menu_item_plugin, R.id.plugin_back).get();
        assertTrue(plugin.findViewById(R.id.plugin_empty_linear).isShown());
    }

    @Test
    public void settingSwitchFollowsTheServiceAndOpensAccessibilitySettings() {
        ActivityController<SettingActivity> setting =
                open(SettingActivity.class, R.id.main_menu_item_setting, R.id.setting_back);
        ImageView autoSwitch = (ImageView) setting.get().findViewById(R.id.setting_accessibility_auto_switch);
        assertEquals(R.drawable.common_switch_off, shadowOf(autoSwitch.getDrawable()).getCreatedFromResId());
        autoSwitch.performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(setting.get()).getNextStartedActivity().getAction());

        // The setting is a colon-separated list of components with another service listed first,
        // so the switch has to find this app's service inside the list.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "x.y/.Other:com.galtanix.master/.setting.AutoInstallService");
        // The test expects the switch to re-read the setting on resume, so pausing and resuming is
        // enough to turn it on.
        setting.pause().resume();
        assertEquals(R.drawable.common_switch_on, shadowOf(autoSwitch.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity about = open(AboutActivity.class, R.id.main_menu_item_about, R.id.app_about_back).get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.app_about_version)).getText().toString());
    }

    @Test
    public void updateWithoutNetworkToasts() {
        startMain();
        // With no active network the update entry starts nothing and shows the connection error
        // toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(pick(R.id.main_menu_item_update));
        assertEquals(app.getString(R.string.cm_clone_err_5), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNewerVersionToastsNoNeed() {
        // Latest version 1 is not newer than the 1.0 that About shows, so the check ends in a
        // toast and no alert dialog.
        System.setProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY, "1");
        startMain();
        pick(R.id.main_menu_item_update);
        TestApps.idle();
        assertEquals(app.getString(R.string.main_clone_no_need_update), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionShowsTheDotsAndThePrompt() {
        // Version 2 is newer: the dot shows right after start, the menu's update dot hides once
        // tapped, and the prompt names the version.
        System.setProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY, "2");
        startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_titlebar_menu_button_dot).getVisibility());
        pick(R.id.main_menu_item_update);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.INVISIBLE, menu.getContentView().findViewById(R.id.main_menu_item_update_dot).getVisibility());
        TestApps.idle();
        assertEquals("New version: 2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    @Config(shadows = DialogNode.class)
    public void autoInstallPressesOkOnceForARememberedName() {
        // Builds a dialog with two children: a message containing the remembered name, and a
        // clickable node whose text is the platform's OK string.
        AccessibilityNodeInfo dialog = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo message = AccessibilityNodeInfo.obtain();
        message.setText("Uninstall Foo?");
        AccessibilityNodeInfo ok = AccessibilityNodeInfo.obtain();
        ok.setText(app.getString(android.R.string.ok));
        ok.setClickable(true);
        shadowOf(dialog).addChild(message);
        shadowOf(dialog).addChild(ok);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        shadowOf((AccessibilityRecord) event).setSourceNode(dialog);
        AutoInstallService service = Robolectric.setupService(AutoInstallService.class);

        // With no name registered, the service must leave the dialog alone.
        service.onAccessibilityEvent(event);
        assertTrue(shadowOf(ok).getPerformedActions().isEmpty());
        // Two identical events after registering must give exactly one click, so the second event
        // must not press OK again.
        AutoInstallService.registerUninstall("Foo", app);
        service.onAccessibilityEvent(event);
        service.onAccessibilityEvent(event);
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(ok).getPerformedActions());
    }

    /** A dialog's nodes found by their text among a node's children, as the system finds them in its window. */
    @Implements(AccessibilityNodeInfo.class)
    public static class DialogNode extends ShadowAccessibilityNodeInfo {
        @RealObject
        private AccessibilityNodeInfo node;

        /**
         * Searches only the direct children and matches a child whose text contains the query
         * (case-sensitive). In the test dialog, Foo finds the message and the OK string finds the
         * button. No match gives an empty list.
         */
        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            for (int i = 0; i < node.getChildCount(); i++) {
                if (node.getChild(i).getText().toString().contains(text)) {
                    found.add(node.getChild(i));
                }
            }
            return found;
        }
    }
}
