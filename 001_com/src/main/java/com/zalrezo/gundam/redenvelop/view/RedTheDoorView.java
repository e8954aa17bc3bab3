/*
 * Inflates a card layout and, when built with a data item, fills the card's icon, title and remark
 * from that item. The watch button then routes by the item's URL path. Only the constructor that
 * takes an item sets redItem before init runs. Cards built from XML or from a bare context keep
 * the layout's default content, and their button does nothing.
 */
package com.zalrezo.gundam.redenvelop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.redenvelop.model.RedRequestResultInfoItem;
import com.zalrezo.gundam.utils.IntentUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 抢红包首页的一个卡片
 *
 */
public class RedTheDoorView extends RelativeLayout implements View.OnClickListener{

    /**
     * 数据源
     */
	private RedRequestResultInfoItem redItem;
	/**
	 * icon
	 */
	private ImageView ivIogo;
	/**
	 * 标题
	 */
	private TextView tvTitle;
	/**
	 * 内容
	 */
	private TextView tvcContent;
	/**
	 * 查看详情按钮
	 */
	private TextView tvBtnWatch;
	
	public RedTheDoorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * The item must be assigned before init, because init reads it once to fill the views. Setting
	 * it later would not refresh them.
	 */
	public RedTheDoorView(Context context, RedRequestResultInfoItem item) {
		super(context);
		this.redItem = item;
		init();
	}
	



	public RedTheDoorView(Context context) {
		super(context);
		init();
	}

	public void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.red_the_door_view, this);
		
		ivIogo = (ImageView) findViewById(R.id.red_watch_logo);
		tvTitle = (TextView) findViewById(R.id.red_watch_title);
		tvcContent = (TextView) findViewById(R.id.red_watch_content);
		tvBtnWatch = (TextView) findViewById(R.id.red_watch_btn);
		RelativeLayout rlayBox = (RelativeLayout) findViewById(R.id.red_box);
		
		if (redItem != null) {
			//icon
			ImageLoader.getInstance().displayImage(redItem.getMIco(), ivIogo, ImageLoaderManager.getDisplayImageOptions(R.drawable.ic_launcher));
			
			//标题
			tvTitle.setText(redItem.getMTitle());
			
			//content
			tvcContent.setText(redItem.getMRemark());
		}
		
		//查看详情按钮
		tvBtnWatch.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				//跳转
				if (redItem == null) {
					return;
				}
				// Only two paths are handled, and each logs its own analytics event first:
				// "/redpackage" opens activity type 2 and "/pagecoc" opens the CoC page. Any other
				// URL, including null, does nothing because the literal is the receiver of equals.
				if("/redpackage".equals(redItem.getMUrl())){
					//微信抢红包界面
					UMManager.getInstance().onEvent(getContext(),
							"WXRedPacketDoorClick");
					IntentUtil.toActivity(getContext(), 2);
				}else if("/pagecoc".equals(redItem.getMUrl())){
					//coc页面
					UMManager.getInstance().onEvent(getContext(),
							"CocDoorClick");
					IntentUtil.toCoCpageIntent(getContext());
				}
				
			}
		});

		//点击自身
		rlayBox.setOnClickListener(new OnClickListener() {
			
			// Registering even an empty listener makes the box clickable, so taps on it are
			// consumed here instead of reaching the parent.
			@Override
			public void onClick(View v) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}
 
}
