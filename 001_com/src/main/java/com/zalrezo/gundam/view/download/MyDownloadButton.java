/*
 * Frame view that shows a DownloadInfo's state as either a text label or a spinning loading image,
 * and that runs or starts the download when clicked. setDownloadInfo stores the entry and redraws
 * it. While the view is attached to a window, a receiver on the "download_action" broadcast copies
 * the status of an entry with the same id into the stored one and redraws. Clicks do nothing while
 * the status is DOWNLOAD.
 */
package com.zalrezo.gundam.view.download;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.DownloadManager;
import com.zalrezo.gundam.manager.DownloadManager.DownStatue;
import com.zalrezo.gundam.model.DownloadInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.util.NetworkUtils;
import com.zalrezo.util.ToastUtil;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

/**
 * 开始下载按钮自定义类
 */
public class MyDownloadButton extends FrameLayout implements View.OnClickListener {

	protected TextView mTextView;
	protected ImageView mImageView;
	protected Context mContext;
	protected DownloadInfo mInfo;
	protected Animation rotateAnimation;

	/**
	 * 广播接收者来发现状态改变
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Entries are matched on id only, and only the status is copied, so the other fields
			// of the held DownloadInfo stay as set through setDownloadInfo.
			DownloadInfo info = (DownloadInfo) intent.getSerializableExtra("dowdinfo_key");
			if (info != null && mInfo != null && info.getId().equals(mInfo.getId())) {
				mInfo.setDownloadStatue(info.getDownloadStatue());
				changeShow(mInfo);
			}
		}
	};

	public MyDownloadButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MyDownloadButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyDownloadButton(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Child order matters: the text view is added first and the image second, and showText and
	 * showImageView fetch them by index 0 and 1.
	 */
	protected void init(Context context) {
		this.mContext = context;
		mTextView = new TextView(mContext);
		mImageView = new ImageView(mContext);
		mImageView.setVisibility(View.GONE);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.downing_animation);
		mTextView.setTextColor(0xffffffff);

		addView(mTextView, params);
		addView(mImageView, params);
		setOnClickListener(this);

	}

	@Override
	protected void onAttachedToWindow() {
		// Registration follows window attachment and is undone on detach, so status broadcasts
		// update the button only while it is attached.
		mReceiver.registerReceiver(mContext, new IntentFilter("download_action"));
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		mReceiver.unregisterReceiver();
		super.onDetachedFromWindow();
	}

	/**
	 * 设置广告下载信息。
	 * 
	 * @param info
	 *            该广告信息
	 */
	public void setDownloadInfo(DownloadInfo info) {
		this.mInfo = info;
		changeShow(mInfo);
	}

	/**
	 * 点击按钮：未在下载时，根据状态启动运行或开始下载。
	 */
	@Override
	public void onClick(View v) {
		// A NON entry is first stored as the manager's last download info; if no download exists
		// for it, it is handed to the float service and the method stops. NON with an existing
		// download, FAILED or any other non-DOWNLOAD status starts a new download task.
		if (mInfo.getDownloadStatue() != DownStatue.DOWNLOAD) {
			if (mInfo.getDownloadStatue() == DownStatue.NON) {
				DownloadManager.getInstance().setmLastDownInfo(mInfo);
				if (!DownloadManager.getInstance().isDownload(mInfo)) {
					IntentUtil.toFloatService(mContext, mInfo, 3);
					return;
				}
			}
			addNewDownloadTask();
		}
	}

	/**
	 * 更改控件，根据状态。
	 * 
	 * @param info
	 *            广告信息
	 */
	private void changeShow(DownloadInfo info) {
		// NON shows a run label, FAILED a retry label; any other status besides DOWNLOAD leaves
		// the view unchanged.
		switch (info.getDownloadStatue()) {
		case NON:
			showText("运行");
			break;
		case FAILED:
			showText("重试");
			break;
		case DOWNLOAD:
			showImageView();
			break;

		}
	}

	/**
	 * 按钮显示文字状态。
	 * 
	 * @param text
	 *            文字
	 */
	protected void showText(String text) {

		TextView mTextView = ((TextView) getChildAt(0));
		ImageView mImageView = (ImageView) getChildAt(1);
		// Stops the loading spin before hiding the image, and restores the orange background that
		// showImageView replaced with white.
		mImageView.clearAnimation();
		mTextView.setText(text);
		mTextView.setVisibility(View.VISIBLE);
		mImageView.setVisibility(View.GONE);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.addcon_btn_orange));
	}

	/**
	 * 按钮显示下载中状态。
	 */
	protected void showImageView() {
		// The visibility guard keeps repeated DOWNLOAD updates from resetting the image and
		// animation each time.
		if (mImageView.getVisibility() != View.VISIBLE) {
			TextView mTextView = ((TextView) getChildAt(0));
			ImageView mImageView = (ImageView) getChildAt(1);
			mImageView.setImageResource(R.drawable.down_loading);
			mImageView.setAnimation(rotateAnimation);
			mImageView.setVisibility(View.VISIBLE);
			mTextView.setVisibility(View.GONE);
			setBackgroundColor(0xffffffff);
		}

	}

	/**
	 * 添加新的下载任务
	 */
	private void addNewDownloadTask() {
		// With no network connection the download is not started and a toast is shown instead.
		if (NetworkUtils.isNetworkAvailable(mContext))
			DownloadManager.getInstance().startDownload(mInfo);
		else
			ToastUtil.showToast(mContext, "无网络连接");
	}

}
