/*
 * Shows one non-cancelable advertisement dialog with a single image and a countdown, driven by
 * VipAdPresenterV2, which is built from one ad entry and a starting time. setView inflates the
 * layout, starts the presenter, loads the image and sends taps on it to the presenter. The
 * presenter answers through updateAd, closeAd, showInside and showDown. Unlike VipAdView, every
 * dismiss also posts an AdCloseEvent on the default EventBus. The static mAdView allows one dialog
 * at a time and is cleared on dismiss.
 */
package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.vip.presenter.VipAdPresenterV2;
import com.zalrezo.gundam.vip.view.inf.IVipAdViewV2;
import com.zalrezo.gundam.vip.view.widget.VipAdRootView;
import com.zalrezo.gundam.wxapi.WXPayEntryActivity;
import com.zalrezo.util.ScreenUtil;
import com.beltato.download.kernel.BaseDownloadInfo;

import de.greenrobot.event.EventBus;

public class VipAdViewV2 extends VipBaseFloatView implements IVipAdViewV2, View.OnClickListener {
	
	private ImageView mAdImageView;
	private VipAdPresenterV2 mP;
	private TextView mTimeTv;
	private TextView mChargeTv;
	private static VipAdViewV2 mAdView;
	private VipAdRootView vipAdRootView;


	public static void show(Context context, VipAdResultInfo.AdInfoEntity info, int time) {
		if (mAdView == null) {
			mAdView = new VipAdViewV2(context, info,time);
			mAdView.show();
		}
	}
	
	public static void dismissDialog() {
		if (mAdView != null) {
			mAdView.dismiss();
		}
	}
	
	public VipAdViewV2(Context context, VipAdResultInfo.AdInfoEntity info, int time) {
		super(context);
		// The time is passed straight to the presenter; setView depends on mP being set by then.
		mP = new VipAdPresenterV2(this, info,time);
		setCancelable(false);
	}
	
	@Override
	public void closeAd() {
		dismiss();
	}

	@Override
	public void updateAd(int time) {
		mTimeTv.setText(time + "秒后启动辅助");
	}

	@Override
	public void showInside(String url) {
		new VipAdWebView(getContext(), url).show();
	}

	@Override
	public void showDown(BaseDownloadInfo info) {
		InquiryDialog.show(getContext(), info);
	}

	@Override
	protected void setView() {
		setContentView(R.layout.vip_ad_v2_ly);
		// The single ad image is found under the id viewpager_botton_tab_view in vip_ad_v2_ly.
		mAdImageView = (ImageView) findViewById(R.id.viewpager_botton_tab_view);
		mTimeTv = (TextView) findViewById(R.id.vip_ad_time_tv);
		mChargeTv = (TextView) findViewById(R.id.vip_charge_tv);
		vipAdRootView = (VipAdRootView) findViewById(R.id.vip_ad_root_layout);
		vipAdRootView.setmVipAdView(VipAdViewV2.this);
		mChargeTv.setOnClickListener(this);
		try {
			mP.initData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs even when initData threw, because the try covers only initData.
		mP.loadImage(mAdImageView);
		mAdImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mP.onClick();
			}
		});
	}

	@Override
	public void onClick(View v) {
		IntentUtil.toHomeResutActivity(getContext(), WXPayEntryActivity.class);
		dismiss();
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	protected void onStart() {
		super.onStart();;
		// The size is recomputed on every start to match the current orientation.
		resetSetWindowAttribute();
	}

	/**
	 * 重新设置宽高
	 */
	@Override
	public void resetSetWindowAttribute() {

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The sizing matches VipAdView: a landscape screen 2400 wide gives 1920 by 1080, and a
		// portrait screen 720 wide gives 648 by 364 after integer division.
		int dialogWidth;
		int dialogHeight;

		int screenWidth = ScreenUtil.getCurrentScreenWidth1(getContext());

		if (ScreenUtil.isOrientationLandscape(getContext())) {
			dialogWidth = screenWidth * 8 / 10;
			dialogHeight = dialogWidth * 9 / 16;
		} else {
			dialogWindow.setGravity(Gravity.CENTER);
			dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
			dialogWidth = screenWidth * 9 / 10;
			dialogHeight = dialogWidth * 9 / 16;
		}
		Log.i(VipAdViewV2.class.getSimpleName(),"width:" + dialogWidth +",height:" + dialogHeight);
		lp.width = dialogWidth;
		lp.height = dialogHeight;
		dialogWindow.setAttributes(lp);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mP.unregister();
		mP.stopTimerHandler();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Pairs with unregister and stopTimerHandler in onDetachedFromWindow.
		mP.register();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		mAdView = null;
		// The event is posted after the reference is cleared, on each path that closes the ad:
		// closeAd, the charge button and dismissDialog.
		EventBus.getDefault().post(new VipEvent.AdCloseEvent());
	}
}
