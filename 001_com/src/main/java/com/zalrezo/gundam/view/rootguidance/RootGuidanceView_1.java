/*
 * A guidance panel added directly to the WindowManager as a floating window, not hosted in an
 * activity. init inflates the layout and picks which blocks to show from the device manufacturer,
 * with custom second-step text for three manufacturers. addInWindowManager builds the window
 * parameters and adds the view, and removeFloat takes it off again. Clicks either close the panel
 * or open the next panel from RootGuidanceManager and then remove this one. Orientation changes
 * recompute the position.
 */
package com.zalrezo.gundam.view.rootguidance;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.util.ScreenUtil;

/**
 * ROOT教程引导页 1
 *
 */
public class RootGuidanceView_1 extends RelativeLayout implements View.OnClickListener {

	/**
	 * 悬浮框布局参数
	 */
	private WindowManager.LayoutParams mParams;

	/**
	 * 悬浮框管理器
	 */
	private WindowManager mWindowManager;

	public RootGuidanceView_1(Context context) {
		super(context);
		init();
	}

	public RootGuidanceView_1(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 初始化
	 *
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.root_guidance_1_view,this);
		TextView rootTv = (TextView) findViewById(R.id.root);
		TextView temporaryRoot = (TextView) findViewById(R.id.root_temporary);
		TextView temporaryRoot2 = (TextView) findViewById(R.id.root_temporary_02);
		TextView secondStep = (TextView) findViewById(R.id.tv_second_step);
		TextView secondStepInfo = (TextView) findViewById(R.id.tv_second_step_info);
		ImageView closeWindow = (ImageView) findViewById(R.id.root_guidance_close);  // 关闭窗口
		ImageView closeWindow2 = (ImageView) findViewById(R.id.root_guidance_close2);
		LinearLayout llaySecond1 = (LinearLayout)findViewById(R.id.root_guidance_llay_1);
		LinearLayout llaySecond2 = (LinearLayout)findViewById(R.id.root_guidance_llay_2);
		LinearLayout layoutView01 = (LinearLayout)findViewById(R.id.llay_view_01);
		LinearLayout layoutView02 = (LinearLayout)findViewById(R.id.llay_view_02);
		// 设置监听事件
		closeWindow.setOnClickListener(this);
		closeWindow2.setOnClickListener(this);
		temporaryRoot.setOnClickListener(this);// 临时root
		rootTv.setOnClickListener(this);
		temporaryRoot2.setOnClickListener(this);
		// Matching is case-insensitive. The first two manufacturers show the first second-step
		// block with an unlock address, the third shows the alternate second-step block with no
		// address, and any other device shows only the second layout.
		if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
			layoutView01.setVisibility(View.VISIBLE);
			layoutView02.setVisibility(View.GONE);
			llaySecond1.setVisibility(View.VISIBLE);
			llaySecond2.setVisibility(View.GONE);
			secondStep.setText("方法二：通过小米官方解锁获取");
			secondStepInfo.setText("解锁地址：www.miui.com/unlock/");
		}else if (Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
			layoutView01.setVisibility(View.VISIBLE);
			layoutView02.setVisibility(View.GONE);
			llaySecond1.setVisibility(View.VISIBLE);
			llaySecond2.setVisibility(View.GONE);
			secondStep.setText("方法二：通过华为官方解锁获取");
			secondStepInfo.setText("解锁地址：http://www.emui.com/");
		}else if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
			layoutView01.setVisibility(View.VISIBLE);
			layoutView02.setVisibility(View.GONE);
			llaySecond1.setVisibility(View.GONE);
			llaySecond2.setVisibility(View.VISIBLE);
			secondStep.setText("方法二：通过魅族官方解锁获取");
		}else {
			layoutView01.setVisibility(View.GONE);
			layoutView02.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 添加View到屏幕中
	 *
	 */
	public void addInWindowManager() {
		// Any exception while building the parameters or adding the view is printed and swallowed,
		// and the panel is then not shown.
		try {
			// 实例化布局参数
			mParams = new WindowManager.LayoutParams();
			// window类型
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
			}else {
				mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
			}
			// FLAG_NOT_FOCUSABLE 不接收按键事件
			// FLAG_NOT_TOUCH_MODAL 在此模式下，系统会将当前Window区域以外的单击事件传递给底层的Window，当前Window区域以内的单击事件则自己处理
			mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			mParams.format = PixelFormat.RGBA_8888;
			mParams.gravity = Gravity.TOP | Gravity.LEFT;
			// 窗口居中显示
			mParams.x = (ScreenUtil.getCurrentScreenWidth1(getContext()) - ScreenUtil.dip2px(getContext(), 276.0F)) / 2;
			mParams.y = (ScreenUtil.getCurrentScreenHeight1(getContext()) - ScreenUtil.dip2px(getContext(), 300.0F)) / 2 - (int)Util.getStatusBarHeight(getContext());
			mParams.width = WindowManager.LayoutParams.FILL_PARENT;
			mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			mWindowManager.addView(this, mParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeFloat() {
		try {
			// The window manager is fetched again here, so this works even if addInWindowManager
			// never ran; removing a view that is not attached throws, and the exception is caught.
			mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			mWindowManager.removeView(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.root_guidance_close:  // 关闭
				removeFloat();
				break;
			case R.id.root_temporary:  // 临时root
				temporaryRoot();
				break;
			case R.id.root_guidance_close2:  // 关闭
				removeFloat();
				break;
			case R.id.root:
				// 打开工具引导窗口
				RootGuidanceView_3 rootApk = RootGuidanceManager.getInstance().getRootGuidanceVew3();
				if (rootApk != null) {
					rootApk.addInWindowManager();
				}else {
					Toast.makeText(getContext(), "暂无相关ROOT工具", Toast.LENGTH_SHORT).show();
					return;
				}
				// 关闭自己
				removeFloat();
				break;
			case R.id.root_temporary_02:  // 临时root
				temporaryRoot();
				break;
			default:
				break;
		}
	}

	/**
	 * 执行临时root
	 *
	 */
	private void temporaryRoot() {
		// 打开临时root引导窗口
		RootGuidanceView_2 guidanceView2 = RootGuidanceManager.getInstance().getRootGuidanceVew2();
		// Both temporary-root buttons end here: the manager's second panel is added, then this one
		// is removed.
		guidanceView2.addInWindowManager();
		removeFloat();
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		// Both orientations repeat the centering from addInWindowManager on the stored params and
		// push them with updateViewLayout, so the panel stays centered after rotation.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (mParams != null) {
				mParams.x = (ScreenUtil.getCurrentScreenWidth1(getContext()) - ScreenUtil.dip2px(getContext(), 276.0F)) / 2;
				mParams.y = (ScreenUtil.getCurrentScreenHeight1(getContext()) - ScreenUtil.dip2px(getContext(), 300.0F)) / 2 - (int)Util.getStatusBarHeight(getContext());
			}
			mWindowManager.updateViewLayout(this, mParams);
		}else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (mParams != null) {
				mParams.x = (ScreenUtil.getCurrentScreenWidth1(getContext()) - ScreenUtil.dip2px(getContext(), 276.0F)) / 2;
				mParams.y = (ScreenUtil.getCurrentScreenHeight1(getContext()) - ScreenUtil.dip2px(getContext(), 300.0F)) / 2 - (int)Util.getStatusBarHeight(getContext());
			}
			mWindowManager.updateViewLayout(this, mParams);
		}
		super.onConfigurationChanged(newConfig);
	}

}
