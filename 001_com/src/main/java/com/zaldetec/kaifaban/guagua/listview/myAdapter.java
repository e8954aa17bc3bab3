package com.zaldetec.kaifaban.guagua.listview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.kaifaban.guagua.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文字列表适配器：各行背景色、选中行颜色、字体颜色与大小、行高
 */
public class myAdapter extends BaseAdapter {
	private final Context mContext;
	private final List<String> mItems = new ArrayList<>();
	private int mBackColor = Util.getColor("RGB(255,255,255)");
	private int mSelColor = Util.getColor("RGB(255,127,39)");
	private int mTextColor = Util.getColor("RGB(0,0,0)");
	private int mSelTextColor = Util.getColor("RGB(0,0,0)");
	private int mTextSize = 14;
	private int mHeight = 0;
	private int mSel = 0;
	private int mGravity = Gravity.CENTER;
	/** 第一项(空白)不在下拉里显示 */
	private boolean mNoOne = false;

	public myAdapter(Context context) {
		mContext = context;
	}

	public myAdapter(Context context, String[] items) {
		mContext = context;
		if (items != null) mItems.addAll(Arrays.asList(items));
	}

	public myAdapter(Context context, List<String> items) {
		mContext = context;
		if (items != null) mItems.addAll(items);
	}

	public void SetItemBackColor(String color) { mBackColor = Util.getColor(color); }
	public void SetItemSelColor(String color) { mSelColor = Util.getColor(color); }
	public void SetItemTextColor(String color) { mTextColor = Util.getColor(color); }
	public void SetItemSelTextColor(String color) { mSelTextColor = Util.getColor(color); }
	public void SetItemTextSize(int size) { mTextSize = size; }
	public void SetItemHeight(int height) { mHeight = height; }
	public void SetSelItem(int sel) { mSel = sel; }
	public int GetSelItem() { return mSel; }
	public int GetItemSelColor() { return mSelColor; }
	public int GetSelItemTextColor() { return mSelTextColor; }
	public int GetItemTextColor() { return mTextColor; }
	public int GetItemBackColor() { return mBackColor; }
	public void setNoOne() { mNoOne = true; }
	public void setGravity(int gravity) { mGravity = gravity; }

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
		tv.setText(mItems.get(position));
		tv.setGravity(mGravity);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
		if (mHeight > 0) {
			int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mHeight, mContext.getResources().getDisplayMetrics());
			tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px));
		}
		boolean sel = position == mSel;
		tv.setBackgroundColor(sel ? mSelColor : mBackColor);
		tv.setTextColor(sel ? mSelTextColor : mTextColor);
		return tv;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View v = getView(position, null, parent);
		if (mNoOne && position == 0) {
			v.setVisibility(View.GONE);
			v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		return v;
	}
}
