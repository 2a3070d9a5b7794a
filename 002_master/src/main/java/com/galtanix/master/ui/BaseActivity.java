/*
 * Base screen for the app's activities: it plays the launch enter animation on create and the exit
 * animation on finish, tints the status bar on API 19 and above, and reports each resume and pause
 * to the analytics agent.
 */
package com.galtanix.master.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galtanix.master.R;
import com.galtanix.master.ui.widget.StatusBarTintManager;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
	
	/**
	 * Null below API 19, since applyStatusBarTint only creates it there, so subclasses must check
	 * it before use.
	 */
	protected StatusBarTintManager statusBarTint;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate so the enter animation applies to this screen's opening;
		// the 0 leaves the outgoing screen unanimated.
		overridePendingTransition(R.anim.common_launch_enter, 0);
		super.onCreate(savedInstanceState);
		applyStatusBarTint();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//发送数据给友盟
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		//发送数据给友盟
		MobclickAgent.onPause(this);
	}
	
	/**
	 * 对安卓4.4以上版本设置状态栏背景色
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void applyStatusBarTint(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			// 设置状态栏半透明
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			
			// 设置状态栏颜色
			statusBarTint = new StatusBarTintManager(this);
			statusBarTint.setStatusBarTintColor(getResources().getColor(R.color.clone_bg_color_green));
			statusBarTint.setStatusBarTintEnabled(true);
			statusBarTint.setNavigationBarTintEnabled(false);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so the exit animation replaces the default closing transition.
		overridePendingTransition(0, R.anim.common_launch_exit);
	}
	
}
