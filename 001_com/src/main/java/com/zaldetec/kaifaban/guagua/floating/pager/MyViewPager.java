/*
 * Links a ViewPager inside the given RelativeLayout to a row of numbered page buttons and
 * previous/next text buttons. The constructor makes one button per entry in pageViews and hides
 * the previous button; tapping a number or an arrow calls setCurrentItem. No page-change listener
 * is registered here, so the owner must call pagerChange with each new position to move the
 * highlight and update the arrows.
 */
package com.zaldetec.kaifaban.guagua.floating.pager;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalrezo.gundam.R;
import com.zaldetec.kaifaban.guagua.UI.myUIParam;

import java.util.ArrayList;

public class MyViewPager{

	private TextView[] pagenoViews = null;
	
	private RelativeLayout mViewMain = null;
	
	private LinearLayout mViewPoints = null;
	private ArrayList<View> pageViews = null;
	private ViewPager mViewPager = null;
	private TextView lastPager = null;
	private TextView nextPager = null;

	public MyViewPager(RelativeLayout view,ArrayList<View> views) {
		this.pageViews = views;
		this.mViewMain = view;
		initView(mViewMain);
	}

	// 初始化界面
	private void initView(View view) {
		// With an empty list no buttons are made and the next arrow stays visible; with one page
		// both arrows are hidden.
		this.pagenoViews = new TextView[pageViews.size()];
		mViewPoints = (LinearLayout) view.findViewById(R.id.layout1);
		mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
		
		lastPager= (TextView) view.findViewById(R.id.textView1);
		nextPager= (TextView) view.findViewById(R.id.textView2);
		lastPager.setOnClickListener(new textClick1());
		nextPager.setOnClickListener(new textClick2());

		lastPager.setVisibility(View.GONE);
		if(pageViews.size()==1){
			nextPager.setVisibility(View.GONE);	
		}
		for (int i = 0; i < pageViews.size(); i++) {
			TextView pageNo = new TextView(view.getContext());
			// Each number is a 20x20 square scaled by myUIParam.pcToPhoneZoom with 1-unit side
			// margins; its index is kept as the tag that pagenoClick reads back.
			LinearLayout.LayoutParams mParams=new LinearLayout.LayoutParams((int)(20*myUIParam.pcToPhoneZoom),(int)(20*myUIParam.pcToPhoneZoom));
			mParams.setMargins((int)(1*myUIParam.pcToPhoneZoom),0, (int)(1*myUIParam.pcToPhoneZoom), 0);
			pageNo.setLayoutParams(mParams);
			pageNo.setText(""+(i+1));
			pageNo.setTextColor(Color.rgb(0, 0, 0));
			pageNo.setGravity(Gravity.CENTER);
			pageNo.setTag(i);
			pageNo.setOnClickListener(new pagenoClick());
			pagenoViews[i] = pageNo;
			if (i == 0) {
				pagenoViews[i].setBackgroundResource(R.drawable.guagua_dot_sel);
			}else {
				pagenoViews[i].setBackgroundResource(R.drawable.guagua_dot_no);
			}
			mViewPoints.addView(pagenoViews[i]);
		}
		
	}

	
	
	private final class pagenoClick implements OnClickListener{
		@Override
		public void onClick(View v) {
			mViewPager.setCurrentItem((Integer) v.getTag());
		}
	}
	
	private final class textClick1 implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Steps back by one; pagerChange hides this arrow on page 0 and the next arrow on the
			// last page.
			mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1);
		}
	}
	
	private final class textClick2 implements OnClickListener{
		@Override
		public void onClick(View v) {
			mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1);
		}
	}
	
	
	/**
	 * position must be in 0..pagenoViews.length-1 or the array access throws. Page 0 is checked
	 * first, so with one page both arrows are hidden; e.g. with 3 pages, position 2 shows previous
	 * and hides next.
	 */
	public void pagerChange(int position){
		for(int i=0;i<pagenoViews.length;i++){
			pagenoViews[position].setBackgroundResource(R.drawable.guagua_dot_sel);
			if(position!=i){
				pagenoViews[i].setBackgroundResource(R.drawable.guagua_dot_no);
			}
		}

	    if(position==0){
	    	lastPager.setVisibility(View.GONE);
	    	nextPager.setVisibility(View.VISIBLE);
	    	if(pageViews.size()==1){
				nextPager.setVisibility(View.GONE);	
			}
	    }else if(position==(pagenoViews.length-1)){
	    	lastPager.setVisibility(View.VISIBLE);
	    	nextPager.setVisibility(View.GONE);
	     }else{
	    	 lastPager.setVisibility(View.VISIBLE);
	    	 nextPager.setVisibility(View.VISIBLE);
	     }
	}
	
}
