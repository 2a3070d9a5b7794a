package com.galtanix.master.setting;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.galtanix.master.R;
import com.galtanix.master.ui.BaseActivity;

/**
 * Settings screen: the auto-install switch shows whether AutoInstallService is enabled and opens
 * the system's accessibility settings, where the user turns it on or off.
 */
public class SettingActivity extends BaseActivity {
    private ImageView autoInstallSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        autoInstallSwitch = (ImageView) findViewById(R.id.setting_accessibility_auto_switch);
        autoInstallSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume: the user comes back here from the system settings.
        autoInstallSwitch.setImageResource(AutoInstallService.isServiceEnabled(this)
                ? R.drawable.common_switch_on : R.drawable.common_switch_off);
    }
}
