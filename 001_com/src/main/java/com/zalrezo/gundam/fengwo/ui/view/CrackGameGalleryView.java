/*
 * Builds a horizontal image strip from a list of image URL strings. Only the three-argument data
 * constructor calls initData. initData inflates a layout chosen by mImgType, then sizes the
 * RecyclerView and attaches a CrackGameImgAdapter that shares the same list. Setup exceptions are
 * caught and printed, so with an unknown type nothing is inflated, mRecyclerView stays null, and
 * the view is left empty instead of crashing.
 */
package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.util.ScreenUtil;

import java.util.List;

public class CrackGameGalleryView extends LinearLayout {

	private Context mContext;
	private List<String> mInfos;
	private CrackGameImgAdapter mAdapter;
	private RecyclerView mRecyclerView;
	private int mImgType;

	public CrackGameGalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public CrackGameGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public CrackGameGalleryView(Context context) {
		super(context);
		mContext = context;
	}

	public CrackGameGalleryView(Context context, List<String> infos, int mImgType) {
		super(context);
		mContext = context;
		mInfos = infos;
		this.mImgType = mImgType;
		initData();
	}

	public void initData() {
		try {
			initView();
			initListener();
			setValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initListener() {

	}

	private void setValue() {
		try {
			// The height follows the item width the adapter uses, where width is the screen width
			// minus 36dp. On a 1080px screen at density 3, width is 972. Type 2 gives 972/2.5*1.78
			// = 692 for portrait items, type 1 gives 972/1.5/1.78 = 364 for landscape items, and
			// any other type keeps 400.
			int h = 400;
			int w = ScreenUtil.getCurrentScreenWidth(mContext);
			int width = w - ScreenUtil.dip2px(getContext(), 36);
			if (mImgType == 2) {
				h = (int) ((width / 2.5) * 1.78);
			} else if (mImgType == 1) {
				h = (int) ((width / 1.5) / 1.78);
			}

			RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(w, h);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			mRecyclerView.setLayoutManager(linearLayoutManager);
			mRecyclerView.setLayoutParams(para);
			mAdapter = new CrackGameImgAdapter(mContext, mInfos, mImgType);
			mRecyclerView.setAdapter(mAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callers that change the shared list call this to redraw it. Before setValue has run there is
	 * no adapter, so the call does nothing.
	 */
	public void update() {
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}

	public void initView() {
		if (mImgType == 2) {
			LayoutInflater.from(mContext).inflate(R.layout.comm_recycler_game_v_view, this);
		} else if (mImgType == 1) {
			LayoutInflater.from(mContext).inflate(R.layout.comm_recycler_game_h_view, this);
		}
		mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview_horizontal);
	}
}
