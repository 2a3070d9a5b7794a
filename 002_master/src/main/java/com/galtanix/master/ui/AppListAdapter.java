/*
 * List adapter for the clone picker. It reads CloneAppListActivity.appList live on every call, so
 * the list only changes on screen after the activity fills appList and calls notifyDataSetChanged.
 * Each row binds its app's icon, name and version, and wires a clone button that records the row
 * in a static field before opening the clone screen.
 */
package com.galtanix.master.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtanix.master.R;
import com.galtanix.master.app.AppInfo;

/**
 * Rows of the app list: icon, name, version and a clone button that opens the app's clone screen.
 */
class AppListAdapter extends BaseAdapter {
    final Context context;
    /**
     * Supplies both the row data (appList) and the activity the clone screen is started from.
     */
    final CloneAppListActivity activity;

    AppListAdapter(Context context, CloneAppListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.appList.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return activity.appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row that was collapsed after its clone is not reused.
        if (convertView == null || convertView.getVisibility() != View.VISIBLE) {
            convertView = View.inflate(context, R.layout.clone_app_list_item, null);
        }
        // The position and app are captured as finals, so the click listener below uses this row's
        // values even after the view is recycled.
        final AppInfo app = getItem(position);
        ((ImageView) convertView.findViewById(R.id.item_app_icon)).setImageDrawable(app.getIcon());
        ((TextView) convertView.findViewById(R.id.item_app_name)).setText(app.getName());
        ((TextView) convertView.findViewById(R.id.item_app_version)).setText(
                context.getString(R.string.clone_app_list_item_version, app.getVersion()));
        // The listener is replaced on every bind, so a reused row always acts on the app it
        // currently shows.
        convertView.findViewById(R.id.item_app_clone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloneAppListActivity.selectedPosition = position;
                CloneAppListActivity.startCloneScreen(activity, app);
            }
        });
        return convertView;
    }
}
