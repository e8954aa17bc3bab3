/*
 * Builds the full-size black "big window" layer and handles taps on it, sized to the width and
 * height passed in, which are also kept in static screen fields. selControlsID works on the
 * control table of FloatingShow.bigWindow. It opens the tab holding a control and then, through
 * recursion, each enclosing tab above it. setMyViewRect converts PC-designed coordinates to phone
 * pixels with myUIParam.pcToPhoneZoom, so that zoom must already be set.
 */
package com.zaldetec.kaifaban.guagua.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.zaldetec.kaifaban.guagua.UI.myTab;
import com.zaldetec.kaifaban.guagua.UI.myUIParam;
import com.zaldetec.kaifaban.guagua.UI.myView;

@SuppressLint({ "HandlerLeak", "ViewConstructor" })
public class FloatingGuide extends LinearLayout {
	public static Rect mShowRect = new Rect(); // 布局的位置
	private Context mContext = null;
	public FrameLayout mView; // 布局
	private float xInScreen; // 当前触控点的x坐标
	private float yInScreen; // 当前触控点的y坐标
	private float xDownInScreen; // 初始触控时的x坐标
	private float yDownInScreen;// 初始触控时的y坐标
	public static boolean closeTouchTip = false;
	public static int screenWidth = 0, screenHeight = 0;
	public static int mGuideIndex = 0;
	public boolean text4Show = false;
	// Mode passed as iZhuangTai; only the value 3 makes a tap close the windows.
	private  int mZT=0;
	// 一个引导的东西，
	public FloatingGuide(Context context, int width, int height,
			final int iTransparence, int iInSize, int iZhuangTai) {
		super(context);
		this.mContext = context;
		this.mZT = iZhuangTai;
		FloatingGuide.screenWidth = width;
		FloatingGuide.screenHeight = height;
		LayoutInflater.from(context).inflate(R.layout.guagua_floating_interface,this);
		mView = (FrameLayout) findViewById(R.id.big_window_layout); // 载入大悬浮窗布局
		ALog.i("----------------------FloatingGuide1:" + mView + ",width=" + width + ",height="+ height);
		mView.getLayoutParams().width = width;
		mView.getLayoutParams().height = height;

		
		mView.setBackgroundColor(Color.rgb(0, 0, 0));

	}
	//=================================================================================
	//根据控件ID 获得控件的配置信息
	private myView getControlsMyView(int iControlsID){
		myView tViews=null;
		if(FloatingShow.bigWindow != null){
			// Entries are read from viewPro while the bound comes from views.length, so viewPro
			// must have at least that many entries.
			for(int i=0;i<FloatingShow.bigWindow.myui.views.length;i++){
				tViews = (myView)FloatingShow.bigWindow.myui.viewPro[i];
				if(tViews.id == iControlsID ){
					return tViews;
				}
			}
		}
		// Also null when the big window does not exist yet.
		return null;
	}
	
	//根据控件ID，选中控件所在的标签，并逐级选中其父标签
	//1.如果是在标签里面的控件，要打开父标签和父标签每一个父标签。
	//2.如果不在标签中，则不用打开标签
	public void selControlsID(int iControlsID){
		myView tViews=null;
		if(FloatingShow.bigWindow != null){
			for(int i=0;i<FloatingShow.bigWindow.myui.views.length;i++){
				tViews = (myView)FloatingShow.bigWindow.myui.viewPro[i];
				// The search does not stop at the first match, so every entry with this id is
				// processed.
				if(tViews.id == iControlsID){
					if(tViews.parentId != 0){
						myView parentView = getControlsMyView(tViews.parentId);
						if(parentView != null){
							((myTab)parentView).sel = tViews.parentGroup;
							FloatingShow.bigWindow.myui.setTabItemBackColor(parentView.id,((myTab)parentView).sel);
							FloatingShow.bigWindow.myui.tabShow();
							if(parentView.parentId !=  0){
								// Recursing on the tab's own id selects the page holding that tab
								// in its parent. This repeats upward until a tab with parentId 0
								// is reached.
								selControlsID(parentView.id);
							}
						}
					}	
				}
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 手指按下时记录必要数据
			xDownInScreen = event.getRawX();
			yDownInScreen = event.getRawY();
			xInScreen = event.getRawX();
			yInScreen = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			xInScreen = event.getRawX();
			yInScreen = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// A tap is a release within 3 px of the press on both axes; e.g. down at (100,200), up
			// at (102,201) counts, but (105,200) does not.
			if ((Math.abs(xDownInScreen - xInScreen) < 3)
					&& (Math.abs(yDownInScreen - yInScreen) < 3) ) {
				if(mZT == 3){
					FloatingShow.removeFloatingOutsideWindow(mContext);
					FloatingShow.hideBigWindow();
				}
			}
			break;
		default:
			break;
		}
		// Every touch is consumed, so nothing beneath this layer receives it.
		return true;
	}
	//按PC到手机的比例设置控件的大小及位置
	public void setMyViewRect(View panent,int x,int y,int w,int h){
		ViewGroup.LayoutParams lp = panent.getLayoutParams();
		lp.height = (int)(h * myUIParam.pcToPhoneZoom);
		lp.width = (int)(w * myUIParam.pcToPhoneZoom);
		// The cast needs the view's layout params to be margin-capable; otherwise it throws
		// ClassCastException. With zoom 5.0, x=10, w=20 gives a 50 px left margin and a 100 px
		// width.
		ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
		mp.setMargins((int) (x * myUIParam.pcToPhoneZoom), (int) (y * myUIParam.pcToPhoneZoom), 0, 0);
		panent.setLayoutParams(lp);
	}
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	
}
