/*
 * Builds the unfolded floating toolbar: unfoldToolbar resizes the floating window and its inner
 * layout, lazily adds a run button, a script button and two drop-down menus to the shared
 * FloatingView.mView, and places them right of the floating icon or, mirrored, left of it.
 * Positions use a design grid 806 units wide and 145 high, scaled by FloatingView.mViewSize/145.
 * removeView detaches and nulls the four controls, so the next unfold builds fresh ones. The
 * listener classes start or stop the script, open the main window, show the run log in a popup or
 * open a chat with the developer.
 */
package com.zaldetec.kaifaban.guagua.floating;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.UI.myUIParam;
import com.zaldetec.kaifaban.guagua.Util;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;
import com.zaldetec.kaifaban.guagua.listview.myAdapter;
import com.zaldetec.kaifaban.guagua.popuplayout.floatingPopup;

public class FloatingView1 {
	private Spinner mSp1 = null;
	private Spinner mSp2 = null;
	private TextView mTv1 = null;
	private TextView mTv2 = null;
	
	
	
	
	//解开菜单
	public void unfoldToolbar(FloatingView mFloatingView,boolean mIsStartClick) {
		// Width keeps the 806:145 design ratio and is evaluated left to right with integer
		// division, e.g. mViewSize 145 gives 145*145*806/145/145 = 806, and mViewSize 100 gives
		// 11687000/145 = 80600, then /145 = 555.
		int mFloatingNewWidth=mFloatingView.mViewSize*145*806/145/145;
		int mFloatingNewHeight=mFloatingView.mViewSize;
		
		mFloatingNewWidth=(int)(mFloatingNewWidth*myUIParam.sizeZoom);
		mFloatingNewHeight=(int)(mFloatingNewHeight*myUIParam.sizeZoom);
		
		mFloatingView.mParams.width=mFloatingNewWidth;
		mFloatingView.mParams.height=mFloatingNewHeight;
		mFloatingView.mAdsorptiontime=0;
		mFloatingView.windowManager.updateViewLayout(mFloatingView, mFloatingView.mParams);//重设大小 

		mFloatingView.adsorptionEdges=false;
		// 内部布局使用未缩放的尺寸
		setLayoutRect(mFloatingView,mFloatingView.mViewSize*806/145,mFloatingView.mViewSize,mIsStartClick);
		// Must run before the controls are styled below; on a first unfold it creates them, on
		// later unfolds without removeView it reuses the existing ones.
		createView();
		
		// The run button shows the start image while no script runs and the stop image otherwise,
		// matching what runClick will do on a press.
		if(!runScript.mRunOnline){
			mTv1.setBackgroundResource(R.drawable.guagua_xf_main_ks);
		}else{
			mTv1.setBackgroundResource(R.drawable.guagua_xf_main_tz);
		}
		mTv1.setOnClickListener(new runClick());
		
		mTv2.setBackgroundResource(R.drawable.guagua_xf_main_jb);
		mTv2.setOnClickListener(new sciptClick());
		
		
		mSp1.setPadding(0, 0, 0, 0);
		// The empty first entry leaves the closed spinner blank over its background image; the
		// selection listeners snap back to position 0 after each choice, so the same entry can be
		// picked again.
		myAdapter spinnerArrayAdapter1 = new myAdapter(mFloatingView.mContext, new String[] { "", "调近似度", "点击偏移" });
		mSp1.setAdapter(spinnerArrayAdapter1);
		spinnerArrayAdapter1.SetItemBackColor("RGB(255,255,255)"); //设置每项背景色
		spinnerArrayAdapter1.SetItemTextColor("RGB(0,120,221)"); //设置字体颜色
		spinnerArrayAdapter1.SetItemTextSize(14); //设置字体大小
		spinnerArrayAdapter1.SetSelItem(-1);//选中
		spinnerArrayAdapter1.SetItemHeight(40);//行高
		spinnerArrayAdapter1.setNoOne();
		mSp1.setSelection(-1);
		mSp1.setOnItemSelectedListener(new spinner1Sel());
		mSp1.setBackgroundResource(R.drawable.guagua_xf_main_wt);

		
		
		
		mSp2.setPadding(0, 0, 0, 0); 
		myAdapter spinnerArrayAdapter2 = new myAdapter(mFloatingView.mContext, new String[] { "", "联系作者", "运行日志","问题反馈" });
		mSp2.setAdapter(spinnerArrayAdapter2);
		spinnerArrayAdapter2.SetItemBackColor("RGB(255,255,255)"); //设置每项背景色
		spinnerArrayAdapter2.SetItemTextColor("RGB(0,120,221)"); //设置字体颜色
		spinnerArrayAdapter2.SetItemTextSize(14); //设置字体大小
		spinnerArrayAdapter2.SetSelItem(-1);//选中
		spinnerArrayAdapter2.SetItemHeight(40);//行高
		spinnerArrayAdapter2.setNoOne();
		mSp2.setOnItemSelectedListener(new spinner2Sel());
		mSp2.setBackgroundResource(R.drawable.guagua_xf_main_qz);
		
		
		
		// Background depends on the start side and Ones.mVip. From the start side the icon sits at
		// design x 0..145 and the controls follow at 145, 295, 445 and 595, each 150 wide;
		// otherwise they are mirrored to 522, 372, 222 and 72 with the icon label at x 660,
		// matching the leftward window shift in setLayoutRect.
		if(mIsStartClick) {
			if(Ones.mVip==1){
				mFloatingView.setBackgroundResource(R.drawable.guagua_xf_main4);
			} else {	
				mFloatingView.setBackgroundResource(R.drawable.guagua_xf_main2);		
			}
			
			setViewRect(mTv1,145,0,150,145);
			setViewRect(mTv2,295,0,150,145);
			setViewRect(mSp1,445,0,150,145);
			setViewRect(mSp2,595,0,150,145);
			mFloatingView.setMyViewRect(mFloatingView.tv1,0,mFloatingView.mViewSize/5,mFloatingView.mViewSize,mFloatingView.mViewSize/2);
		}else {
			if(Ones.mVip==1){
				mFloatingView.setBackgroundResource(R.drawable.guagua_xf_main5);
				
			} else {
				mFloatingView.setBackgroundResource(R.drawable.guagua_xf_main3);
			}
			
			setViewRect(mTv1,522,0,150,145);
			setViewRect(mTv2,372,0,150,145);
			setViewRect(mSp1,222,0,150,145);
			setViewRect(mSp2,72,0,150,145);

			mFloatingView.setMyViewRect(mFloatingView.tv1,mFloatingView.mViewSize*660/145,mFloatingView.mViewSize/5,mFloatingView.mViewSize,mFloatingView.mViewSize/2);
			
		}
	}

	//创建进去View
	private void createView() {
		// Each control is created and added only while its field is null, so repeated unfolds
		// never add duplicates.
		if(mTv1==null){
			mTv1 = new TextView(FloatingView.mContext);
			FloatingView.mView.addView(mTv1);
		}
		if(mTv2==null){
			mTv2 = new TextView(FloatingView.mContext);
			FloatingView.mView.addView(mTv2);
		}
		if(mSp1==null){
			mSp1 = new Spinner(FloatingView.mContext);
			FloatingView.mView.addView(mSp1);
		}
		if(mSp2==null){
			mSp2 = new Spinner(FloatingView.mContext);
			FloatingView.mView.addView(mSp2);
		}	
	}



	/**
	 * Nulling the fields is what makes the next createView build and add new controls instead of
	 * reusing detached ones.
	 */
	public void removeView() {
		if(mTv1!=null){
			FloatingView.mView.removeView(mTv1);
			mTv1=null;
		}
		if(mTv2!=null){
			FloatingView.mView.removeView(mTv2);
			mTv2=null;
		}
		if(mSp1!=null){
			FloatingView.mView.removeView(mSp1);
			mSp1=null;
		}		
		if(mSp2!=null){
			FloatingView.mView.removeView(mSp2);
			mSp2=null;
		}
	}
	
	
	
	//设置View位置信息
	private void setViewRect(View mView,int left,int top,int width,int height){
		// Converts 145-based design units to pixels with integer math, e.g. mViewSize 100 and left
		// 295 give 29500/145 = 203.
		left=FloatingView.mViewSize*left/145;
		top=FloatingView.mViewSize*top/145;
		width=FloatingView.mViewSize*width/145;
		height=FloatingView.mViewSize*height/145;     
		// The params are read back from the view, so createView must have added it first; the
		// margin cast needs them to be MarginLayoutParams.
		ViewGroup.LayoutParams lp = mView.getLayoutParams();//获得子view的当前布局 
		lp.height=height;
		lp.width=width;
		((ViewGroup.MarginLayoutParams)lp).setMargins(left, top, 0, 0);
		mView.setLayoutParams(lp); 
	}
	
	//设置大布局的大小
	private void setLayoutRect(FloatingView mFloatingView,int width,int height,boolean mIsStartClick){
		ViewGroup.LayoutParams lp = mFloatingView.mView.getLayoutParams();//获得子view的当前布局 
		// When unfolding leftward the window moves left by 666/806 of the layout width so the
		// layout opens to the left of the icon; e.g. width 806 moves mParams.x back by 666.
		if(!mIsStartClick){
			//设置当前Window坐标	
			int StartClickX=width*666/806;
			mFloatingView.mParams.x -= StartClickX ;
			mFloatingView.windowManager.updateViewLayout(mFloatingView, mFloatingView.mParams);
		}
		lp.height=height;
		lp.width=width;    
		mFloatingView.mView.setLayoutParams(lp); 
	}
	
	
	//运行脚本
	public class runClick implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Toggles on runScript.mRunOnline: idle starts with run(false); while running the
			// button is reset to the start image before stop().
			if (!runScript.mRunOnline) {
				runScript.run(false);
			} else {
				mTv1.setBackgroundResource(R.drawable.guagua_xf_main_ks);
				runScript.stop();
			}
		}
	}
	
	//打开大界面
	public class sciptClick implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Opening is refused only while a script runs and Ones.MainfloatingShowType is 1; in
			// every other case the main window opens.
			if (runScript.mRunOnline && Ones.MainfloatingShowType == 1) {
				Util.toastMsg("请先停止运行脚本\n再打开脚本主界面!");
				return;
			}
			//打开大界面
			FloatingShow.createBigWindow(FloatingView.mContext);
		}
	}
	
	
	//测试
	public class sp1Click implements OnClickListener{

		@Override
		public void onClick(View v) {
			System.out.println("11111111");
			if(mSp1!=null){
				mSp1.setBackgroundColor(Color.rgb(0, 100, 0));
			}
		}
		
	}

	
	
	private class spinner1Sel implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
			// Every choice, including the initial position 0, snaps back to the empty entry;
			// positions 1 and 2 take no other action.
			arg0.setSelection(0);
		}    
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}
	
	private class spinner2Sel implements OnItemSelectedListener {
		View mLogView=null;
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
			// Position 0, also reported when the adapter is first set, matches no branch and only
			// gets the reset at the end.
			if(arg2==1){
				// 找到qq
				String qqNumber=MyFileHoop.readFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/开发者QQ.txt");
				if(Util.isAllNum(qqNumber)){
				       String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
				       Intent intent = new Intent(Intent.ACTION_VIEW);
				       intent.setData(Uri.parse(url));
				       // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the spinner's
				       // context is not an Activity.
				       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				       arg0.getContext().startActivity(intent);
				 } else {
					 Util.toastMsg("这个开发者没留下联系方式!", -3000);
				 }	
			}else if(arg2==2){
				String logText=MyFileHoop.readFile(Ones.sdFilePath+"/runLog.log");
				// One list row per CRLF-separated line; the list is then scrolled so the last line
				// shows.
				String[] logNews=logText.split("\r\n");
				mLogView=LayoutInflater.from(arg0.getContext()).inflate(R.layout.guagua_popup_list_yesno, null);
				final ListView listview = (ListView)mLogView.findViewById(R.id.list);
				myAdapter listAdapter=new myAdapter(arg0.getContext(), logNews);
				listAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				listview.setAdapter(listAdapter);
				listview.setSelection(listAdapter.getCount()-1);
				
				final TextView mNo =(TextView)mLogView.findViewById(R.id.no);
				final TextView mYes =(TextView)mLogView.findViewById(R.id.yes);
				mNo.setOnClickListener(new closeClick());  
				mYes.setOnClickListener(new closeClick()); 
				floatingPopup.createPopupViewWindow(mLogView, 0, 0);
				
			}else if(arg2==3){
				Util.toastMsg("当前功能暂未开放!");
			}
			arg0.setSelection(0);
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
		public class closeClick implements OnClickListener{
			@Override
			public void onClick(View v) {
				floatingPopup.close();  ///关闭popupwindow
			}
		}
		
	}
}
