/*
 * Robolectric tests that drive the clone flow from end to end. Rows in CloneAppListActivity open
 * CommonInstallProgress or IMInstallProgress for a result. Those screens run a CloneInstaller,
 * whose progress and result arrive as posts to the main looper, and the list takes back the
 * returned clone. Screens are built with create() so the main looper is not run. await() then runs
 * the posted tasks one at a time and polls a condition, which lets the assertions sample the UI at
 * chosen progress points. TestApps.setUp runs before each test. joinWorkers waits for threads
 * named CloneInstaller, so any late work from a stopped installer is finished before its effects
 * are checked.
 */
package com.galtanix.master;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtanix.master.app.AppInfo;
import com.galtanix.master.app.UserCustom;
import com.galtanix.master.core.CloneInstaller;
import com.galtanix.master.core.InstallCallback;
import com.galtanix.master.db.UserCustomDbHelper;
import com.galtanix.master.ui.CloneAppListActivity;
import com.galtanix.master.ui.CommonInstallProgress;
import com.galtanix.master.ui.IMInstallProgress;
import com.galtanix.master.ui.widget.ArcProgress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app list and the clone screens as the app opens them, and CloneInstaller beneath them. */
@RunWith(RobolectricTestRunner.class)
public class CloneScreensTest {
    /**
     * The Robolectric application, used as the context for intents, the cache directory and the
     * package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApps.setUp();
    }

    /** Uncloned launchable apps are listed; the hint shows and goes after a while; back finishes. */
    @Test
    public void listShowsUnclonedAppsAndHint() throws Exception {
        // a.x and b.y are both installed, but b.y is also stored as a clone, so only a.x may get a
        // row.
        TestApps.install("a.x", "Alpha", 10);
        TestApps.install("b.y", "Beta", 10);
        TestApps.storeClone("b.y");
        CloneAppListActivity list = openList();
        assertEquals(View.GONE, list.findViewById(R.id.clone_loading_view).getVisibility());
        View row = row(list, "a.x");
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.item_app_name)).getText().toString());
        // The version text only has to contain 2.1 rather than equal it, so any prefix or suffix
        // the row adds is accepted.
        assertTrue(((TextView) row.findViewById(R.id.item_app_version)).getText().toString().contains("2.1"));
        assertNotNull(((ImageView) row.findViewById(R.id.item_app_icon)).getDrawable());
        assertNull(row(list, "b.y"));
        View hint = list.findViewById(R.id.clone_app_list_notify);
        assertEquals(View.VISIBLE, hint.getVisibility());
        String shown = ((TextView) list.findViewById(R.id.clone_app_list_notify_txt)).getText().toString();
        // The hint is drawn from four strings, so any one of them is accepted.
        assertTrue(Arrays.asList(list.getString(R.string.clone_app_list_hint1), list.getString(R.string.clone_app_list_hint2),
                list.getString(R.string.clone_app_list_hint3), list.getString(R.string.clone_app_list_hint4)).contains(shown));
        // Five seconds of main-looper time is more than the hint's own hide delay, so it must be
        // GONE afterwards without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, hint.getVisibility());
        list.findViewById(R.id.clone_app_list_back).performClick();
        assertTrue(list.isFinishing());
    }

    /** With every launchable app cloned (the app itself is one) the empty view shows; close hides the hint at once. */
    @Test
    public void emptyListAndHintClose() throws Exception {
        // No other app is installed in this test, so cloning the application itself leaves nothing
        // to list.
        TestApps.storeClone(app.getPackageName());
        CloneAppListActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.clone_empty_linear).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.clone_all_list).getVisibility());
        View hint = list.findViewById(R.id.clone_app_list_notify);
        assertEquals(View.VISIBLE, hint.getVisibility());
        list.findViewById(R.id.clone_app_list_notify_close).performClick();
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void cloneButtonOpensTheScreenOfThePackage() throws Exception {
        // The first package is routed to IMInstallProgress and every other package to
        // CommonInstallProgress; both are checked from the same list.
        TestApps.install("com.tencent.mm", "WeChat", 10);
        TestApps.install("a.x", "Alpha", 10);
        CloneAppListActivity list = openList();
        assertEquals(IMInstallProgress.class.getName(), clickClone(list, "com.tencent.mm").getComponent().getClassName());
        assertEquals(CommonInstallProgress.class.getName(), clickClone(list, "a.x").getComponent().getClassName());
    }

    /**
     * The common screen: progress drives digits, arc and stages; the clone comes back, the screen
     * stays until back, and the list drops the row and passes the clone on.
     */
    @Test
    public void commonScreenClonesAndListPassesCloneOn() throws Exception {
        // A 300 000-byte source gives the copy enough chunks for the 50 percent state to be
        // sampled before the result arrives.
        TestApps.install("a.x", "Alpha", 300_000);
        CloneAppListActivity list = openList();
        // The row count before cloning; after the result it must be exactly one lower.
        int rows = list.<ListView>findViewById(R.id.clone_app_list).getCount();
        Intent intent = clickClone(list, "a.x");
        CommonInstallProgress screen = create(CommonInstallProgress.class, intent);
        // The tens digit showing 5 with the ones digit at 0 means exactly 50 percent, which the
        // arc value must match at the same moment.
        await(() -> digit(screen, R.id.clone_progress_imageView_tens) == R.drawable.repack_percent_num_5);
        assertEquals(R.drawable.repack_percent_num_0, digit(screen, R.id.clone_progress_imageView_ones));
        assertEquals(50, arc(screen.findViewById(R.id.clone_progress_arc_progress)));
        assertNotNull(screen.findViewById(R.id.clone_progress_app_icon_cloning).getAnimation()); // stage 20
        await(() -> shadowOf(screen).getResultCode() == Activity.RESULT_FIRST_USER);
        // The clone file has the same length as the source, 300 000 bytes, so the whole APK was
        // copied.
        assertEquals(300_000, CloneInstaller.cloneApkFile("a.x").length());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.clone_progress_app_cloning).getVisibility()); // 80
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clone_progress_app_icon_tag).getVisibility()); // 100
        // The digit images and the arc are checked separately because the ones digit ends on 9
        // while the arc reaches 100.
        assertEquals(R.drawable.repack_percent_num_9, digit(screen, R.id.clone_progress_imageView_ones));
        assertEquals(100, arc(screen.findViewById(R.id.clone_progress_arc_progress)));
        // A further second of looper time shows that success does not close the screen by itself;
        // only back finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("a.x_cm", clone(result).getPackageName());

        // Hands the screen's result to the list as the framework would for REQUEST_CLONE_APP; two
        // seconds of looper time let the list drop the cloned row.
        shadowOf(list).receiveResult(intent, Activity.RESULT_FIRST_USER, result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(rows - 1, list.<ListView>findViewById(R.id.clone_app_list).getCount());
        assertNull(row(list, "a.x"));
        // On back, the list returns the clone it received to its own caller with the same result
        // code.
        list.onBackPressed();
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(list).getResultCode());
        assertEquals("a.x_cm", clone(shadowOf(list).getResultIntent()).getPackageName());
    }

    /** The WeChat screen: installer progress sets its digits and stages, then the chat runs to stage 130. */
    @Test
    public void imScreenClonesAndRunsTheChat() throws Exception {
        // 200 000 bytes, again large enough to catch the 50 percent state.
        TestApps.install("com.tencent.mm", "WeChat", 200_000);
        Intent intent = clickClone(openList(), "com.tencent.mm");
        IMInstallProgress screen = create(IMInstallProgress.class, intent);
        await(() -> digit(screen, R.id.im_clone_progress_imageView_tens) == R.drawable.repack_percent_num_5);
        assertEquals(R.drawable.repack_percent_num_0, digit(screen, R.id.im_clone_progress_imageView_ones));
        await(() -> shadowOf(screen).getResultCode() == Activity.RESULT_FIRST_USER);
        // The clone's package name is the source's package with _cm appended.
        assertEquals("com.tencent.mm_cm", clone(shadowOf(screen).getResultIntent()).getPackageName());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.parallel_wc_app_sub).getVisibility()); // 100
        TextView chat = screen.findViewById(R.id.parallel_wc_app_chat);
        // Each chatStep advances 1.5 s of main-looper time. The four steps show, in turn, the
        // bubble appearing, its text being set, the bubble hidden and the app name shown.
        chatStep();
        assertEquals(View.VISIBLE, chat.getVisibility());
        chatStep();
        assertEquals("多谢老板！", chat.getText().toString());
        chatStep();
        assertEquals(View.INVISIBLE, chat.getVisibility()); // exploded
        chatStep();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.parallel_wc_app_name).getVisibility()); // 130
        screen.findViewById(R.id.im_clone_progress_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A caller's custom name and icon are shown, given to the clone and saved. */
    @Test
    public void customNameAndIconAreSaved() throws Exception {
        TestApps.install("a.x", "Alpha", 10);
        // A 4x4 PNG written to the cache directory is used as the custom icon; only its path is
        // passed to the screen.
        File icon = new File(app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent is built by hand rather than from the list so that cus_name and cus_icon_path
        // can be added next to the clone_app AppInfo.
        Intent intent = new Intent(app, CommonInstallProgress.class)
                .putExtra("clone_app", AppInfo.of(app.getPackageManager(), "a.x"))
                .putExtra("cus_name", "Work").putExtra("cus_icon_path", icon.getPath());
        CommonInstallProgress screen = create(CommonInstallProgress.class, intent);
        // The custom name shows on the screen from the start, before any progress.
        assertEquals("Work", screen.<TextView>findViewById(R.id.clone_progress_app_name).getText().toString());
        await(() -> shadowOf(screen).getResultCode() == Activity.RESULT_FIRST_USER);
        assertEquals("Work", clone(shadowOf(screen).getResultIntent()).getName());
        // The saved record is keyed by the clone's package, a.x_cm, not the source's.
        UserCustom saved = UserCustomDbHelper.getInstance().loadUserCustom("a.x_cm");
        assertEquals("Work", saved.getCustomName());
        assertNotNull(saved.getCustomIcon());
    }

    /** Each percent 0..100 in turn on the main thread, then the clone; stop() removes a begun copy, reports nothing. */
    @Test
    public void installerReportsEachPercentAndStopRemovesTheCopy() throws Exception {
        String source = TestApps.install("a.x", "Alpha", 200_000).sourceDir;
        List<Integer> progress = new ArrayList<>();
        List<Object> results = new ArrayList<>();
        // A success adds the returned object and a failure adds null, so results.size() counts
        // every report of either kind.
        InstallCallback callback = (ok, obj) -> results.add(ok ? obj : null);
        // The progress listener asserts that it runs on the main looper. Because await runs these
        // posts on the test thread, a call from the worker would fail the test there.
        CloneInstaller.create(callback, p -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            progress.add(p);
        }, source, null, null).start();
        await(() -> !results.isEmpty());
        // 101 entries, one for each percent from 0 to 100 inclusive, in ascending order with no
        // repeats.
        assertEquals(101, progress.size());
        for (int i = 0; i <= 100; i++) {
            assertEquals(i, (int) progress.get(i));
        }
        assertEquals("a.x_cm", ((AppInfo) results.get(0)).getPackageName());

        File copy = CloneInstaller.cloneApkFile("a.x");
        // Deleting the first copy lets the later exists() check show whether the stopped installer
        // wrote anything.
        assertTrue(copy.delete());
        // The second installer shares the same callback and progress list, so any report from it
        // would raise the counts checked below.
        CloneInstaller stopped = CloneInstaller.create(callback, progress::add, source, null, null);
        stopped.stop(); // before its first chunk, so the test does not race the copy
        stopped.start();
        // The worker thread is joined first and then the looper is idled, so anything it posted
        // has run before the assertions.
        joinWorkers();
        TestApps.idle();
        assertFalse(copy.exists());
        // Still one result and 101 progress entries: the stopped installer reported neither
        // success, failure nor progress.
        assertEquals(1, results.size());
        assertEquals(101, progress.size());
    }

    /** An unreadable source APK fails on both screens: the error shows, no clone is stored, no result. */
    @Test
    public void unreadableSourceFails() throws Exception {
        // Deleting the installed APK makes reading the source fail with FileNotFoundException.
        assertTrue(new File(TestApps.install("com.tencent.mm", "WeChat", 10).sourceDir).delete());
        CloneAppListActivity list = openList();
        for (Class<? extends Activity> type : Arrays.asList(CommonInstallProgress.class, IMInstallProgress.class)) {
            // setClass redirects the same list request to each screen type in turn, so both share
            // the failure path.
            Activity screen = create(type, clickClone(list, "com.tencent.mm").setClass(app, type));
            TextView error = screen.findViewById(R.id.clone_progress_hint_err_detail);
            // Waits for any error text first; its content is checked afterwards.
            await(() -> error.length() > 0);
            assertTrue(error.getText().toString().contains("FileNotFoundException"));
            // The failed attempt leaves no clone file behind, and the screen keeps the default
            // RESULT_CANCELED.
            assertFalse(CloneInstaller.cloneApkFile("com.tencent.mm").exists());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        }
    }

    /** An app no longer installed: no installer, no crash; the screen still asks on back and OK closes it. */
    @Test
    public void appNotFoundStartsNoInstaller() throws Exception {
        TestApps.install("a.x", "Alpha", 10);
        AppInfo gone = AppInfo.of(app.getPackageManager(), "a.x");
        // Renaming the parcelled app to an uninstalled package means the screen cannot find it.
        gone.setPackageName("gone.app");
        for (Class<? extends Activity> type : Arrays.asList(CommonInstallProgress.class, IMInstallProgress.class)) {
            // setup() runs the whole lifecycle through resume, which must not crash for a missing
            // app.
            Activity screen = Robolectric.buildActivity(type, new Intent(app, type).putExtra("clone_app", gone)).setup().get();
            screen.onBackPressed();
            // notify_dialog_button2 confirms leaving, as in the stop test below, and
            // notify_dialog_button1 cancels.
            dialogButton(R.id.notify_dialog_button2).performClick();
            assertTrue(screen.isFinishing());
        }
        joinWorkers();
        // Not even the parent directory of the clone file exists for gone.app, so no installer
        // began a copy.
        assertFalse(CloneInstaller.cloneApkFile("gone.app").getParentFile().exists());
    }

    /** Back while cloning asks; cancel keeps cloning to its result, after which back closes at once. */
    @Test
    public void backWhileCloningCancelKeepsCloning() throws Exception {
        TestApps.install("a.x", "Alpha", 10);
        Intent intent = clickClone(openList(), "a.x");
        CommonInstallProgress screen = create(CommonInstallProgress.class, intent);
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel only closes the dialog; the await below proves the installer still delivers its
        // result.
        dialogButton(R.id.notify_dialog_button1).performClick();
        assertFalse(dialog.isShowing());
        await(() -> shadowOf(screen).getResultCode() == Activity.RESULT_FIRST_USER);
        // After success the screen stays open until back is pressed again, and that press closes
        // it without a dialog.
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** OK in the dialog, or the screen's destruction, stops the installer; no result follows. */
    @Test
    public void okOrDestroyWhileCloningStopsTheInstaller() throws Exception {
        TestApps.install("com.tencent.mm", "WeChat", 10);
        CloneAppListActivity list = openList();
        for (Class<? extends Activity> type : Arrays.asList(CommonInstallProgress.class, IMInstallProgress.class)) {
            Activity screen = create(type, clickClone(list, "com.tencent.mm").setClass(app, type));
            screen.onBackPressed();
            dialogButton(R.id.notify_dialog_button2).performClick();
            assertTrue(screen.isFinishing());
            // create().destroy() ends a second screen before the looper runs, which checks that
            // destruction alone stops its installer.
            Activity destroyed = Robolectric.buildActivity(type, clickClone(list, "com.tencent.mm").setClass(app, type))
                    .create().destroy().get();
            // Joining the workers and idling the looper let any late result land before both
            // result codes are checked.
            joinWorkers();
            TestApps.idle();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(destroyed).getResultCode());
        }
    }

    /** Creates the screen without running the main looper: the installer's posts wait for await(). */
    private static <T extends Activity> T create(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).create().get();
    }

    private static CloneAppListActivity openList() {
        // setup() runs create through resume, and idle lets the list finish loading before its
        // rows are read.
        CloneAppListActivity list = Robolectric.buildActivity(CloneAppListActivity.class).setup().get();
        TestApps.idle();
        return list;
    }

    /** The list row of pkg, or null when the list shows none. */
    private static View row(CloneAppListActivity list, String pkg) {
        ListView view = list.findViewById(R.id.clone_app_list);
        // Child index i equals adapter position i only while the first visible row is position 0,
        // which holds for these short lists that are never scrolled.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (pkg.equals(((AppInfo) view.getItemAtPosition(i)).getPackageName())) {
                return view.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row's clone button; returns the screen opened for REQUEST_CLONE_APP with that app. */
    private static Intent clickClone(CloneAppListActivity list, String pkg) {
        row(list, pkg).findViewById(R.id.item_app_clone).performClick();
        // Takes the next recorded start-for-result and checks both its request code and the app it
        // carries.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CloneAppListActivity.REQUEST_CLONE_APP, started.requestCode);
        assertEquals(pkg, ((AppInfo) started.intent.getParcelableExtra("clone_app")).getPackageName());
        return started.intent;
    }

    private static AppInfo clone(Intent result) {
        return result.getParcelableExtra("cloned_app");
    }

    private static View dialogButton(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static int digit(Activity screen, int id) {
        Drawable shown = ((ImageView) screen.findViewById(id)).getDrawable();
        // Returns the resource id the shown drawable was created from, or 0 when there is none, so
        // it can be compared with R.drawable ids.
        return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
    }

    private static int arc(View arc) throws ReflectiveOperationException {
        // Reads the private progress field of ArcProgress by reflection, so renaming that field
        // breaks this helper.
        Field progress = ArcProgress.class.getDeclaredField("progress");
        progress.setAccessible(true);
        return progress.getInt(arc);
    }

    private static void chatStep() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** Runs the main looper's due tasks one at a time until done; the installer posts from its own thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // A ten-second wall-clock limit; the assert fails the test with "timed out" once it
        // passes.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // When nothing is due, sleeps 2 ms so the worker can post. Otherwise it runs a single
            // task, so the condition is rechecked after each one and intermediate UI states can be
            // caught.
            if (main.isIdle()) {
                Thread.sleep(2);
            } else {
                main.runOneTask();
            }
        }
    }

    private static void joinWorkers() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Installer threads are found by their name, CloneInstaller, and each is joined for at
            // most 10 s.
            if ("CloneInstaller".equals(thread.getName())) {
                thread.join(10_000);
            }
        }
    }
}
