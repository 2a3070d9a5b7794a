/*
 * Loads the main screen's clones off the main thread. It walks the folder names under files/apps
 * in sorted order and keeps those isAppInstalled accepts. Each clone is described like its source
 * app, then overridden by any stored UserCustom. The recommended apps are filled in the same
 * background pass. onPostExecute rebuilds owner.cloneItems, refreshes the grid and the empty view,
 * posts MSG_HIDE_CLONED_APP, and then shows the top part and the recommendations.
 */
package com.galtanix.master.ui;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.View;

import com.galtanix.master.app.App;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.app.UserCustom;
import com.galtanix.master.db.UserCustomDbHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main screen's background load: the stored clones, each named and drawn like its source app
 * unless a UserCustom says otherwise, and the recommended apps. The grid, the empty view, the
 * loading views and the recommendations follow on the main thread.
 */
class AppLoadTask extends AsyncTask<Void, Void, List<AppInfo>> {
    final MainActivity owner;

    AppLoadTask(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        PackageManager pm = owner.getPackageManager();
        List<AppInfo> clones = new ArrayList<>();
        // File.list returns null when the apps folder does not exist yet; in that case the clone
        // list stays empty.
        String[] names = new File(App.getInstance().getFilesDir(), "apps").list();
        if (names != null) {
            // Sorting makes the grid order alphabetical by clone package name rather than
            // file-system order.
            Arrays.sort(names);
            for (String clonePackage : names) {
                if (!owner.isAppInstalled(clonePackage)) {
                    continue;
                }
                AppInfo info;
                try {
                    // Strips one trailing "_cm" to find the source app, so "com.example_cm"
                    // becomes "com.example". If that app is gone, a bare AppInfo named after the
                    // clone package is used instead.
                    info = AppInfo.of(pm, clonePackage.replaceFirst("_cm$", ""));
                } catch (PackageManager.NameNotFoundException e) {
                    info = new AppInfo();
                    info.setName(clonePackage);
                }
                // Set after AppInfo.of, so the item carries the clone's package and not the
                // source's, which launching the clone relies on.
                info.setPackageName(clonePackage);
                UserCustom custom = UserCustomDbHelper.getInstance().loadUserCustom(clonePackage);
                // The name and the icon are overridden separately, so a custom name with no custom
                // icon keeps the source icon.
                if (custom != null && custom.getCustomName() != null) {
                    info.setName(custom.getCustomName());
                }
                if (custom != null && custom.getCustomIcon() != null) {
                    info.setIcon(custom.getCustomIcon());
                }
                clones.add(info);
            }
        }
        // Runs here, on the worker thread, so the PackageManager work stays off the main thread
        // before showRecommendApps runs in onPostExecute.
        SplashLoadTask.fillRecommendApps(pm);
        return clones;
    }

    @Override
    protected void onPostExecute(List<AppInfo> clones) {
        // Cleared and rebuilt in order, so each CloneItem's index, the list size at insertion,
        // matches its position in cloneItems.
        owner.cloneItems.clear();
        for (AppInfo info : clones) {
            owner.cloneItems.add(new CloneItem(owner, owner.cloneItems.size(), info, true));
        }
        owner.wrappedAdapter.notifyDataSetChanged();
        owner.clonedListView.setVisibility(clones.isEmpty() ? View.GONE : View.VISIBLE);
        owner.clonedEmptyView.setVisibility(clones.isEmpty() ? View.VISIBLE : View.GONE);
        owner.uiHandler.sendEmptyMessage(MainActivity.MSG_HIDE_CLONED_APP);

        owner.recLoadingView.setVisibility(View.GONE);
        owner.topPartView.setVisibility(View.VISIBLE);
        owner.showRecommendApps();
    }
}
