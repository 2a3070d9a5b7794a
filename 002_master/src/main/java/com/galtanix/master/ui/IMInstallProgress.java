/*
 * Shows the progress of cloning an installed app. onCreate reads the app to clone and an optional
 * custom name and icon path from the intent, then resolves the app's installed APK path through
 * PackageManager. It then starts a CloneInstaller wired to a ProgressCallback and an
 * InstallListener, and posts a ProgressRunnable on the handler. onProgressChanged maps exact
 * progress values to staged animations: icon flips at 10, 40 and 70, a mirrored slide apart at
 * 100, and app names appearing at 130. Back asks for confirmation until installFinished is set,
 * and onDestroy dismisses the dialog, drops pending handler work and stops the installer.
 */
package com.galtanix.master.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.master.R;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.util.DisplayUtils;
import com.galtanix.master.core.CloneInstaller;
import com.galtanix.master.core.InstallCallback;
import com.galtanix.master.ui.widget.ArcProgress;
import com.galtanix.master.ui.widget.ExplosionField;
import com.galtanix.master.ui.widget.NotifyDialog;
import com.galtanix.master.ui.widget.StatusBarTintManager;
import com.umeng.analytics.MobclickAgent;

public class IMInstallProgress extends Activity {

    private final String tag = IMInstallProgress.class.getSimpleName();

    /**
     * The app to clone, taken from the "clone_app" extra; when it is null, onCreate starts neither
     * the installer nor the progress runnable.
     */
    AppInfo cloneApp;
 
    private RelativeLayout appLayout;
    private RelativeLayout subAppLayout;

    FrameLayout iconContainer;

    ImageView appIcon;

    private TextView appName;
    private TextView appNameSub;

    private TextView chatText;
    private TextView chatTextSub;

    TextView hintText;

    private ImageView tensImage;
    private ImageView onesImage;

    TextView errorDetail;

    ArcProgress arcProgress;
 

    private ExplosionField explosionField;

 
    /**
     * Set in initViews and stays 0 until then, so the slide methods depend on initViews having run
     * first.
     */
    private int screenWidthDp;

    /**
     * Stays null when there is no clone app or its APK path cannot be found, which is why every
     * stop call checks for null first.
     */
    CloneInstaller installTask;
    String apkPath;
    private final boolean enabled = false;
    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;
    /**
     * Index i holds the drawable for digit i (0 to 9); showPercent picks entries by the tens and
     * ones of the percent.
     */
    private int[] digitResIds = new int[]{
            R.drawable.repack_percent_num_0, R.drawable.repack_percent_num_1, R.drawable.repack_percent_num_2,
            R.drawable.repack_percent_num_3, R.drawable.repack_percent_num_4, R.drawable.repack_percent_num_5,
            R.drawable.repack_percent_num_6, R.drawable.repack_percent_num_7, R.drawable.repack_percent_num_8,
            R.drawable.repack_percent_num_9};

    /**
     * Null until showCancelDialog runs, so onDestroy dismisses it only when a dialog was actually
     * built.
     */
    NotifyDialog notifyDialog;
    /**
     * Read by onBackPressed: while it is false, back opens the cancel dialog instead of leaving.
     */
    boolean installFinished;

    boolean dialogShown;
    /**
     * Callback and handler hold this activity; onDestroy clears handler messages and stops the
     * install task.
     */
    private InstallCallback installCallback = new ProgressCallback(this);

    /**
     * Built with the no-looper Handler constructor, so it runs on the looper of the thread that
     * creates the activity. Its pending work is cleared in onDestroy.
     */
    final Handler handler = new Handler(new HandlerCallback(this));

    Runnable progressRunnable = new ProgressRunnable(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the custom enter animation replaces the default one for
        // this launch.
        overridePendingTransition(R.anim.common_launch_enter, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_install_progress);
        cloneApp = getIntent().getParcelableExtra("clone_app");
        String customName = getIntent().getStringExtra("cus_name");
        String customIcon = getIntent().getStringExtra("cus_icon_path");
        setupStatusBar();
        // initViews must run before getApkPath, because a missing package writes its error into
        // errorDetail, which is still null before initViews.
        initViews();
       if (cloneApp != null ) {

           apkPath = getApkPath(cloneApp.getPackageName());

           // A null path only skips the installer; the progress runnable below is still posted.
           if (apkPath != null) {
               installTask = CloneInstaller.create(installCallback, new InstallListener(this), apkPath, customName, customIcon);
               installTask.start();
           }

           handler.post(progressRunnable);

       }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 判断SDK版本，4.4版本以上的系统将会有透明状态栏
            // The translucent flag lets content draw under the status bar. The tint manager then
            // paints a half-transparent colour behind it and leaves the navigation bar untinted.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarTintManager tintManager = new StatusBarTintManager(this);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.clone_transparent_half));
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(false);
        }
    }

    private void initViews() {

        findViewById(R.id.im_clone_progress_back).setOnClickListener(new BackClickListener(this));
        appIcon = (ImageView) findViewById(R.id.parallel_wc_app_icon);

        appLayout = (RelativeLayout) findViewById(R.id.parallel_wc_app);
        subAppLayout = (RelativeLayout) findViewById(R.id.parallel_wc_app_sub);

        iconContainer = (FrameLayout) findViewById(R.id.parallel_wc_app_icon_container);
 
        appName = (TextView) findViewById(R.id.parallel_wc_app_name);
        appNameSub = (TextView) findViewById(R.id.parallel_wc_app_name_sub);
 
        chatText = (TextView) findViewById(R.id.parallel_wc_app_chat);
        chatTextSub = (TextView) findViewById(R.id.parallel_wc_app_chat_sub);
        hintText = (TextView) findViewById(R.id.im_clone_progress_hint);

        tensImage = (ImageView) findViewById(R.id.im_clone_progress_imageView_tens);
        onesImage = (ImageView) findViewById(R.id.im_clone_progress_imageView_ones);

        errorDetail = (TextView) findViewById(R.id.clone_progress_hint_err_detail);

        arcProgress = (ArcProgress) findViewById(R.id.im_clone_progress_arc_progress);

        // The slide offsets take fractions of the screen width in dp and convert back with dpToPx.
        screenWidthDp = DisplayUtils.pxToDp(getResources().getDisplayMetrics().widthPixels);

        // Overlays an explosion layer on the window; explodeChatTexts later draws its effect
        // there.
        explosionField = ExplosionField.attach2Window(this);
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics session matches the
        // activity's visible time.
        MobclickAgent.onResume(this);

    }

    final void showCancelDialog() {
        // Kept in a field so onDestroy can dismiss it. Button 1 is the cancel text and button 2
        // the ok text, each with its own listener, and a touch outside cancels the dialog.
        notifyDialog = NotifyDialog.getInstance(this);
        notifyDialog.setIconInvisible()
                    .withTitle(getResources().getString(R.string.wc_clone_dialog_title))
                    .withMessage(getResources().getString(R.string.wc_clone_dialog_progress_msg))
                    .withButton1Text(getResources().getString(R.string.opt_progress_dialog_cancel))
                    .setButton1Click(new CancelClickListener(this))
                    .withButton2Text(getResources().getString(R.string.opt_progress_dialog_ok))
                    .setButton2Click(new OkClickListener(this))
                    .isCancelableOnTouchOutside(true)
                    .show();
    }


    void onProgressChanged(int progress) {
   
       // Each check is an exact match, so a stage runs only if that exact value arrives; a
       // callback jumping from 9 to 11 would never trigger the first flip. The three flips
       // alternate direction (-90, +90, -90 degrees).
       if (progress == 10 ) {
           startFlipAnimation(0, 0.0F, -90.0F);
       }
        if (progress == 40) {
            startFlipAnimation(0, 0.0F, 90.0F);
        }
        if (progress == 70) {
            startFlipAnimation(0, 0.0F, -90.0F);
        }

        if (progress == 100 ) {
            // Stops the flip that fillAfter would otherwise keep applied, then shows the second
            // layout so both icons can slide apart.
            iconContainer.clearAnimation();
            subAppLayout.setVisibility(View.VISIBLE);
            EaseInterpolator interpolator = new EaseInterpolator(this);
            // screenWidthDp / 4 is integer division, so a value of 411 gives 102, not 102.75.
            TranslateAnimation appSlide = new TranslateAnimation(Animation.ABSOLUTE, 0.0F,
                    Animation.ABSOLUTE, DisplayUtils.dpToPx(screenWidthDp / 4), Animation.ABSOLUTE, 0.0F,
                    Animation.ABSOLUTE, 0.0F);
            appSlide.setDuration(1500);
            appSlide.setInterpolator(interpolator);
            // fillAfter holds each layout at its end offset, which is the start point
            // slideOutIcons assumes.
            appSlide.setFillAfter(true);
            appLayout.startAnimation(appSlide);

            TranslateAnimation subAppSlide = new TranslateAnimation(Animation.ABSOLUTE, 0.0F,
                    Animation.ABSOLUTE, -DisplayUtils.dpToPx(screenWidthDp / 4), Animation.ABSOLUTE, 0.0F,
                    Animation.ABSOLUTE, 0.0F);
            subAppSlide.setDuration(1500);
            subAppSlide.setInterpolator(interpolator);
            subAppSlide.setFillAfter(true);
            subAppLayout.startAnimation(subAppSlide);
        }

        if (progress == 130) {
            // Clears any running animation on the names before making them visible, so they show
            // at once in their laid-out place.
            appName.clearAnimation();
            appNameSub.clearAnimation();
            appName.setVisibility(View.VISIBLE);
            appNameSub.setVisibility(View.VISIBLE);
        }
 
    }

    final void slideOutIcons() {
        EaseInterpolator interpolator = new EaseInterpolator(this);
        // Starts where the progress-100 slide ended (screenWidthDp / 4) so the icons do not jump,
        // then moves further out to 3/8 and 55 dp down; the sub layout mirrors it with negated
        // values.
        TranslateAnimation appSlide = new TranslateAnimation(Animation.ABSOLUTE, DisplayUtils.dpToPx(screenWidthDp / 4),
                Animation.ABSOLUTE, DisplayUtils.dpToPx(screenWidthDp * 3 / 8), Animation.ABSOLUTE, 0.0F,
                Animation.ABSOLUTE, DisplayUtils.dpToPx(55.0F));
        appSlide.setDuration(1000);
        appSlide.setInterpolator(interpolator);
        appSlide.setFillAfter(true);
        appLayout.startAnimation(appSlide);


        TranslateAnimation subAppSlide = new TranslateAnimation(Animation.ABSOLUTE, -DisplayUtils.dpToPx(screenWidthDp / 4),
                Animation.ABSOLUTE, -DisplayUtils.dpToPx(screenWidthDp * 3 / 8), Animation.ABSOLUTE, 0.0F,
                Animation.ABSOLUTE, -DisplayUtils.dpToPx(55.0F));
        subAppSlide.setDuration(1000);
        subAppSlide.setInterpolator(interpolator);
        subAppSlide.setFillAfter(true);
        subAppLayout.startAnimation(subAppSlide);
    }

    final void slideInIcons() {
        EaseInterpolator interpolator = new EaseInterpolator(this);
        // Exact reverse of slideOutIcons, bringing both layouts back to the screenWidthDp / 4
        // spread; the two methods must keep matching offsets.
        TranslateAnimation appSlide = new TranslateAnimation(Animation.ABSOLUTE, DisplayUtils.dpToPx(screenWidthDp * 3 / 8),
                Animation.ABSOLUTE, DisplayUtils.dpToPx(screenWidthDp / 4), Animation.ABSOLUTE, DisplayUtils.dpToPx(55.0F),
                Animation.ABSOLUTE, 0.0F);
        appSlide.setDuration(1500);
        appSlide.setInterpolator(interpolator);
        appSlide.setFillAfter(true);
        appLayout.startAnimation(appSlide);


        TranslateAnimation subAppSlide = new TranslateAnimation(Animation.ABSOLUTE, -DisplayUtils.dpToPx(screenWidthDp * 3 / 8),
                Animation.ABSOLUTE, -DisplayUtils.dpToPx(screenWidthDp / 4), Animation.ABSOLUTE, -DisplayUtils.dpToPx(55.0F),
                Animation.ABSOLUTE, 0.0F);
        subAppSlide.setDuration(1500);
        subAppSlide.setInterpolator(interpolator);
        subAppSlide.setFillAfter(true);
        subAppLayout.startAnimation(subAppSlide);
    }

    final void showChatText() {
        chatText.setVisibility(View.VISIBLE);
    }

    final void showChatSubText() {
        chatTextSub.setVisibility(View.VISIBLE);
    }

    final void showThanksText() {
        // The animation is cleared first so the new text is not drawn under a transform left over
        // from an earlier animation.
        chatText.clearAnimation();
        chatText.setText("多谢老板！");
    }

    final void showQuestionText() {
        chatTextSub.clearAnimation();
        chatTextSub.setText("约吗？");
    }

    final void explodeChatTexts() {
        // Both views go through the same window overlay, so the two explode together.
        explosionField.explode(chatText);
        explosionField.explode(chatTextSub);
    }
    /**
     * Shows the percent as two digit images; 100 is shown as 99.
     */
    final void showPercent(int percent) {
        // Percent must be 0 to 100; anything else indexes outside digitResIds. Example: 47 gives
        // tens 4 and ones 7, and 100 shows 99 because only two digit images exist.
        if (percent == 100) {
            tensImage.setImageResource(digitResIds[9]);
            onesImage.setImageResource(digitResIds[9]);
        } else {
            tensImage.setImageResource(digitResIds[percent / 10]);
            onesImage.setImageResource(digitResIds[percent % 10]);
        }
    }

    /**
     * Returns the installed APK file of pkg, or null, with the error shown, when the package
     * manager does not know the name.
     */
    private String getApkPath(String pkg) {
        PackageManager pm = getPackageManager();
        try {
            // sourceDir is the path of the installed base APK, which is handed to CloneInstaller
            // as its input.
            return pm.getPackageInfo(pkg, 0).applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException exc) {
            // Shows the exception's string form on screen instead of failing; the caller then sees
            // null.
            errorDetail.setText(String.valueOf(exc));
        }
        return null;
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (null != notifyDialog) {
            notifyDialog.dismiss();
        }
        // Passing null removes every pending runnable and message, so neither progressRunnable nor
        // a HandlerCallback message runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // A running install task stops with the activity, so it reports to no destroyed one.
        if (installTask != null) installTask.stop();
        super.onDestroy();
    }


    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the exit animation applies to this close.
        overridePendingTransition(0, R.anim.common_launch_exit);
    }

    @Override
    public void onBackPressed() {
        // Until the install is marked finished, back asks for confirmation rather than closing.
        // Afterwards it stops any installer still held and closes right away.
        if (!installFinished) {
            showCancelDialog();
        } else {
            if (installTask != null) installTask.stop();
            finish();
        }
    }


    private void startFlipAnimation(int duration, float fromDegrees, float toDegrees) {
        // The pivot is half the container's current size. Before layout both sizes are 0, which
        // would put the pivot at the top-left corner.
        float centerX = iconContainer.getWidth() / 2.0F;
        float centerY = iconContainer.getHeight() / 2.0F;

        FlipAnimation flipAnimation = new FlipAnimation(this, fromDegrees, toDegrees, centerX, centerY, 310.0F, true);
        // The length is fixed at 500 ms with an accelerating curve, and fillAfter keeps the final
        // angle until onProgressChanged clears it at 100.
        flipAnimation.setDuration(500);
        flipAnimation.setFillAfter(true);
        flipAnimation.setInterpolator(new AccelerateInterpolator());
        // The same listener type is attached to every flip, so each flip's end is reported to a
        // FlipAnimationListener holding this activity.
        flipAnimation.setAnimationListener(new FlipAnimationListener(this));
        iconContainer.startAnimation(flipAnimation);
    }

}
