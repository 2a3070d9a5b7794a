/*
 * Builds the list of apps that can be cloned. It queries every launcher activity and keeps each
 * package once, leaving out system apps and packages whose clone APK already exists. On the main
 * thread it appends the result to owner.appList, swaps the loading view for the list or the empty
 * view, shows one random hint and schedules hideHintRunnable.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.View;

import com.galtanix.master.app.AppInfo;
import com.galtanix.master.core.CloneInstaller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * App list's background load: the launchable apps that are not system apps and not yet cloned.
 * On the main thread the list or the empty view shows, and the hint bar shows one hint that
 * hideHintRunnable hides later.
 */
class LoadAppsTask extends AsyncTask<Void, Void, List<AppInfo>> {
    /**
     * Milliseconds the hint bar stays up before hideHintRunnable runs.
     */
    private static final long HINT_DURATION = 5000;

    final CloneAppListActivity owner;

    LoadAppsTask(CloneAppListActivity owner) {
        this.owner = owner;
    }

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        PackageManager pm = owner.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // One package can have several launcher activities; the seen set below keeps only its
        // first.
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(launcher, 0)) {
            ApplicationInfo app = resolveInfo.activityInfo.applicationInfo;
            // seen.add comes last in the condition, so only packages that pass the system and
            // cloned checks are recorded as seen.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || CloneInstaller.cloneApkFile(app.packageName).exists()
                    || !seen.add(app.packageName)) {
                continue;
            }
            try {
                // A package removed between the query and this lookup throws NameNotFoundException
                // and is simply skipped.
                apps.add(AppInfo.of(pm, app.packageName));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return apps;
    }

    @Override
    protected void onPostExecute(List<AppInfo> apps) {
        // The results are appended to owner.appList without clearing it first.
        owner.appList.addAll(apps);
        owner.adapter.notifyDataSetChanged();
        owner.loadingView.setVisibility(View.GONE);
        if (apps.isEmpty()) {
            owner.emptyView.setVisibility(View.VISIBLE);
        } else {
            owner.allListView.setVisibility(View.VISIBLE);
        }
        // Picks an index from 0 up to one less than hintResIds.length, so each hint string is
        // equally likely.
        owner.hintPosition = new Random().nextInt(owner.hintResIds.length);
        owner.notifyText.setText(owner.hintResIds[owner.hintPosition]);
        owner.notifyView.setVisibility(View.VISIBLE);
        // Posted on owner.handler, so the hint hides 5 s after the list appears unless that
        // runnable is removed first.
        owner.handler.postDelayed(owner.hideHintRunnable, HINT_DURATION);
    }
}
