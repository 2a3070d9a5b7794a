/*
 * Click handler that closes the clone app list screen by finishing the activity it was given.
 */
package com.galtanix.master.ui;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final CloneAppListActivity activity;

    FinishOnClickListener(CloneAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
