/*
 * A RecyclerView adapter that shows one image per URL in the list. Each item is sized from the
 * screen width so that about 2.5 portrait images (type 2) or 1.5 landscape images (type 1) fit
 * across. Images load through GlideManager with a drawable resource chosen by type. Tapping an
 * image opens a CrackGamePopupWindow over the whole list, starting at that position.
 */
package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.widget.CrackGamePopupWindow;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.view.imageview.GameImgView;
import com.zalrezo.util.ScreenUtil;

import java.util.List;

public class CrackGameImgAdapter extends RecyclerView.Adapter<CrackGameImgAdapter.ViewHolder> {

	private LayoutInflater mInflater;
	private List<String> mDatas;
	private LinearLayout.LayoutParams mLayoutParams;
	private Context mContext;
	private int mImgType;
	private int width;

	public CrackGameImgAdapter(Context context, List<String> datats, int img_type) {
		mInflater = LayoutInflater.from(context);
		mDatas = datats;
		mContext = context;
		mImgType = img_type;

		// 调整引导图的大小
		int w = ScreenUtil.getCurrentScreenWidth(mContext);
		// The item width divides the screen width minus 36dp. On a 1080px screen at density 3 that
		// is 972, which gives 388 for type 2 and 648 for type 1. Any other type leaves
		// mLayoutParams null.
		w = w - ScreenUtil.dip2px(context, 36);

		if (img_type == 2) {
			width = (int) (w / (2.5));
			mLayoutParams = new android.widget.LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
		} else if (img_type == 1) {
			width = (int) (w / (1.5));
			mLayoutParams = new android.widget.LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
		}

	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View view) {
			super(view);
		}

		LinearLayout llayImg;
		GameImgView mImg;
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	/**
	 * 创建ViewHolder
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = mInflater.inflate(R.layout.crack_game_img, viewGroup, false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.llayImg = (LinearLayout) view.findViewById(R.id.script_ly);
		viewHolder.llayImg.setLayoutParams(mLayoutParams);
		viewHolder.mImg = (GameImgView) view.findViewById(R.id.imageView1);
		viewHolder.mImg.setType(mImgType);
		return viewHolder;
	}

	/**
	 * 设置值
	 */
	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {

		if (mImgType == 2) {
			GlideManager.glide(mContext, viewHolder.mImg, mDatas.get(position), R.drawable.fun_img_normal);
		} else if (mImgType == 1) {
			GlideManager.glide(mContext, viewHolder.mImg, mDatas.get(position), R.drawable.pic_video_normal);
		}
		// The position is stored on the view under the imageView1 id and reset on every bind.
		// Without this, a recycled holder would report an old position to the shared listener.
		viewHolder.mImg.setTag(R.id.imageView1, position);
		viewHolder.mImg.setOnClickListener(mClickListener);

	}

	/**
	 * One listener serves every item. It reads the position back from the view's tag instead of
	 * capturing it.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageView1:
				int position = (int) v.getTag(R.id.imageView1);
				CrackGamePopupWindow mPoppuWindow = new CrackGamePopupWindow(mDatas, position, mImgType);
				// The popup is placed at the top and shifted down by the status bar height, so it
				// starts below that bar.
				mPoppuWindow.showAtLocation(v, Gravity.TOP, 0, (int) Util.getStatusBarHeight(mContext));
				break;
			}
		}
	};
}
