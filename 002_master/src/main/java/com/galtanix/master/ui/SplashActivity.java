/*
 * Shows the splash screen while a background load task runs, seeding the static clone map shared
 * with MainActivity first. openNextScreen opens the main screen and passes whether recommendations
 * are ready, or opens the agreement screen when the clone agreement preference is unset. Either
 * way it then finishes the splash, which plays its exit animation.
 */
package com.galtanix.master.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.galtanix.master.R;
import com.galtanix.master.app.App;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.app.AppPreferences;
import com.galtanix.master.ui.widget.StatusBarTintManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    private static final String TAG = SplashActivity.class.getSimpleName();

    private static final int REQUEST_UNUSED = 1;
    private final boolean enabled = false;
    SplashLoadTask loadTask;
    boolean hasRecommend;
    List<AppInfo> clonedApps = new ArrayList<>();

    final Handler handler = new Handler(new SplashMessageCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        enableTranslucentStatus();
        // Turns on encryption for analytics data before the first MobclickAgent session call in
        // onResume.
        AnalyticsConfig.enableEncrypt(true);

        if (loadTask == null) {
            // Entries go into MainActivity's static map with empty AppInfo values; putting a key
            // that already exists keeps its original place in the LinkedHashMap order.
            for (String pkg : App.presetPackages) {
                MainActivity.clonedApps.put(pkg, new AppInfo());
            }
            loadTask = new SplashLoadTask(this);
            loadTask.execute();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void enableTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarTintManager tintManager = new StatusBarTintManager(this);
            // Paints a white tint behind the translucent status bar; the navigation bar is left
            // untinted.
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.clone_white));
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(false);
        }
    }

    final void openNextScreen() {
        Intent nextIntent;
        if (AppPreferences.getInstance().getBoolean("clone_agreement", false)) {
            nextIntent = new Intent(this, MainActivity.class);
            // MainActivity reads this flag in checkRecommendFlag to skip its recommendation
            // loading view.
            nextIntent.putExtra("splashRecCheck", hasRecommend);
        } else {
            nextIntent = new Intent(this, AgreementActivity.class);
        }
        startActivity(nextIntent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the next screen, and splash_exit plays as this one leaves.
        overridePendingTransition(0, R.anim.splash_exit);
    }
}
