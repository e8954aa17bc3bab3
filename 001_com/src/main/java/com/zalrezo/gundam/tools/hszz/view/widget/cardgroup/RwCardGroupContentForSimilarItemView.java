/*
 * Fills one row of the similar-decks list with a deck name and up to eight card images. Only the
 * constructor that takes an AttributeSet inflates the layout and looks up the child views. With
 * the Context-only constructor every field stays null, so setInfo relies on the two-argument
 * constructor. Card ids are turned into image resources through RwConstants.CAT_MAP.
 */
package com.zalrezo.gundam.tools.hszz.view.widget.cardgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.tools.hszz.bean.RwCardInfo;
import com.zalrezo.gundam.tools.hszz.bean.RwLikeCategoryResponeInfo;
import com.zalrezo.gundam.tools.hszz.util.RwConstants;

import java.util.List;

/**
 * used for ：相似单张卡组adapter单个item
 * 
 */
public class RwCardGroupContentForSimilarItemView extends LinearLayout {
	private TextView mNameTv;
	/**
	 * The eight slots are filled in order from the deck id list; although their names end in Tv,
	 * they are ImageViews.
	 */
	private ImageView mCard1Tv;
	private ImageView mCard2Tv;
	private ImageView mCard3Tv;
	private ImageView mCard4Tv;
	private ImageView mCard5Tv;
	private ImageView mCard6Tv;
	private ImageView mCard7Tv;
	private ImageView mCard8Tv;

	public RwCardGroupContentForSimilarItemView(Context context) {
		super(context);
	}

	public RwCardGroupContentForSimilarItemView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater
				.from(getContext())
				.inflate(
						R.layout.rw_royalwar_include_samecard_item_1,
						this);
		mNameTv = (TextView) findViewById(R.id.card_group_name_tv);
		mCard1Tv = (ImageView) findViewById(R.id.card1_tv);
		mCard2Tv = (ImageView) findViewById(R.id.card2_tv);
		mCard3Tv = (ImageView) findViewById(R.id.card3_tv);
		mCard4Tv = (ImageView) findViewById(R.id.card4_tv);
		mCard5Tv = (ImageView) findViewById(R.id.card5_tv);
		mCard6Tv = (ImageView) findViewById(R.id.card6_tv);
		mCard7Tv = (ImageView) findViewById(R.id.card7_tv);
		mCard8Tv = (ImageView) findViewById(R.id.card8_tv);
	}

	/**
	 * used for : 给卡组赋值
	 */
	public void setInfo(RwLikeCategoryResponeInfo info) {
		if (info != null) {
			// 给卡组名字赋值
			mNameTv.setText(info.getName());
			// List positions 0 to 7 map to slots 1 to 8. With 10 ids, only the first 8 are shown.
			// With 5 ids, slots 6 to 8 are left as they were.
			List<Integer> resIds = info.getDeckIDList();
			if (resIds != null) {
				int size = resIds.size();
				for (int i = 0; i < size; i++) {
					int item = (int) resIds.get(i);
					if (i == 0) {
						// The int card id is widened to long to match setData's parameter.
						setData(mCard1Tv, item);
					} else if (i == 1) {
						setData(mCard2Tv, item);
					} else if (i == 2) {
						setData(mCard3Tv, item);
					} else if (i == 3) {
						setData(mCard4Tv, item);
					} else if (i == 4) {
						setData(mCard5Tv, item);
					} else if (i == 5) {
						setData(mCard6Tv, item);
					} else if (i == 6) {
						setData(mCard7Tv, item);
					} else if (i == 7) {
						setData(mCard8Tv, item);
					}
				}
			}
		}
	}

	/**
	 * used for : 根据卡牌id设置卡牌图片
	 */
	private void setData(ImageView iv, long id) {
		try {
			// An id that has no entry in the map leaves the image unchanged. Any exception from
			// the lookup or from setting the image is printed and swallowed, so one bad card does
			// not stop the rest of the row.
			RwCardInfo cardInfo = RwConstants.CAT_MAP.get(id);
			if (cardInfo != null) {
				iv.setImageResource(cardInfo.getCardResId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
