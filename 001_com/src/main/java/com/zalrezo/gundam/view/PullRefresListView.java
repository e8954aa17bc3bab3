/*
 * A pull-to-refresh list with fixed loading labels and no indicator, which pauses image loading
 * while scrolling. It also reports vertical swipes: a finger lifted more than 50 px above where it
 * went down fires upCallBack, and one lifted more than 50 px below fires downCallBack.
 */
package com.zalrezo.gundam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullRefresListView extends PullToRefreshListView {

	private boolean isUpdate;

	private OnTouchCallBack mBack;

	private int mYDown;
	private int mLastY;

	public PullRefresListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PullRefresListView(Context context) {
		super(context);
		initView();

	}

	private void initView() {
		getLoadingLayoutProxy().setLoadingDrawable(null);
		getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
		setShowIndicator(false);
		setOnScrollListener(ImageLoaderManager.getPauseOnScrollListener());
	}

	@Override
	public boolean dispatchTouchEvent(android.view.MotionEvent event) {
		int action = event.getAction();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mYDown = (int) event.getRawY();
			mLastY = mYDown;
			break;
		case MotionEvent.ACTION_MOVE:
			mLastY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			if (null != mBack) {
				// Uses raw screen Y, so list scrolling does not change the distance. Going down at
				// 800 and up at 700 gives 100, which counts as an upward swipe.
				final int distance = mYDown - mLastY;
				if (distance > 50) {
					// isUpdate makes the two callbacks alternate, so repeated swipes in the same
					// direction fire only once.
					if (!isUpdate) {
						mBack.upCallBack();
						isUpdate = true;
					}
				} else if (distance < -50) {
					if (isUpdate) {
						mBack.downCallBack();
						isUpdate = false;
					}
				}
			}
			break;
		}
		// The event is always passed on, so pull-to-refresh and list scrolling keep working.
		return super.dispatchTouchEvent(event);
	};

	public interface OnTouchCallBack {
		void downCallBack();

		void upCallBack();
	}

	public void setmBack(OnTouchCallBack mBack) {
		this.mBack = mBack;
	}

	public void setMyMode(PullToRefreshBase.Mode mode) {
		setMode(mode);
		getLoadingLayoutProxy().setLoadingDrawable(null);
		getLoadingLayoutProxy().setRefreshingLabel("正在载入...");
	}

}
