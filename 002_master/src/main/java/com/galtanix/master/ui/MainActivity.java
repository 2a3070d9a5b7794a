/*
 * Runs the main screen: a three-column grid of cloned apps with drag on long press, up to three
 * recommendation slots, a title bar menu and a delete popup for a pressed item. onCreate binds
 * views, reads the recommendation flag sent by SplashActivity and probes at runtime for the two
 * update SDKs. onResume reseeds the static clonedApps map and starts AppLoadTask once per load
 * cycle. Update results reach the views through uiHandler, whose MenuMessageCallback runs on the
 * main thread. Small listener classes hold this activity and read or dismiss its package-private
 * popups and flags.
 */
package com.galtanix.master.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.master.R;
import com.galtanix.master.app.App;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.ui.recycler.CloneAdapter;
import com.galtanix.master.ui.recycler.animator.CloneItemAnimator;
import com.galtanix.master.ui.recycler.drag.ItemDragManager;
import com.galtanix.master.ui.recycler.utils.AdapterUtils;
import com.galtanix.master.ui.widget.NotifyDialog;
import com.galtanix.master.ui.widget.main_bg.CloneMainBgView;
import com.galtanix.master.ui.widget.main_bg.generator.color.ColorBrewer;
import com.galtanix.master.util.Utils;
import com.qihoo.updatesdk.lib.UpdataHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
    private static String TAG = MainActivity.class.getSimpleName();

    /**
     * What-codes for uiHandler, handled by MenuMessageCallback.
     */
    static final int MSG_UPDATE_DOT = 1;
    static final int MSG_HIDE_CLONED_APP = 2;
    private final boolean debugEnabled = false;

    /**
     * ColorBrewer palettes.
     */
    public static ColorBrewer[] PALETTES = new ColorBrewer[]{
            ColorBrewer.Blues, ColorBrewer.YlOrRd, ColorBrewer.PuRd
            , ColorBrewer.PuOr, ColorBrewer.Spectral, ColorBrewer.Paired
            , ColorBrewer.Set1, ColorBrewer.RdYlBu, ColorBrewer.RdYlGn};

    private CloneMainBgView bgView;
    private TextView hideView;
    /**
     * The drag manager's wrapper around CloneAdapter; this wrapper, not the raw adapter, is what
     * the RecyclerView shows and what onDestroy releases.
     */
    RecyclerView.Adapter wrappedAdapter;
    private ItemDragManager dragManager;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    LinearLayout clonedLoadingView;
    LinearLayout mainLoadingView;
    LinearLayout recLoadingView;
    LinearLayout clonedListView;
    LinearLayout clonedEmptyView;
    RelativeLayout topPartView;
    PopupWindow deletePopup;
    ImageView menuDotView;

    private LinearLayout commonAddView;

    private LinearLayout notifyView;
    private TextView notifyText;
    private ImageView notifyCloseButton;

    /**
     * Set by MenuMessageCallback from the update check result; read when the menu is first built
     * and by UpdateClickListener.
     */
    boolean updateAvailable;
    boolean hasRecommend;

    /**
     * Set in initUpdateSdks only when the matching SDK class can be loaded at runtime.
     */
    boolean qihooUpdateAvailable;
    boolean umengUpdateAvailable;
    boolean recommendEnabled = true;

    /**
     * Built lazily on the first showMenu call and reused afterwards; each menu item listener
     * dismisses it.
     */
    PopupWindow menuPopup;

    private LinearLayout recommendApp1View;
    private LinearLayout recommendApp2View;
    private LinearLayout recommendApp3View;
    private ImageView recommendApp1Icon;
    private ImageView recommendApp2Icon;
    private ImageView recommendApp3Icon;
    private TextView recommendApp1Name;
    private TextView recommendApp2Name;
    private TextView recommendApp3Name;
    private Button recommendApp1Button;
    private Button recommendApp2Button;
    private Button recommendApp3Button;

    /**
     * Static, so SplashActivity can seed it before this activity exists; LinkedHashMap keeps
     * insertion order, which fixes the order of the recommendation slots.
     */
    public static LinkedHashMap<String, AppInfo> clonedApps = new LinkedHashMap<>();
    List<CloneItem> cloneItems = new ArrayList<>();
    HashMap<String, Integer> appIndex = new HashMap<>();

    int unusedCountT;
    int unusedCountS;

    NotifyDialog notifyDialog;

    AppLoadTask loadTask;

    /**
     * A Handler given no Looper binds to the thread that creates the activity, the main thread, so
     * update callbacks can change views through it.
     */
    final Handler uiHandler = new Handler(new MenuMessageCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        enableTranslucentStatus();

        bindViews();

        checkRecommendFlag();

        // Runs last, so the update listener finds uiHandler and menuDotView already set when it
        // posts its result.
        initUpdateSdks();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void enableTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    private void bindViews() {
        hideView = (TextView) findViewById(R.id.main_hide_view);
        recLoadingView = (LinearLayout) findViewById(R.id.rec_loading_view);
        mainLoadingView = (LinearLayout) findViewById(R.id.main_loading_view);
        clonedLoadingView = (LinearLayout) findViewById(R.id.main_loading_cloned_app);

        topPartView = (RelativeLayout) findViewById(R.id.main_top_part);
        clonedEmptyView = (LinearLayout) findViewById(R.id.main_cloned_ll_empty);
        clonedListView = (LinearLayout) findViewById(R.id.main_cloned_ll);
        findViewById(R.id.main_titlebar_menu_button).setOnClickListener(this);
        findViewById(R.id.main_clone_add).setOnClickListener(this);
        commonAddView = (LinearLayout) findViewById(R.id.main_common_add);
        commonAddView.setOnClickListener(this);
        notifyView = (LinearLayout) findViewById(R.id.main_clone_notify);
        notifyText = (TextView) findViewById(R.id.main_clone_notify_txt);
        notifyCloseButton = (ImageView) findViewById(R.id.main_clone_notify_close);


        menuDotView = (ImageView) findViewById(R.id.main_titlebar_menu_button_dot);

        recyclerView = (RecyclerView) findViewById(R.id.main_recycler_view);
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        dragManager = new ItemDragManager();
        // Dragging starts only after a 750 ms long press, never from a plain move gesture.
        dragManager.setStartOnLongPress(true);
        dragManager.setStartOnMove(false);
        dragManager.setLongPressTimeout(750);

        // The adapter draws from the cloneItems list, and CloneAdapterListener routes item events
        // back to this activity.
        CloneAdapter cloneAdapter = new CloneAdapter(cloneItems);
        cloneAdapter.setAdapterListener(new CloneAdapterListener(this));
        wrappedAdapter = dragManager.wrapAdapter(cloneAdapter);
        dragManager.setDragListener(new CloneListListener(this));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(new CloneItemAnimator());

        // Attached only after the layout manager, wrapped adapter and animator are in place.
        dragManager.attach(recyclerView);

        recommendApp1View = (LinearLayout) findViewById(R.id.main_recommend_app_1);
        recommendApp2View = (LinearLayout) findViewById(R.id.main_recommend_app_2);
        recommendApp3View = (LinearLayout) findViewById(R.id.main_recommend_app_3);
        recommendApp1Icon = (ImageView) findViewById(R.id.main_recommend_app_1_icon);
        recommendApp2Icon = (ImageView) findViewById(R.id.main_recommend_app_2_icon);
        recommendApp3Icon = (ImageView) findViewById(R.id.main_recommend_app_3_icon);
        recommendApp1Name = (TextView) findViewById(R.id.main_recommend_app_1_name);
        recommendApp2Name = (TextView) findViewById(R.id.main_recommend_app_2_name);
        recommendApp3Name = (TextView) findViewById(R.id.main_recommend_app_3_name);
        recommendApp1Button = (Button) findViewById(R.id.main_recommend_app_1_btn);
        recommendApp2Button = (Button) findViewById(R.id.main_recommend_app_2_btn);
        recommendApp3Button = (Button) findViewById(R.id.main_recommend_app_3_btn);
    }

    private void checkRecommendFlag() {
        // SplashActivity sets this extra; it defaults to false when the activity is started
        // without it.
        hasRecommend = getIntent().getBooleanExtra("splashRecCheck", false);
        if (hasRecommend) {
            // With recommendations ready, the loading placeholder is swapped for the top part and
            // the slots are filled at once.
            recLoadingView.setVisibility(View.GONE);
            topPartView.setVisibility(View.VISIBLE);
            showRecommendApps();
        }
    }

    private void initUpdateSdks() {
        // check umeng update sdk
        try {
            // Loading the class by name only checks that the SDK is packaged; a missing class
            // leaves the flag false.
            Class.forName("com.umeng.update.UmengUpdateAgent");
            umengUpdateAvailable = true;
        } catch (ClassNotFoundException ignored) {
        }
        // check qihoo update sdk
        try {
            // The presence of this dialog activity class marks the second SDK; only then is its
            // helper initialised.
            Class.forName("com.qihoo.updatesdk.lib.UpdateTipDialogActivity");
            UpdataHelper.getInstance().init(getApplicationContext(), Color.parseColor("#48be82"));
            UpdataHelper.getInstance().setDebugMode(false);
            qihooUpdateAvailable = true;
        } catch (ClassNotFoundException ignored) {
        }
        if (umengUpdateAvailable) {
            // Auto popup is off, so the check's result goes only to UpdateReturnListener, which
            // toggles the menu dot through uiHandler.
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setUpdateListener(new UpdateReturnListener(this));
            UmengUpdateAgent.update(this);
        }
    }

    private void loadClonedApps() {
        // Clearing first drops entries left in the static map by an earlier load or by the splash
        // screen; each preset package then gets an empty AppInfo before AppLoadTask runs.
        clonedApps.clear();
        for (String pkg : App.presetPackages) {
            clonedApps.put(pkg, new AppInfo());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The load runs once per activity instance, and again after a clone result clears
        // loadTask. Once loadTask is set, later resumes leave the list as it is.
        if (loadTask == null) {
            loadClonedApps();

            loadTask = new AppLoadTask(this);
            loadTask.execute();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Cancels any drag in progress so it does not carry on while the activity is in the
        // background.
        dragManager.cancelDrag();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_titlebar_menu_button:
                // Opening the menu clears the title bar dot; the dot inside the menu keeps its own
                // visibility.
                menuDotView.setVisibility(View.INVISIBLE);
                showMenu(v);
                break;
            case R.id.main_clone_add:
                // Both add buttons open the same list with REQUEST_CLONE_APP, whose result is
                // checked in onActivityResult.
                startActivityForResult(new Intent(this, CloneAppListActivity.class), CloneAppListActivity.REQUEST_CLONE_APP);
                break;
            case R.id.main_common_add:
                startActivityForResult(new Intent(this, CloneAppListActivity.class), CloneAppListActivity.REQUEST_CLONE_APP);
                break;
            default:
                break;
        }
    }

    private void showMenu(View anchor) {
        // The popup and its content are built once, so the menu's update dot reflects
        // updateAvailable as it stood at that first call.
        if (menuPopup == null) {
            View view = View.inflate(this, R.layout.clone_main_menu_content, null);
            menuPopup = new MenuPopupWindow(this, view, Utils.dpToPx(150.0F), ViewGroup.LayoutParams.WRAP_CONTENT, false);
            ImageView menuItemDot = (ImageView) view.findViewById(R.id.main_menu_item_update_dot);
            if (updateAvailable) {
                menuItemDot.setVisibility(View.VISIBLE);
            } else {
                menuItemDot.setVisibility(View.INVISIBLE);
            }
            view.findViewById(R.id.main_menu_item_plugin).setOnClickListener(new PluginClickListener(this));
            view.findViewById(R.id.main_menu_item_setting).setOnClickListener(new SettingClickListener(this));
            view.findViewById(R.id.main_menu_item_update).setOnClickListener(new UpdateClickListener(this, menuItemDot));
            view.findViewById(R.id.main_menu_item_about).setOnClickListener(new AboutClickListener(this));
            // reaches 2 only when neither update sdk is present
            int unavailableCount = 1;
            try {
                Class.forName("com.umeng.update.UmengUpdateAgent");
                unavailableCount = 0;
            } catch (ClassNotFoundException ignored) {
            }
            try {
                Class.forName("com.qihoo.updatesdk.lib.UpdateTipDialogActivity");
            } catch (ClassNotFoundException ignored) {
                unavailableCount++;
            }
            // Worked cases: with both SDKs the count is 0, with either one alone it is 1, so the
            // update item shows in all three of those.
            if (unavailableCount == 2) {
                view.findViewById(R.id.main_menu_item_update).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.main_menu_item_update).setVisibility(View.VISIBLE);
            }
        }
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
        // A background drawable is what lets outside touches close a PopupWindow on older platform
        // versions; these settings are reapplied on every show.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        // The negative offset of 15 dp pulls the popup up so it overlaps the bottom of the menu
        // button.
        menuPopup.showAsDropDown(anchor, 0, -Utils.dpToPx(15.0F));
    }

    final void showRecommendApps() {
        LinkedList<AppInfo> apps = new LinkedList<>();
        // Only entries with a non-empty package name count, in the map's insertion order; the
        // first three fill the slots.
        for (AppInfo info : clonedApps.values()) {
            if (!TextUtils.isEmpty(info.getPackageName())) {
                apps.add(info);
            }
        }
        int numbers = apps.size();
        // With no usable entry, the common add button replaces the whole top part.
        if (numbers == 0) {
            commonAddView.setVisibility(View.VISIBLE);
            topPartView.setVisibility(View.GONE);
        } else {
            commonAddView.setVisibility(View.GONE);
            recommendApp1View.setVisibility(View.VISIBLE);
            AppInfo app = apps.get(0);
            recommendApp1Icon.setImageDrawable(app.getIcon());
            recommendApp1Name.setText(app.getName());
            recommendApp1Button.setOnClickListener(new RecommendApp1ClickListener(this, app));
            if (numbers == 1) {
                // INVISIBLE rather than GONE keeps the empty slots' space; e.g. with two apps,
                // slots 1 and 2 are filled and slot 3 is a blank gap.
                recommendApp2View.setVisibility(View.INVISIBLE);
                recommendApp3View.setVisibility(View.INVISIBLE);
            } else {
                recommendApp2View.setVisibility(View.VISIBLE);
                app = apps.get(1);
                recommendApp2Icon.setImageDrawable(app.getIcon());
                recommendApp2Name.setText(app.getName());
                recommendApp2Button.setOnClickListener(new RecommendApp2ClickListener(this, app));
                if (numbers == 2) {
                    recommendApp3View.setVisibility(View.INVISIBLE);
                } else {
                    recommendApp3View.setVisibility(View.VISIBLE);
                    app = apps.get(2);
                    recommendApp3Icon.setImageDrawable(app.getIcon());
                    recommendApp3Name.setText(app.getName());
                    recommendApp3Button.setOnClickListener(new RecommendApp3ClickListener(this, app));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_FIRST_USER is the code that marks a finished clone; other result codes and other
        // requests change nothing.
        if (CloneAppListActivity.REQUEST_CLONE_APP == requestCode && RESULT_FIRST_USER == resultCode) {
            // The result intent carries the cloned app under the extra cloned_app.
            final AppInfo cloneApp = data.getParcelableExtra("cloned_app");
            if (cloneApp != null) {
                // The app list passes on only its last clone: onResume, which follows, loads every
                // stored one again.
                loadTask = null;
            }
        }
    }

    void showDeletePopup(int position) {
        // position indexes cloneItems directly, so it must be a valid list index.
        final AppInfo app = cloneItems.get(position).appInfo;
        View view = View.inflate(this, R.layout.clone_main_press_popup_content, null);
        // A new focusable popup is built on each call and stored in deletePopup, where
        // UninstallClickListener finds it to dismiss.
        deletePopup = new DeletePopupWindow(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) view.findViewById(R.id.press_popup_menu_delete_txt)).setText(String.format(getResources().getString(R.string.main_press_menu_delete), app.getName()));
        view.findViewById(R.id.press_popup_menu_delete).setOnClickListener(new UninstallClickListener(this, app));
        deletePopup.setAnimationStyle(R.style.MenuAnimationFade);
        deletePopup.setFocusable(true);
        deletePopup.setOutsideTouchable(true);
        deletePopup.setBackgroundDrawable(new BitmapDrawable());
        // hideView serves only as the window anchor; Gravity.BOTTOM with zero offsets places the
        // popup at the window's bottom edge.
        deletePopup.showAtLocation(hideView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Builds a launcher intent for packageName and className, then broadcasts the launcher's
     * install-shortcut action with the name, that intent and the icon as a bitmap; duplicate set
     * to false asks the launcher not to add a second copy. Returns true only when className is
     * non-null, since only then is anything sent.
     */
    private boolean createShortcut(String packageName, String appName, Drawable icon, String className) {
        boolean hasShortcut = false;
        Intent intentShortcut = new Intent(Intent.ACTION_MAIN, null);
        intentShortcut.addCategory(Intent.CATEGORY_LAUNCHER);
        intentShortcut.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intentShortcut.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        if (className != null) {
            Intent sIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            sIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
            sIntent.putExtra("duplicate", false);
            sIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intentShortcut.setComponent(new ComponentName(packageName, className)));
            sIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, Utils.drawableToBitmap(icon));
            sendBroadcast(sIntent);
            hasShortcut = true;
        }
        return hasShortcut;
    }

    boolean isAppInstalled(String packageName) {
        // An app counts as installed when its APK exists under the app's private files dir at
        // apps/<pkg>/<pkg>.apk; e.g. com.example.app maps to
        // apps/com.example.app/com.example.app.apk.
        File apk = new File(App.getInstance().getFilesDir().getPath() + "/apps/" + packageName + "/" + packageName + ".apk");
        return apk.exists();
    }

    @Override
    public void onDestroy() {
        // The null checks let teardown run when a field was never set; the drag manager is
        // released before the RecyclerView loses its adapter.
        if (dragManager != null) {
            dragManager.release();
            dragManager = null;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (wrappedAdapter != null) {
            // Fields are nulled after release so the views and adapter are no longer reachable
            // from this activity.
            AdapterUtils.release(wrappedAdapter);
            wrappedAdapter = null;
        }
        layoutManager = null;

        super.onDestroy();
    }
}
