/*
 * Shows one non-cancelable notice with a given message and two choices: go back to
 * LoginPhoneActivity, or retry the login through LoginManager and VipLoginView. While attached, it
 * listens for LoginStatueEvent on the default EventBus. Any such event closes the notice, and some
 * types first open OutUserDialog or the login screen. The static mDialog keeps one instance and is
 * cleared in dismiss.
 */
package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ScreenUtil;

import de.greenrobot.event.EventBus;

public class VipKickedOutView extends VipBaseFloatView implements View.OnClickListener{

	private TextView mBackTv;
	private TextView mReloadTv;
	private String mContent;
	private TextView mContentv;
	private static VipKickedOutView mDialog;
	
	public static void show(Context context, String content) {
		if (mDialog == null) {
			mDialog = new VipKickedOutView(context, content);
			mDialog.show();
		}
	}
	
	public static void dismissVipKickedOutView() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		mDialog = null;
	}

	public VipKickedOutView(Context context, String content) {
		super(context);
		setCancelable(false);
		// The message is kept until setView puts it into the content text view.
		mContent = content;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == mBackTv.getId()) {
			IntentUtil.toHomeResutActivity(getContext(), LoginPhoneActivity.class);
			dismissVipKickedOutView();
		}else if (v.getId() == mReloadTv.getId()) {
			// Reload replaces the stored login info with an empty LoginResultInfo before
			// requesting again. It leaves this notice open until a LoginStatueEvent arrives.
			LoginManager.getInstance().setmInfo(new LoginResultInfo());
			LoginManager.getInstance().requestService();
			VipLoginView.show(getContext());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		getWindow().setGravity(Gravity.CENTER);
		// The window is centered, and its width is ScreenUtil.dip2px of 290.
		lp.width = ScreenUtil.dip2px(getContext(), 290);
		getWindow().setAttributes(lp);
	}
	
	@Override
	protected void setView() {
		setContentView(R.layout.vip_float_kickedout);
		mContentv = (TextView) findViewById(R.id.vip_kickedout_content_tv);
		mReloadTv = (TextView) findViewById(R.id.vip_kickedout_reload_tv);
		mBackTv = (TextView) findViewById(R.id.vip_kickedout_back_tv);
		mBackTv.setOnClickListener(this);
		mReloadTv.setOnClickListener(this);
		mContentv.setText(mContent);
	}
	
	public void onEventMainThread(VipEvent.LoginStatueEvent event) {
		// Type 4 opens OutUserDialog with the event's login result, and type 2 opens the login
		// screen. Every type, these two included, then closes this notice.
		if (event.mType == 4) {
			OutUserDialog.show(getContext(), event.mInfo);
		} else if (event.mType == 2) {
			IntentUtil.toHomeResutActivity(getContext(), LoginPhoneActivity.class);
		}
		dismissVipKickedOutView();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registration lasts only while attached and is undone in onDetachedFromWindow.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
	}
}
