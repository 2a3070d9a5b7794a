package com.galtanix.master.ui;

import android.content.Intent;
import android.widget.Toast;

import com.galtanix.master.R;
import com.galtanix.master.ui.recycler.CloneAdapter;

/**
 * Grid item actions: a tap starts the clone's launch intent (a toast when the system has none),
 * the delete badge opens the delete popup.
 */
class CloneAdapterListener implements CloneAdapter.AdapterListener {
    final MainActivity owner;

    CloneAdapterListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        String pkg = owner.cloneItems.get(position).appInfo.getPackageName();
        Intent launch = owner.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch == null) {
            Toast.makeText(owner, R.string.app_toast_err_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        owner.startActivity(launch);
    }

    @Override
    public void onItemDelete(int position) {
        owner.showDeletePopup(position);
    }
}
