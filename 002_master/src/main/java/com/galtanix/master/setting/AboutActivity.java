/*
 * Shows the About screen, with a back button that finishes the activity. The version line is
 * filled from the installed package's versionName through the app_version format string.
 */
package com.galtanix.master.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtanix.master.R;
import com.galtanix.master.ui.BaseActivity;

/**
 * About screen: back, and the app's version name from its package info.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.app_about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The app looks up its own package, so the lookup should find it. If it throws anyway,
        // only the stack trace is printed and the version view keeps the text from the layout.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.app_about_version)).setText(getString(R.string.app_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
