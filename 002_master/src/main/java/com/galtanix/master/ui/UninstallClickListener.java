/*
 * Starts the system uninstall screen for the app chosen in the delete popup, then closes that
 * popup. When the auto-install service is enabled, it first registers the app name with that
 * service.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galtanix.master.app.App;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.setting.AutoInstallService;

class UninstallClickListener implements View.OnClickListener {
    final AppInfo appInfo;
    final MainActivity owner;

    UninstallClickListener(MainActivity owner, AppInfo info) {
        this.owner = owner;
        this.appInfo = info;
    }

    @Override
    public void onClick(View v) {
        if (AutoInstallService.isServiceEnabled(owner)) {
            AutoInstallService.registerUninstall(appInfo.getName(), App.getInstance());
        }
        final Intent i = new Intent(Intent.ACTION_VIEW);
        // Replaces the VIEW action set above, so the intent is a DELETE on a package: URI, e.g.
        // package:com.example.app.
        i.setAction(Intent.ACTION_DELETE);
        i.setData(Uri.parse("package:" + appInfo.getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(i);
        owner.deletePopup.dismiss();
    }
}
