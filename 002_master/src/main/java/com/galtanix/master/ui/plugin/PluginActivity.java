package com.galtanix.master.ui.plugin;

import android.os.Bundle;
import android.view.View;

import com.galtanix.master.R;
import com.galtanix.master.ui.BaseActivity;

/**
 * Plugin screen: a title bar with back over the empty view, since no plugin source is known.
 */
public class PluginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin);
        findViewById(R.id.plugin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
