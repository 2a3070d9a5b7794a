/*
 * Tests what SplashActivity does on a first run and on later runs, and the stored custom names and
 * icons. On a first run Splash opens the agreement screen, and only agreeing with the box ticked
 * sets the clone_agreement preference and opens Main. Once that preference is set, Splash opens
 * Main with a splashRecCheck extra saying whether an installed preset app without a clone is
 * recommended. The last test saves, updates, loads and deletes one row through UserCustomDbHelper.
 */
package com.galtanix.master;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtanix.master.app.AppPreferences;
import com.galtanix.master.app.UserCustom;
import com.galtanix.master.db.UserCustomDbHelper;
import com.galtanix.master.ui.AgreementActivity;
import com.galtanix.master.ui.MainActivity;
import com.galtanix.master.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Splash to the agreement or the main screen, and the stored custom names and icons. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApps.setUp();
    }

    /** Starts Splash as the launcher does and returns the screen it opens. */
    private static Intent splashNext() {
        // Splash must finish itself after it has started the next screen, which the caller then
        // checks.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApps.idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunAgreesOnlyWithTheBoxTicked() {
        Intent next = splashNext();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        Activity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();

        // Without the box ticked, agreeing shows the hint toast, starts nothing and leaves the
        // preference false.
        agreement.findViewById(R.id.agreement_agree_btn).performClick();
        assertEquals(agreement.getString(R.string.declaration_uncheck_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(agreement).getNextStartedActivity());
        assertFalse(AppPreferences.getInstance().getBoolean("clone_agreement", false));

        ((CheckBox) agreement.findViewById(R.id.agreement_agree_check)).setChecked(true);
        agreement.findViewById(R.id.agreement_agree_btn).performClick();
        assertTrue(AppPreferences.getInstance().getBoolean("clone_agreement", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void laterRunRecommendsAnInstalledPresetNotYetCloned() throws Exception {
        // Skips the agreement, so Splash goes straight to Main.
        AppPreferences.getInstance().putBoolean("clone_agreement", true);
        TestApps.install("com.tencent.mm", "WeChat", 10);
        // The first preset package now has a clone on disk, so it must not be recommended. The
        // second is installed without a clone and fills slot 1.
        TestApps.storeClone("com.tencent.mm");
        TestApps.install("com.taobao.taobao", "Taobao", 10);
        // A distinct drawable lets assertSame prove that the slot shows the package manager's own
        // icon object.
        Drawable icon = new ColorDrawable(0xff00ff00);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.taobao.taobao", icon);

        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("splashRecCheck", false));
        // Only create is run; the test expects the recommendation to be filled by then.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).create().get();
        assertEquals("Taobao", ((TextView) main.findViewById(R.id.main_recommend_app_1_name)).getText().toString());
        assertSame(icon, ((ImageView) main.findViewById(R.id.main_recommend_app_1_icon)).getDrawable());
    }

    @Test
    public void laterRunWithoutPresetInstalledRecommendsNothing() {
        AppPreferences.getInstance().putBoolean("clone_agreement", true);
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Passing true as the default means a missing extra would fail, so Splash must send the
        // extra with the value false.
        assertFalse(next.getBooleanExtra("splashRecCheck", true));
    }

    @Test
    public void customNameIconAndActivityAreSavedUpdatedLoadedAndDeleted() {
        UserCustomDbHelper db = UserCustomDbHelper.getInstance();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG, so its width can be checked after the round trip through the database.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        db.saveUserCustom("a.b_cm", "Mine", png.toByteArray(), "a.b.Main");
        // A second save for the same key updates one row; the null icon and activity must keep the
        // earlier values.
        assertEquals(1, db.saveUserCustom("a.b_cm", "Other", null, null));

        UserCustom custom = db.loadUserCustom("a.b_cm");
        assertEquals("Other", custom.getCustomName());
        // The name is the new one, while the activity and the 4-pixel icon remain from the first
        // save.
        assertEquals("a.b.Main", custom.getLaunchActivity());
        assertEquals(4, ((BitmapDrawable) custom.getCustomIcon()).getBitmap().getWidth());

        // Deleting removes one row, after which loading that key returns null.
        assertEquals(1, db.deleteUserCustom("a.b_cm"));
        assertNull(db.loadUserCustom("a.b_cm"));
    }
}
