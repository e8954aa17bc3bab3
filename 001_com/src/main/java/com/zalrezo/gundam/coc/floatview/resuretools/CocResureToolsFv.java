/*
 * Floating panel of option toggles backed by a CocResToolInfo that CocDefaultUtil.loadTjgzyData
 * loads. The zy and cb checkboxes act as a mutually exclusive pair, while the jb, yb and sq
 * switches flip on their own. Each click updates the model, repaints every icon through show, and
 * writes the whole model as JSON to CocConstants.COC_YJGZY_CONFIG_PATH. initData also gives the
 * start button the first entry of the preloaded function list. initView must run before initData,
 * because show reads the image views.
 */
package com.zalrezo.gundam.coc.floatview.resuretools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.CocConstants;
import com.zalrezo.gundam.coc.base.CocBaseFloat;
import com.zalrezo.gundam.coc.model.CocResToolInfo;
import com.zalrezo.gundam.coc.uitl.CocDefaultUtil;
import com.zalrezo.gundam.coc.view.donwload.CocPlugDownloadView;
import com.zalrezo.gundam.manager.PreparaLoadManager;
import com.zalrezo.util.FileUtils;
import com.beltato.core.utils.jsons.JsonUtil;

/**
 * @Description 三个选项的 floatView
 */
public class CocResureToolsFv extends CocBaseFloat implements View.OnClickListener {
	
	/**
	 * These row containers receive the clicks for the zy/cb pair; the icons mZyIv and mCbIv only
	 * display the state.
	 */
	private LinearLayout mZyLly, mCbLly;
	private ImageView mZyIv;
	private ImageView mCbIv;
	private ImageView mJbIv;
	private ImageView mYbIv;
	private ImageView mSqIv;
	/**
	 * Option model; a flag counts as on only when it equals 1, and any other value counts as off.
	 */
	private CocResToolInfo mInfo;
	private CocPlugDownloadView mStartBtn;

	public CocResureToolsFv(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.coc_resource_detail, this);
		mStartBtn = (CocPlugDownloadView) findViewById(R.id.btn_detail_start);
		mZyLly = (LinearLayout) findViewById(R.id.lly_res_tools_zy);
		mCbLly = (LinearLayout) findViewById(R.id.lly_res_tools_cb);
		mZyIv = (ImageView) findViewById(R.id.iv_res_tools_zy);
		mCbIv = (ImageView) findViewById(R.id.iv_res_tools_cb);
		mJbIv=(ImageView) findViewById(R.id.iv_res_tools_jb);
		mYbIv=(ImageView) findViewById(R.id.iv_res_tools_yb);
		mSqIv=(ImageView) findViewById(R.id.iv_res_tools_sq);
	}

	@Override
	public void initData() {
		// This must be loaded before the show() call below, which dereferences mInfo.
		mInfo = new CocDefaultUtil().loadTjgzyData();
		// Any failure while fetching the function list, such as an empty list or a null along the
		// call chain, is printed and skipped, which leaves the start button without info.
		try {
			mStartBtn.setInfo(PreparaLoadManager.getInstance().getCocPrepara().getFunctionList().get(0));
		} catch (Exception e) {
			e.printStackTrace();
		}
		show();
	}

	@Override
	public void initListener() {
		mZyLly.setOnClickListener(this);
		mCbLly.setOnClickListener(this);
		mJbIv.setOnClickListener(this);
		mYbIv.setOnClickListener(this);
		mSqIv.setOnClickListener(this);
		
		
	}

	@Override
	public void onClick(View v) {
		// Clicking either row always leaves exactly one of zy and cb at 1. Clicking zy while it is
		// 1 moves the selection to cb; otherwise zy is selected. For example, zy=1, cb=0 followed
		// by a zy click gives zy=0, cb=1.
		if(mZyLly.getId() == v.getId()){
			if(mInfo.getZy() == 1){
				mInfo.setZy(0);
				mInfo.setCb(1);
			}else{
				mInfo.setZy(1);
				mInfo.setCb(0);
			}
		}else if(mCbLly.getId() == v.getId()){
			if(mInfo.getCb() == 1){
				mInfo.setZy(1);
				mInfo.setCb(0);
			}else{
				mInfo.setZy(0);
				mInfo.setCb(1);
			}
		}else if(mJbIv.getId()==v.getId()){
			// Each of jb, yb and sq becomes 0 when it is 1 and becomes 1 otherwise, so a stored 2
			// becomes 1.
			if(mInfo.getJb()==1){
				mInfo.setJb(0);
			}else{
				mInfo.setJb(1);
			}
		}else if(mYbIv.getId()==v.getId()){
			if(mInfo.getYb()==1){
				mInfo.setYb(0);
			}else{
				mInfo.setYb(1);
			}
		}else if(mSqIv.getId()==v.getId()){
			if(mInfo.getSq()==1){
				mInfo.setSq(0);
			}else{
				mInfo.setSq(1);
			}
		}
		// The repaint and the save run after every click, including a click on a view that matched
		// no branch.
		show();
		// Serialization or write failures are only printed, so the in-memory toggles stay changed
		// even when the file is not updated.
		try {
			String json = JsonUtil.objectToString(mInfo);
			FileUtils.writeFile(CocConstants.COC_YJGZY_CONFIG_PATH, json, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps each flag to its icon: a green or white checkbox for the pair, and the open or off tab
	 * drawable for the three switches. Any value other than 1 shows the unselected icon.
	 */
	public void show(){
		if(mInfo.getZy() == 1){
			mZyIv.setImageResource(R.drawable.bg_checkbox_green);
		}else{
			mZyIv.setImageResource(R.drawable.bg_checkbox_white);
		}
		if(mInfo.getCb() == 1){
			mCbIv.setImageResource(R.drawable.bg_checkbox_green);
		}else{
			mCbIv.setImageResource(R.drawable.bg_checkbox_white);
		}
		
		if(mInfo.getJb() == 1){
			mJbIv.setImageResource(R.drawable.coc_bg_tab_open);
		}else{
			mJbIv.setImageResource(R.drawable.coc_bg_tab_off);
		}
		if(mInfo.getYb() == 1){
			mYbIv.setImageResource(R.drawable.coc_bg_tab_open);
		}else{
			mYbIv.setImageResource(R.drawable.coc_bg_tab_off);
		}
		if(mInfo.getSq() == 1){
			mSqIv.setImageResource(R.drawable.coc_bg_tab_open);
		}else{
			mSqIv.setImageResource(R.drawable.coc_bg_tab_off);
		}
		
	}

}
