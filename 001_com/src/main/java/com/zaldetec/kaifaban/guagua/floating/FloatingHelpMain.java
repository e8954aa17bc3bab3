/*
 * Shows a help window that pages through help images with a ViewPager sized to the given width and
 * height. Pages come from help_zdy only when the help id is 100, with each view's tag holding an
 * image file path; in the other branches the tag is read as an Integer resource id. To bound
 * memory, only the current page and its neighbours hold images, and the others are reset to white.
 * Quitting and any configuration change both remove the window through
 * FloatingShow.removeHelpMainWindow.
 */
package com.zaldetec.kaifaban.guagua.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalrezo.gundam.R;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.floating.pager.MyViewPager;
import com.zaldetec.kaifaban.guagua.floating.pager.MyViewPagerAdapter;
import com.zaldetec.kaifaban.guagua.floating.pager.help_zdy;

import java.util.ArrayList;

@SuppressLint({ "HandlerLeak", "ViewConstructor" })
public class FloatingHelpMain extends LinearLayout {
	private Context mContext=null;
	private RelativeLayout mView =null;
	private ViewPager viewPager =null;
	private MyViewPager myViewPager =null;
	private ArrayList<View> views =null;
	private int mHelpId=0;
	
	public FloatingHelpMain(Context context,int width,int height,int iHelpId) {
		super(context);
		this.mContext=context;
		this.mHelpId = iHelpId;
		
		LayoutInflater.from(context).inflate(R.layout.guagua_help_main,this);
		mView = (RelativeLayout)findViewById(R.id.help_main_layout);  //载入帮助窗口布局
		
		mView.getLayoutParams().width = width;
		mView.getLayoutParams().height = height;
			
		TextView click = (TextView) this.findViewById(R.id.quit);
		click.setOnClickListener(new quitClick());
		
	    initViewPager();//初始化viewpager
	    
	}
	

	
	//初始化viewpager
	private void initViewPager(){
		viewPager = (ViewPager)mView.findViewById(R.id.viewPager);
		//添加要展示的view
		if(mHelpId==100){
			views = help_zdy.getHelpViews(mContext,Ones.helpPath);
		}

		if(views!=null){
			if(views.size()>0){
				if(mHelpId==100){
					// The first two pages are loaded up front because page 0 and its neighbour are
					// what is visible before any page-selected event fires.
					Bitmap image = BitmapFactory.decodeFile((String)views.get(0).getTag());
					// A null bitmap, meaning the file is missing or cannot be decoded, leaves that
					// page with its existing background.
					if(image!=null){
						BitmapDrawable bd = new BitmapDrawable(getResources(),image);
						views.get(0).setBackgroundDrawable(bd);
					}
				}else {
					views.get(0).setBackgroundResource((Integer) views.get(0).getTag());
				}	
			}
			if(views.size()>1){
				if(mHelpId==100){
					Bitmap image = BitmapFactory.decodeFile((String)views.get(1).getTag());
					if(image!=null){
						BitmapDrawable bd = new BitmapDrawable(getResources(),image);
						views.get(1).setBackgroundDrawable(bd);
					}
				}else {
					views.get(1).setBackgroundResource((Integer) views.get(1).getTag());
				}	
			}
		
			//设置适配器
			MyViewPagerAdapter myViewPagerAdapter= new MyViewPagerAdapter();
			myViewPagerAdapter.setViews(views);
			viewPager.setAdapter(myViewPagerAdapter);
			// MyViewPager receives the same list as the adapter, so both index pages identically
			// when pagerChange is called.
			myViewPager = new MyViewPager(mView,views);
			
			
			//设置页面切换事件
			viewPager.setOnPageChangeListener(new MyPageChangeListener());
		}
	}
	
	/**
	 * 页面切换监听事件
	 *
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1,int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			//当页面切换的时候，只给当前页及相邻页加载图片，其余页改为白色背景。
			for(int i=0;i<views.size();i++){
				// Keeps images only within one page of the selection; e.g. selecting 3 of 6 pages
				// loads pages 2, 3 and 4 and whitens 0, 1 and 5. Each selection decodes the kept
				// files again.
				if (i==(position-1) || i==position || i==(position+1)) {
					if(mHelpId==100){
						Bitmap image = BitmapFactory.decodeFile((String)views.get(i).getTag());
						if(image!=null){
							BitmapDrawable bd = new BitmapDrawable(getResources(),image);
							views.get(i).setBackgroundDrawable(bd);
						}
					}else {
						views.get(i).setBackgroundResource((Integer) views.get(i).getTag());
					}	
				}else {
					views.get(i).setBackgroundColor(Color.WHITE);
				}
			}
			myViewPager.pagerChange(position);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
	}
	
	/**
	 * 点击退出
	 */
	private final class quitClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			quit();
		}
		
	}
	
	/**
	 * 退出
	 */
	private void quit(){
		FloatingShow.removeHelpMainWindow(mContext);
	}
	
	
	 @Override
     protected void onConfigurationChanged(Configuration newConfig) {//监听横竖屏切换
		 super.onConfigurationChanged(newConfig);
		 // Any configuration change, such as rotation, closes the window rather than resizing it
		 // for the new screen.
		 FloatingShow.removeHelpMainWindow(mContext);
     }
	
}
