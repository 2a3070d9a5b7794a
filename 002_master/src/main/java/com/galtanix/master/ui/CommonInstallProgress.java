/*
 * Runs a clone install for the app passed in the clone_app extra and animates its progress.
 * onCreate looks up the path of the installed APK, then creates and starts a CloneInstaller with a
 * result callback and progressListener. Meanwhile updateRunnable fills the arc on a timer until
 * the first real progress arrives. Progress values drive the arc, two digit images and staged
 * animations at 20, 40 to 79, 80 and 100. On success the handler's stateFinished case puts
 * cloned_app in the result, sets installDone and clears queued work; until then, back asks for
 * confirmation before it stops the installer.
 */
package com.galtanix.master.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.master.R;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.core.CloneInstaller;
import com.galtanix.master.core.InstallCallback;
import com.galtanix.master.core.ProgressListener;
import com.galtanix.master.ui.widget.ArcProgress;
import com.galtanix.master.ui.widget.ExplosionField;
import com.galtanix.master.ui.widget.NotifyDialog;
import com.galtanix.master.ui.widget.StatusBarTintManager;
import com.galtanix.master.ui.widget.main_bg.CloneMainBgView;
import com.galtanix.master.util.Utils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.analytics.MobclickAgent;

import java.util.Random;

/**
 * 通用克隆安装进度
 */
public class CommonInstallProgress extends Activity {
	private final String tag = CommonInstallProgress.class.getSimpleName();
	
	/**
	 * A constant false, so stateFinished always sets the digits to their final images and clears
	 * the error text.
	 */
	private final boolean cancelable = false;
	
	CloneInstaller installer;
	
	AppInfo appInfo;
	String packagePath;
	
	private String customName;
	private String customIconPath;
	
	TextView hintText;
	TextView errorDetailText;
	TextView netFailedText;
	ArcProgress progressArc;
	private ImageView tensImage;
	private ImageView onesImage;
	private ImageView cloningIcon;
	private ImageView tagIcon;
	private CloneMainBgView mainBgView;
	
	private FrameLayout iconContainer;
	private RelativeLayout appLayout;
	private RelativeLayout appSubLayout;
	TextView nameText;
	TextView subNameText;
	
	private ExplosionField explosionField;
	
	String pageTitle;
	
	private int screenWidth;
	
	/**
	 * Set only in the stateFinished case; it moves back handling from the cancel dialog to finish,
	 * and it stops updateRunnable.
	 */
	boolean installDone;
	
	/**
	 * Message codes for handler; only stateFinished does any work.
	 */
	private final int stateCloning = 0x01;
	private final int stateDone = 0x02;
	private final int stateFinished = 0x03;
	
	/**
	 * Indexed by a digit from 0 to 9 to pick the image for the tens place or the ones place.
	 */
	private int[] digitResIds = {
			R.drawable.repack_percent_num_0,
			R.drawable.repack_percent_num_1,
			R.drawable.repack_percent_num_2,
			R.drawable.repack_percent_num_3,
			R.drawable.repack_percent_num_4,
			R.drawable.repack_percent_num_5,
			R.drawable.repack_percent_num_6,
			R.drawable.repack_percent_num_7,
			R.drawable.repack_percent_num_8,
			R.drawable.repack_percent_num_9,
	};
	
	NotifyDialog notifyDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, as in BaseActivity, because this screen extends Activity
		// directly.
		overridePendingTransition(R.anim.common_launch_enter, 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_install_progress);
		
		// If the extra is missing, no path lookup, installer or timer runs, and the page shows
		// only its views.
		appInfo = getIntent().getParcelableExtra("clone_app");
		customName = getIntent().getStringExtra("cus_name");
		customIconPath = getIntent().getStringExtra("cus_icon_path");
		
		applyStatusBarTint(); //应用状态栏颜色
		initViews();
		
		if (appInfo != null) {
			packagePath = getApkPath(appInfo.getPackageName());
			if (packagePath != null) {
				installer = CloneInstaller.create(
						new InstallCallback() {
							@Override
							public void onInstallResult(boolean result, Object obj) {
								if (result) {
									// obj travels as the message object; the handler uses it only
									// if it is an AppInfo.
									handler.obtainMessage(stateFinished, obj).sendToTarget();
									// On success the finished state sets the result and drops the
									// pending close, so the page stays until back; on failure the
									// progress animation stops and the error shows.
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											finish();
										}
									}, 500);
								} else {
									handler.removeCallbacks(updateRunnable);
									// On failure obj becomes the error text through
									// String.valueOf, so a null obj shows as "null".
									errorDetailText.setText(String.valueOf(obj));
								}
							}
						},
							progressListener,
							packagePath,
							customName,
							customIconPath);
				installer.start();
			}
			// The timer is posted even when no path was found, so the arc still fills to 100 and
			// then stops.
			handler.post(updateRunnable);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void applyStatusBarTint() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			// 设置状态栏半透明
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			
			// 设置状态栏颜色
			StatusBarTintManager statusBarTint = new StatusBarTintManager(this);
			statusBarTint.setStatusBarTintColor(getResources().getColor(R.color.clone_transparent_half));
			statusBarTint.setStatusBarTintEnabled(true);
			statusBarTint.setNavigationBarTintEnabled(false);
		}
	}
	
	private void initViews() {
		findViewById(R.id.clone_progress_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before the install is done, leaving needs confirmation in the dialog.
				if (!installDone){
					showCancelDialog();
				} 
				else {
					finish();
				}
			}
		});
		
		hintText = (TextView) findViewById(R.id.clone_progress_hint);
		tensImage = (ImageView) findViewById(R.id.clone_progress_imageView_tens);
		onesImage = (ImageView) findViewById(R.id.clone_progress_imageView_ones);
		errorDetailText = (TextView) findViewById(R.id.clone_progress_hint_err_detail);
		netFailedText = (TextView) findViewById(R.id.clone_progress_net_failed_txt);
		progressArc = (ArcProgress) findViewById(R.id.clone_progress_arc_progress);
		cloningIcon = (ImageView) findViewById(R.id.clone_progress_app_icon_cloning);
		tagIcon = (ImageView) findViewById(R.id.clone_progress_app_icon_tag);
		mainBgView = (CloneMainBgView) findViewById(R.id.clone_progress_app_cloning_bg);
		// nextInt(9) picks an index from 0 to 8, so PALETTES must hold at least nine entries.
		mainBgView.setColor(MainActivity.PALETTES[new Random().nextInt(9)]);
		
		iconContainer = (FrameLayout)findViewById(R.id.clone_progress_app_icon_container);
		appLayout = (RelativeLayout) findViewById(R.id.clone_progress_app);
		appSubLayout = (RelativeLayout) findViewById(R.id.clone_progress_app_sub);
		subNameText = (TextView) findViewById(R.id.clone_progress_app_name_sub);
		nameText = (TextView) findViewById(R.id.clone_progress_app_name);
		
		if (appInfo != null) {
			cloningIcon.setImageDrawable(appInfo.getIcon());
			subNameText.setText(appInfo.getName());
			nameText.setText(customName==null ? appInfo.getName() : customName);
			((ImageView)findViewById(R.id.clone_progress_app_icon)).setImageDrawable(customIconPath==null
					? appInfo.getIcon() : Drawable.createFromPath(customIconPath));
			((ImageView)findViewById(R.id.clone_progress_app_icon_sub)).setImageDrawable(appInfo.getIcon());
		}
		
		// Screen width in dp; showResultAnimation moves each layout a quarter of it, e.g. 360 dp
		// gives 90 dp, which Utils.dp2px turns back into pixels.
		screenWidth = Utils.px2dp(getResources().getDisplayMetrics().widthPixels);
		explosionField = ExplosionField.attach2Window(this);
		// The CloneMainBgView color index is random, so each visit may show a different palette.
		pageTitle = getResources().getString(R.string.clone_page_title_txt);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//发送数据给友盟
		MobclickAgent.onResume(this);
	}
	
	final void showCancelDialog() {
		// Kept in a field so onDestroy can dismiss the dialog if it is still showing.
		notifyDialog = NotifyDialog.getInstance(this);
		notifyDialog.setIconInvisible()
		.withTitle(getResources().getString(R.string.cm_clone_dialog_title))
			.withMessage(getResources().getString(R.string.cm_clone_dialog_progress_msg))
				.withButton1Text(getResources().getString(R.string.opt_progress_dialog_cancel))
					.setButton1Click(new OnClickListener() {
						@Override
						public void onClick(View v) {
							notifyDialog.dismiss();
						}
					})
				.withButton2Text(getResources().getString(R.string.opt_progress_dialog_ok))
					.setButton2Click(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Confirming stops a running installer before the page closes; a null
							// installer means none was started.
							if (installer != null)
								installer.stop();
							finish();
						}
					})
		.isCancelableOnTouchOutside(true)
		.show();
	}
	
	private ProgressListener progressListener = new ProgressListener() {
		@Override
		public void onProgress(int progress) {
			// Negative values are ignored.
			if (progress >= 0) {
				// The installer's progress takes the arc over from the timer and sets the digits.
				handler.removeCallbacks(updateRunnable);
				progressArc.setProgress(progress);
				updateProgressDigits(progress);
				onProgressChanged(progress);
			}
		}
	};
	
	private void onProgressChanged(int progress){
		// Each stage tests an exact value, so a stage runs only if the installer reports that
		// number; a jump from 19 to 21 skips the icon slide.
		if(progress==20){
			slideOutIcon();
		}
		if(progress>=40&&progress<80){
			// Variance grows with progress, from 200 at 40 up to 395 at 79.
			mainBgView.setVariance(progress*5);
		}
		if(progress==80){
			explosionField.explode(findViewById(R.id.clone_progress_app_cloning));
		}
		
		if(progress==100){
			showResultAnimation();
		}
	}
	
	private void slideOutIcon() {
		Interpolator interpolator = new EaseInterpolator(this);
		// A 120 dp downward move, converted to pixels because TranslateAnimation takes pixels.
		float pointY = 120;
		TranslateAnimation iconTopSlideOut = new TranslateAnimation(0, 0, 0, Utils.dp2px(pointY));
		iconTopSlideOut.setDuration(1000);
		iconTopSlideOut.setInterpolator(interpolator);
		// Fill-after keeps the icon at its end position instead of snapping back.
		iconTopSlideOut.setFillAfter(true);
		cloningIcon.startAnimation(iconTopSlideOut);
	}
	
	private void showResultAnimation(){
		iconContainer.setVisibility(View.VISIBLE);
		appSubLayout.setVisibility(View.VISIBLE);
		Interpolator interpolator = new EaseInterpolator(this);
		
		// The main layout moves right and the sub layout moves left by the same distance over 1.5
		// s, which pulls the two icons apart.
		TranslateAnimation rightOut = new TranslateAnimation(0, Utils.dp2px(screenWidth/4), 0, 0);
		rightOut.setDuration(1500);
		rightOut.setInterpolator(interpolator);
		rightOut.setFillAfter(true);
		appLayout.startAnimation(rightOut);
		TranslateAnimation leftOut = new TranslateAnimation(0, -Utils.dp2px(screenWidth/4), 0, 0);
		leftOut.setDuration(1500);
		leftOut.setInterpolator(interpolator);
		leftOut.setFillAfter(true);
		appSubLayout.startAnimation(leftOut);
		// Only rightOut has a listener; both animations have the same duration, so its end also
		// marks the end of leftOut.
		rightOut.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				//图标平移结束
				nameText.setText(customName==null ? appInfo.getName() : customName);
				subNameText.setVisibility(View.GONE);
			}
		});
		animateIconBounce();
	}
	
	private void animateIconBounce(){
		// Clears any view animation so that the animator's scale and alpha start cleanly from 0.3
		// and 0.
		tagIcon.clearAnimation();
		AnimatorSet set = new AnimatorSet();
		set.setDuration(1000);

		// Keyframes rise past full size to 1.1, dip to 0.9 and settle at 1.0, spread across the
		// one-second set.
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(tagIcon, "scaleX", new float[]{
				0.3f,1.1f,0.9f,1.0f});
		scaleXAnim.setInterpolator(new AccelerateInterpolator(1.2f));
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(tagIcon, "scaleY", new float[]{
				0.3f,1.1f,0.9f,1.0f});
		scaleYAnim.setInterpolator(new AccelerateInterpolator(1.2f));
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(tagIcon, "alpha", new float[]{0.0f,1.0f,1.0f,1.0f});
		set.playTogether(alphaAnim,scaleXAnim,scaleYAnim);
		set.start();
		// Made visible right after the start; the alpha begins at 0, so the icon fades in rather
		// than popping.
		tagIcon.setVisibility(View.VISIBLE);
	}
	
	Runnable updateRunnable = new Runnable() {
		private static final long ANIM_DURATION_PER_STEP = 6; //ms
		private int nowPercent = 0;
		
		@Override
		public void run() {
			if (installDone) {
				progressArc.setProgress(100);
				return;
			}
			// A fixed timer, one percent every 6 ms, until the installer's first progress.
			if (nowPercent < 100) {
				// Rescheduling stops once nowPercent reaches 100, about 600 ms after the first
				// post; only the arc moves, and the digits change only with real progress.
				nowPercent++;
				progressArc.setProgress(nowPercent);
				handler.postDelayed(updateRunnable, ANIM_DURATION_PER_STEP);
			}
		}
	};
	
	final void updateProgressDigits(int progress) {
		// 100 has three digits but there are only two images, so it shows as 99; otherwise, e.g.,
		// 47 gives tens 4 and ones 7.
		if (progress == 100) {
			tensImage.setImageResource(digitResIds[9]);
			onesImage.setImageResource(digitResIds[9]);
		} else {
			tensImage.setImageResource(digitResIds[progress/10]);
			onesImage.setImageResource(digitResIds[progress%10]);
		}
	}
	
	final Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Object obj = msg.obj;
			switch(msg.what){
			case stateCloning:
				break;
			case stateDone:
				break;
			case stateFinished:
				hintText.setVisibility(View.VISIBLE);
				if (obj instanceof AppInfo) {
					// Reuses the launching intent, so its extras go back along with cloned_app.
					Intent resultIntent = getIntent();
					resultIntent.putExtra("cloned_app", (AppInfo) obj);
					setResult(RESULT_FIRST_USER, resultIntent);
				}
				
				netFailedText.setVisibility(View.GONE);
				
				if (!cancelable) {
					updateProgressDigits(100);
					errorDetailText.setText("");
				}
				findViewById(R.id.clone_progress_footer).setVisibility(View.VISIBLE);
				
				installDone = true;
				// This also clears any updateRunnable steps still queued.
				handler.removeCallbacksAndMessages(null);
				break;
			default:
				break;
			}	
			// Returning false lets the Handler's own handleMessage run as well; this plain
			// Handler's version does nothing.
			return false;
		}
	});
	
	private String getApkPath(String packageName) {
		PackageManager pManager = getPackageManager();
		String apkPath = null;
		try {
			// Returns null when the package is not installed, and the caller then skips creating
			// the installer; the error shows.
			apkPath = pManager.getPackageInfo(packageName, 0).applicationInfo.sourceDir;
		} catch (PackageManager.NameNotFoundException e) {
			// Writes to a view that initViews sets, so this lookup must come after initViews in
			// onCreate.
			errorDetailText.setText(String.valueOf(e));
		}
		return apkPath;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		//发送数据给友盟
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		// Dismissing the dialog here keeps it from outliving the destroyed page.
		if(notifyDialog!=null){
			notifyDialog.dismiss();
		}
		handler.removeCallbacksAndMessages(null);
		// A running installer stops with the page, so it reports to no destroyed page.
		if (installer != null)
			installer.stop();
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.common_launch_exit);
	}

	@Override
	public void onBackPressed() {
		if (!installDone){
			showCancelDialog();
		} 
		else {
			// After the install, back stops the installer before the page closes.
			if (installer != null)
				installer.stop();
			finish();
		}
	}
}
