/*
 * Tests UtilsImp's static helpers directly, without loading a clone. One test checks that
 * buildIntent leaves an intent alone when its package is not the real one. The other checks which
 * bad argument lists findAndHookConstructor reports by throwing and which it only logs.
 */
package com.galtanix.master.masterHips.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ComponentName;
import android.content.Intent;

import com.galtanix.master.DroidCloneHelpers;
import com.galtanix.master.XC_MethodHook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsImpTest {

    @Test
    public void buildIntentLeavesOtherPackagesAlone() {
        // The package and the component's package are "com.y", not the real "com.x", so neither is
        // changed. This holds even though the class name begins with "com.x", which shows the
        // class name is not what is matched.
        Intent intent = UtilsImp.buildIntent(new Intent().setClassName("com.y", "com.x.Main").setPackage("com.y"),
                "com.x", "com.x_cm");
        assertEquals("com.y", intent.getPackage());
        assertEquals(new ComponentName("com.y", "com.x.Main"), intent.getComponent());
    }

    /** A missing callback is only logged; a null or non-type entry reaches the caller. */
    @Test
    public void findAndHookConstructorArgumentErrors() {
        ClassLoader loader = getClass().getClassLoader();
        XC_MethodHook callback = new XC_MethodHook() { };
        // There is no callback at the end, and this returns normally rather than throwing.
        UtilsImp.findAndHookConstructor("java.io.File", loader, String.class);
        // A null where a parameter type is expected is reported as ClassNotFoundError.
        assertThrows(DroidCloneHelpers.ClassNotFoundError.class,
                () -> UtilsImp.findAndHookConstructor("java.io.File", loader, null, callback));
        // An Integer is neither a Class nor a type name, so it is reported as ClassNotFoundError
        // too.
        assertThrows(DroidCloneHelpers.ClassNotFoundError.class,
                () -> UtilsImp.findAndHookConstructor("java.io.File", loader, 1, callback));
    }
}
