/*
 * Shows a cancelable notice anchored at the bottom and as wide as the screen. Its text is the name
 * passed in, and its one button opens a fixed web link in an external viewer and closes the
 * notice. Unlike the other float views, it keeps no static instance, so each caller builds and
 * shows its own.
 */
package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.util.ScreenUtil;

public class VipLoadErrorView extends VipBaseFloatView implements View.OnClickListener {

	private String name;
	private TextView mContentv;
	private TextView mIgnoreTv;

	public VipLoadErrorView(Context context, String name) {
		super(context);
		this.name = name;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == mIgnoreTv.getId()) {
			// 跳转到微信公众号
			 Uri uri =
			 Uri.parse("http://mp.weixin.qq.com/s?__biz=MzAxNjUzMDQ2Mg==&mid=503252057&idx=1&sn=12ad738d00c98b6523d4a006233018ac#rd");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// The activity is started from the application context rather than an Activity, which
			// Android allows only with FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaseApplication.getInstance().startActivity(intent);
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		getWindow().setGravity(Gravity.BOTTOM);
		// The width is the full current screen width, and the gravity set above pins the window to
		// the bottom on a black background.
		lp.width = ScreenUtil.getCurrentScreenWidth1(getContext());
		getWindow().setAttributes(lp);
		// This notice is cancelable, so the back key can close it without the button.
		setCancelable(true);
	}

	@Override
	protected void setView() {
		setContentView(R.layout.vip_float_load_error);
		mContentv = (TextView) findViewById(R.id.vip_content_tv);
		mIgnoreTv = (TextView) findViewById(R.id.vip_ignore_tv);
		mIgnoreTv.setOnClickListener(this);
		mContentv.setText(name);
	}
}
