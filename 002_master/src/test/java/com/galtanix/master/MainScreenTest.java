/*
 * Robolectric tests of MainActivity, reached through SplashActivity with the clone agreement
 * already accepted. start() builds Splash, passes its next started intent to a new MainActivity
 * and idles while data loads. It then measures and lays out the RecyclerView at 1080x1920 by hand,
 * so findViewByPosition returns item views; tests that change the data call layout() again.
 * Helpers read names, icons and visibilities from that laid-out grid. drag() feeds synthetic touch
 * events to the grid to drive the long-press reorder. Installed apps and stored clones come from
 * TestApps.
 */
package com.galtanix.master;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtanix.master.app.App;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.app.AppPreferences;
import com.galtanix.master.db.UserCustomDbHelper;
import com.galtanix.master.setting.AutoInstallService;
import com.galtanix.master.ui.CloneAppListActivity;
import com.galtanix.master.ui.MainActivity;
import com.galtanix.master.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main grid reached from SplashActivity as the app does: stored clones, tap to launch,
 * long-press reorder, delete, recommendations, clone results and the add views.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestApps.setUp();
        // The clone_agreement preference is set to true before any screen is built, so every test
        // starts with it accepted.
        AppPreferences.getInstance().putBoolean("clone_agreement", true);
    }

    /** Splash opens Main; Main is started with Splash's intent, loaded, and its grid laid out. */
    private ActivityController<MainActivity> start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApps.idle();
        // Main is built from the intent Splash started, so anything Splash puts in it reaches Main
        // as in the app.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        // Idling here lets Main finish loading the stored clones and recommendations before the
        // views are checked.
        TestApps.idle();
        layout(main.get());
        return main;
    }

    private static void layout(Activity main) {
        RecyclerView grid = main.findViewById(R.id.main_recycler_view);
        // An explicit measure and layout at 1080x1920 gives the grid its item views before any
        // item is looked up.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    private static View item(Activity main, int position) {
        RecyclerView grid = main.findViewById(R.id.main_recycler_view);
        // Returns null for a position that is not laid out; every helper assumes all items fit
        // within 1080x1920.
        return grid.getLayoutManager().findViewByPosition(position);
    }

    /** The names the grid shows, in adapter order. */
    private static String names(Activity main) {
        RecyclerView grid = main.findViewById(R.id.main_recycler_view);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Names are joined with single spaces and trimmed, so two items give, for example,
            // "Alpha Mine".
            names.append(((TextView) item(main, i).findViewById(R.id.item_app_name)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    private static int visibility(Activity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /** Touch at the centre of view (shifted right by dx), dispatched to the grid. */
    private static void touch(Activity main, int action, View at, int dx) {
        long now = SystemClock.uptimeMillis();
        // getX and getY are the item's position in the grid, so the point lands at the item's
        // centre in grid coordinates, shifted by dx.
        MotionEvent e = MotionEvent.obtain(now, now, action,
                at.getX() + at.getWidth() / 2f + dx, at.getY() + at.getHeight() / 2f, 0);
        main.findViewById(R.id.main_recycler_view).dispatchTouchEvent(e);
        e.recycle();
    }

    /** Presses item 0 for ms (then pauses and resumes the screen if asked), moves over item 1, lifts. */
    private static void drag(ActivityController<MainActivity> main, int ms, boolean pause) {
        View from = item(main.get(), 0);
        View to = item(main.get(), 1);
        touch(main.get(), MotionEvent.ACTION_DOWN, from, 0);
        // The hold time decides whether the press turns into a drag. In the test below, 700 ms
        // leaves the order unchanged and 760 ms reorders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        if (pause) {
            // Pausing and resuming between the press and the move must leave the order as it was,
            // as the test asserts.
            main.pause().resume();
        }
        // The grid takes over the gesture on the first move and follows the next.
        touch(main.get(), MotionEvent.ACTION_MOVE, to, 10);
        touch(main.get(), MotionEvent.ACTION_MOVE, to, 10);
        touch(main.get(), MotionEvent.ACTION_UP, to, 10);
        // The drop changes the adapter, so the looper is idled and the grid laid out again before
        // items are read.
        TestApps.idle();
        layout(main.get());
    }

    private static Drawable icon(Activity main, int position) {
        return ((ImageView) item(main, position).findViewById(R.id.item_app_icon)).getDrawable();
    }

    @Test
    public void gridShowsStoredClonesWithSourceOrCustomLook() throws Exception {
        TestApps.install("com.taobao.taobao", "Taobao", 10);
        TestApps.install("a.b", "Alpha", 10);
        // The grid must show this exact ColorDrawable object, not a copy, as a.b's icon.
        Drawable alphaIcon = new ColorDrawable(0xff00ff00);
        shadowOf(app.getPackageManager()).setApplicationIcon("a.b", alphaIcon);
        TestApps.storeClone("a.b");
        TestApps.storeClone("com.taobao.taobao");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A custom record for the clone package gives the name Mine and a 7x7 PNG, so the grid
        // shows Mine and a bitmap 7 px wide.
        UserCustomDbHelper.getInstance().saveUserCustom("com.taobao.taobao_cm", "Mine", png.toByteArray(), null);

        MainActivity main = start().get();

        // Alpha comes first and Mine second, matching the order in which the clones were stored.
        assertEquals("Alpha Mine", names(main));
        assertSame(alphaIcon, icon(main, 0));
        assertEquals(7, ((BitmapDrawable) icon(main, 1)).getBitmap().getWidth());
        assertEquals(View.VISIBLE, visibility(main, R.id.main_cloned_ll));
        assertEquals(View.GONE, visibility(main, R.id.main_cloned_ll_empty));
        assertEquals(View.GONE, visibility(main, R.id.main_loading_cloned_app));
        assertEquals(View.GONE, visibility(main, R.id.rec_loading_view));
        // The only installed preset is cloned already: no recommendation, the add view instead.
        assertEquals(View.VISIBLE, visibility(main, R.id.main_common_add));
        assertEquals(View.GONE, visibility(main, R.id.main_top_part));
    }

    @Test
    public void emptyStoreShowsEmptyViewAndBothAddViewsOpenTheCloneListForResult() {
        MainActivity main = start().get();

        assertEquals(View.VISIBLE, visibility(main, R.id.main_cloned_ll_empty));
        assertEquals(View.GONE, visibility(main, R.id.main_cloned_ll));
        assertEquals(View.GONE, visibility(main, R.id.main_loading_cloned_app));
        // Each add view is visible when the store is empty, and each starts the app list for
        // REQUEST_CLONE_APP.
        for (int id : new int[]{R.id.main_clone_add, R.id.main_common_add}) {
            assertEquals(View.VISIBLE, visibility(main, id));
            main.findViewById(id).performClick();
            ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(CloneAppListActivity.REQUEST_CLONE_APP, request.requestCode);
            assertEquals(CloneAppListActivity.class.getName(), request.intent.getComponent().getClassName());
        }
    }

    @Test
    public void tapStartsTheCloneOrToastsWhenItHasNoLaunchIntent() throws Exception {
        TestApps.install("a.b", "Alpha", 10);
        // Installing a.b_cm gives the first clone something to launch. c.d has neither its source
        // nor a clone installed, so tapping it must start nothing and show the error toast.
        TestApps.install("a.b_cm", "Alpha clone", 10);
        TestApps.storeClone("a.b");
        TestApps.storeClone("c.d");
        MainActivity main = start().get();

        item(main, 0).performClick();
        // The launched component is the clone package with its Main activity, as TestApps
        // registers it.
        assertEquals(new ComponentName("a.b_cm", "a.b_cm.Main"), shadowOf(main).getNextStartedActivity().getComponent());
        item(main, 1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.app_toast_err_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDragsAnItemAndTheDropKeepsTheOrder() throws Exception {
        for (String pkg : new String[]{"a.a", "a.b", "a.c"}) {
            TestApps.install(pkg, pkg, 10);
            TestApps.storeClone(pkg);
        }
        ActivityController<MainActivity> main = start();

        drag(main, 700, false);
        assertEquals("a.a a.b a.c", names(main.get()));
        drag(main, 760, true);
        assertEquals("a.a a.b a.c", names(main.get()));
        // A plain 760 ms press over item 1 swaps the first two items, so a.a now follows a.b.
        drag(main, 760, false);
        assertEquals("a.b a.a a.c", names(main.get()));
        assertEquals(0, ShadowToast.shownToastCount()); // no lift was taken as a tap

        RecyclerView grid = main.get().findViewById(R.id.main_recycler_view);
        // The wrapper adapter is captured before destruction so that its item count can still be
        // checked afterwards.
        RecyclerView.Adapter wrapper = grid.getAdapter();
        // Destroying the screen detaches the adapter and item animator from the grid and empties
        // the wrapper adapter.
        main.pause().stop().destroy();
        assertNull(grid.getAdapter());
        assertNull(grid.getItemAnimator());
        assertEquals(0, wrapper.getItemCount());
    }

    @Test
    public void deleteBadgeOpensPopupWhoseButtonUninstallsTheClone() throws Exception {
        TestApps.install("a.b", "Alpha", 10);
        TestApps.storeClone("a.b");
        MainActivity main = start().get();
        // pendingUninstalls is a private static set on AutoInstallService; it is read by
        // reflection and cleared so that entries from earlier runs do not affect the check.
        Field field = AutoInstallService.class.getDeclaredField("pendingUninstalls");
        field.setAccessible(true);
        Set<?> pending = (Set<?>) field.get(null);
        pending.clear();

        for (boolean enabled : new boolean[]{false, true}) {
            // The secure setting lists enabled accessibility services. An empty value turns
            // AutoInstallService off; its flattened component name turns it on.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    enabled ? new ComponentName(app, AutoInstallService.class).flattenToString() : "");
            item(main, 0).findViewById(R.id.item_app_delete).performClick();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            TextView text = popup.getContentView().findViewById(R.id.press_popup_menu_delete_txt);
            assertEquals("Delete Alpha", text.getText().toString());

            popup.getContentView().findViewById(R.id.press_popup_menu_delete).performClick();
            Intent uninstall = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
            // The uninstall request targets the clone package a.b_cm, not the source package.
            assertEquals("package:a.b_cm", uninstall.getDataString());
            assertFalse(popup.isShowing());
            // The clone's name is queued for automatic uninstall only when the service is enabled.
            assertEquals(enabled, pending.contains("Alpha"));
        }
    }

    @Test
    public void upToThreeUnclonedPresetsAreRecommendedAndEachButtonClonesItsApp() throws Exception {
        int[][] slots = {
                {R.id.main_recommend_app_1, R.id.main_recommend_app_1_name, R.id.main_recommend_app_1_btn},
                {R.id.main_recommend_app_2, R.id.main_recommend_app_2_name, R.id.main_recommend_app_2_btn},
                {R.id.main_recommend_app_3, R.id.main_recommend_app_3_name, R.id.main_recommend_app_3_btn}};
        // Each round installs one more preset, taken in presetPackages order, and starts fresh
        // Splash and Main screens, so round n has n uncloned presets installed.
        for (int n = 1; n <= 4; n++) {
            TestApps.install(App.presetPackages[n - 1], "P" + n, 10);
            MainActivity main = start().get();
            assertEquals(View.VISIBLE, visibility(main, R.id.main_top_part));
            assertEquals(View.GONE, visibility(main, R.id.main_common_add));
            for (int i = 0; i < 3; i++) {
                // Slots beyond the number of installed presets are INVISIBLE rather than GONE, so
                // they keep their space. With four presets installed, all three slots show.
                assertEquals(i < n ? View.VISIBLE : View.INVISIBLE, visibility(main, slots[i][0]));
                if (i < n) {
                    assertEquals("P" + (i + 1), ((TextView) main.findViewById(slots[i][1])).getText().toString());
                    // Each button starts the app list for REQUEST_CLONE_APP, carrying the preset
                    // from that same slot as clone_app.
                    main.findViewById(slots[i][2]).performClick();
                    ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
                    assertEquals(CloneAppListActivity.REQUEST_CLONE_APP, request.requestCode);
                    AppInfo clone = request.intent.getParcelableExtra("clone_app");
                    assertEquals(App.presetPackages[i], clone.getPackageName());
                }
            }
        }
    }

    /** Two clones made in one visit of the app list, which hands back only the last: the grid shows both. */
    @Test
    public void clonesOfOneListVisitJoinTheGridAndLeaveTheRecommendations() throws Exception {
        TestApps.install(App.presetPackages[1], "P2", 10);
        TestApps.install(App.presetPackages[2], "P3", 10);
        ActivityController<MainActivity> screen = start();
        MainActivity main = screen.get();

        main.findViewById(R.id.main_clone_add).performClick();
        // Main is paused while the list would be in front, and the clones are stored during that
        // pause.
        screen.pause();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        TestApps.storeClone(App.presetPackages[1]);
        TestApps.storeClone(App.presetPackages[2]);
        // The result carries only the second clone, built as the preset's AppInfo with _cm
        // appended to its package.
        AppInfo last = AppInfo.of(app.getPackageManager(), App.presetPackages[2]);
        last.setPackageName(App.presetPackages[2] + "_cm");
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_FIRST_USER, new Intent().putExtra("cloned_app", last));
        screen.resume();
        TestApps.idle();
        layout(main);

        // Both stored clones appear, so the grid reflects the store rather than only the clone
        // that was returned.
        assertEquals("P2 P3", names(main));
        assertEquals(View.VISIBLE, visibility(main, R.id.main_cloned_ll));
        assertEquals(View.GONE, visibility(main, R.id.main_cloned_ll_empty));
        assertEquals(View.VISIBLE, visibility(main, R.id.main_common_add));
        // With both installed presets cloned, no recommendation is left, so the common add view
        // replaces the top part.
        assertEquals(View.GONE, visibility(main, R.id.main_top_part));
    }
}
