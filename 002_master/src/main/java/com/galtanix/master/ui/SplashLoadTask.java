package com.galtanix.master.ui;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.galtanix.master.app.AppInfo;
import com.galtanix.master.core.CloneInstaller;

import java.util.Map;

/**
 * Splash's background load: fills the recommended apps, then lets the splash move on through its
 * handler.
 */
class SplashLoadTask extends AsyncTask<Void, Void, Boolean> {
    final SplashActivity owner;

    SplashLoadTask(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return fillRecommendApps(owner.getPackageManager());
    }

    @Override
    protected void onPostExecute(Boolean found) {
        owner.hasRecommend = found;
        owner.handler.sendEmptyMessage(0);
    }

    /**
     * Replaces each placeholder of MainActivity.clonedApps whose app is installed and not yet
     * cloned by that app's AppInfo; the others stay empty. True when at least one was filled.
     */
    static boolean fillRecommendApps(PackageManager pm) {
        boolean found = false;
        for (Map.Entry<String, AppInfo> entry : MainActivity.clonedApps.entrySet()) {
            if (CloneInstaller.cloneApkFile(entry.getKey()).exists()) {
                continue;
            }
            try {
                entry.setValue(AppInfo.of(pm, entry.getKey()));
                found = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return found;
    }
}
