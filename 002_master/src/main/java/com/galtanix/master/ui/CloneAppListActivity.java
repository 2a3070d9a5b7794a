/*
 * Shows the list of apps that can be cloned, which a background task loads once per instance from
 * onStart. startCloneScreen opens a clone screen for an app and waits for its result. When that
 * screen returns a cloned app, the row at the last tapped position shrinks over one second and is
 * then removed from appList, and the same result goes on to this activity's caller. The handler's
 * pending hint close is cancelled on stop, and all its queued work is cancelled on destroy.
 */
package com.galtanix.master.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galtanix.master.R;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.ui.widget.UprollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 克隆应用列表
 */
public class CloneAppListActivity extends BaseActivity {
	/**
	 * Request code sent by startCloneScreen and matched in onActivityResult.
	 */
	public static final int REQUEST_CLONE_APP = 100;
	
	private final String tag = CloneAppListActivity.class.getSimpleName();
	private static final boolean debugMode = false;
	
	LinearLayout emptyView;
	LinearLayout loadingView;
	LinearLayout notifyView;
	LinearLayout allListView;
	
	private ListView appListView;
	AppListAdapter adapter;
	
	UprollTextView notifyText;
	
	LoadAppsTask loadTask;
	
	/**
	 * Static, so every instance shares it and it outlives a recreated activity in the same
	 * process; -1 means no row has been tapped yet.
	 */
	static int selectedPosition = -1;
	
	Handler handler = new Handler();
	
	int[] hintResIds = new int[]{
			R.string.clone_app_list_hint1,
			R.string.clone_app_list_hint2,
			R.string.clone_app_list_hint3,
			R.string.clone_app_list_hint4,
	};
	int hintPosition;
	
	String[] cloneTargetPackages = { 
			"com.tencent.mm",
			"com.taobao.taobao",
			"com.tmall.wireless",
			"com.eg.android.AlipayGphone",
	};
	
	List<AppInfo> appList = new ArrayList<AppInfo>();

	/**
	 * Closes the hint bar by clicking its close button, which runs the listener set in initViews.
	 */
	Runnable hideHintRunnable = new Runnable() {
		@Override
		public void run() {
			findViewById(R.id.clone_app_list_notify_close).performClick();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clone_app_list);
		initViews();
	}
	
	
	private void initViews() {
		findViewById(R.id.clone_app_list_back).setOnClickListener(new FinishOnClickListener(this));
		
		loadingView = (LinearLayout) findViewById(R.id.clone_loading_view);
		emptyView = (LinearLayout) findViewById(R.id.clone_empty_linear);
		allListView = (LinearLayout) findViewById(R.id.clone_all_list);
		
		notifyView = (LinearLayout) findViewById(R.id.clone_app_list_notify);
		notifyText = (UprollTextView) findViewById(R.id.clone_app_list_notify_txt);
		
		findViewById(R.id.clone_app_list_notify_close).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				notifyView.setVisibility(View.GONE);
			}
		});
		
		appListView = (ListView) findViewById(R.id.clone_app_list);
		adapter = new AppListAdapter(this, this);
		appListView.setAdapter(adapter);
		appListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View listItem, int position, long id) {
				selectedPosition = position;
			}

		});
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The null check keeps a return from another screen from loading the list again; each
		// activity instance runs the task once.
		if (loadTask == null) {
			loadTask = new LoadAppsTask(this);
			loadTask.execute();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_FIRST_USER counts as a finished clone; CommonInstallProgress sets it
		// together with the cloned_app extra.
		if(REQUEST_CLONE_APP==requestCode && RESULT_FIRST_USER==resultCode){
			AppInfo cloneApp = data.getParcelableExtra("cloned_app");
			if (cloneApp != null && selectedPosition != -1) {
				// Passes the same intent on, so the caller also receives cloned_app.
				setResult(RESULT_FIRST_USER, data);
				collapseView(getViewAt(selectedPosition, appListView), selectedPosition);
			}
		}
	}
	
	// item in listView collapse/destory 
	private void collapseView(View listItem, int position) {
		startCollapseAnimation(listItem, new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The item is removed only after the animation ends, so the row stays in the list
				// while it shrinks; the adapter then rebinds the remaining rows.
				appList.remove(position);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});
	}
	
	/**
	 * 折叠动画
	 * @param view
	 * @param animListener
	 */
	private void startCollapseAnimation(final View view, Animation.AnimationListener animListener) {
		// Height is read once before the animation starts; each frame sets the height to
		// initialHeight minus that fraction, e.g. 200 px at inter 0.25 becomes 150 px.
		final int initialHeight = view.getMeasuredHeight();
		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float inter, Transformation t) {
				// On the last frame the view is hidden rather than left at zero height.
				if (inter == 1.0) {
					view.setVisibility(View.GONE);
				} else {
					view.getLayoutParams().height =  initialHeight -(int) (initialHeight * inter);
					view.requestLayout();
				}
			}
			@Override
			public boolean willChangeBounds() {
				// Tells the framework that this animation changes the view's layout bounds, not
				// only how it is drawn.
				return true;
			}
		};
	    
		if (animListener != null) {
			anim.setAnimationListener(animListener);
		}
	    
		anim.setDuration(1000);
		view.startAnimation(anim);
	}
	
	/**
	 * 返回指定索引处的视图
	 * @param position
	 * @param listView
	 * @return
	 */
	private View getViewAt(int position, ListView listView) {
	    View v = null;
	    try {
	    	int first = listView.getFirstVisiblePosition();
	        // Visible rows are children counted from the first visible position, e.g. first 5 with
	        // 4 children covers positions 5 to 8, and position 7 is child 2.
	        int lastVisibleItemIndex = first + listView.getChildCount()  - 1;
	        if (position >= first && position <= lastVisibleItemIndex) {
	            int childIndex = position - first;
	            v = listView.getChildAt(childIndex);
	        } else {
	            // For all the views "behind" the view that is tapped
	            v = listView.getAdapter().getView(position, null, listView);
	        }
	    } catch (Exception e) {
	    }
	    
	    return v;
	}
	
	/**
	 * Opens the clone screen of app for result: the WeChat screen for com.tencent.mm, the common
	 * one for every other app.
	 */
	static void startCloneScreen(Activity from, AppInfo app) {
		Intent intent = new Intent(from, "com.tencent.mm".equals(app.getPackageName())
				? IMInstallProgress.class : CommonInstallProgress.class);
		intent.putExtra("clone_app", app);
		from.startActivityForResult(intent, REQUEST_CLONE_APP);
	}

	@Override
	protected void onStop() {
		// Drops a pending hint close, so it does not click the close button while the screen is
		// stopped.
		handler.removeCallbacks(hideHintRunnable);
		super.onStop();
	}


	@Override
	protected void onDestroy() {
		// A null token removes every callback and message still queued on this handler.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
}
