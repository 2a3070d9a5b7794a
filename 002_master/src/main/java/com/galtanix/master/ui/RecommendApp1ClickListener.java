package com.galtanix.master.ui;

import android.view.View;

import com.galtanix.master.app.AppInfo;

/**
 * A recommendation's clone button: opens the clone screen of its app for result, so the clone
 * comes back to MainActivity.onActivityResult.
 */
class RecommendApp1ClickListener implements View.OnClickListener {
    final MainActivity owner;
    final AppInfo app;

    RecommendApp1ClickListener(MainActivity owner, AppInfo app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        CloneAppListActivity.startCloneScreen(owner, app);
    }
}
