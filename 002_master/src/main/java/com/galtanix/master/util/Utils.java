/*
 * Small static helpers. The three dp/px methods hand off to DisplayUtils at the system display
 * density. drawableToBitmap either returns a BitmapDrawable's own bitmap or draws the drawable
 * onto a new one. isNetworkAvailable asks the connectivity service, reached through the context
 * that App provides.
 */
package com.galtanix.master.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galtanix.master.app.App;

/**
 * Small helpers: the other names of the dp/px conversion, drawable to bitmap, and the network
 * check.
 */
public class Utils {

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    /**
     * The int is widened to float and the result rounded, so at density 2 a value of 3 px gives
     * 1.5 and then 2 dp.
     */
    public static int px2dp(int px) {
        return DisplayUtils.pxToDp(px);
    }

    /** A BitmapDrawable's own bitmap, any other drawable drawn at its size (at least 1 px). */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The returned bitmap is the drawable's own object, so recycling or changing it affects
        // the drawable as well.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1, as a ColorDrawable does, and createBitmap
        // rejects sizes below 1, so each side is clamped to at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing service and the absence of an active network give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
