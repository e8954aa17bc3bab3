/*
 * Builds the main floating panel. It holds a plugin download button, four start/stop buttons for
 * doubtful copy, simulation, auto search and keep-online, five rows that open detail float views,
 * and a feedback link. Each button's label depends on a per-feature preference in coc_share_file
 * and on the running state reported by CocToolManager. While the preference is true, the label
 * reads as details and a click opens the detail page. After that, a click starts the feature with
 * stored defaults or stops it. A successful start asks the float view manager to remove a float
 * view, while a stop relabels the button in place.
 */
package com.zalrezo.gundam.coc.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.base.CocBaseFloat;
import com.zalrezo.gundam.coc.core.CocToolManager;
import com.zalrezo.gundam.coc.floatview.auto.CocAutoSearchFv;
import com.zalrezo.gundam.coc.floatview.doubtful.CocDoubtfulDetailFv;
import com.zalrezo.gundam.coc.floatview.doubtful.CocDoubtfulFv;
import com.zalrezo.gundam.coc.floatview.keepline.CocKeepLineFv;
import com.zalrezo.gundam.coc.floatview.resuretools.CocResureToolsFv;
import com.zalrezo.gundam.coc.floatview.simulation.CocSimulationFv;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.model.AutoSearchInfo;
import com.zalrezo.gundam.coc.model.CocConfigInfo;
import com.zalrezo.gundam.coc.uitl.CocDefaultUtil;
import com.zalrezo.gundam.coc.view.donwload.CocPlugDownloadView;
import com.zalrezo.gundam.manager.PreparaLoadManager;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.SharepreferenceUtil;

import java.util.List;

public class CocMainPageFV extends CocBaseFloat implements View.OnClickListener {
	/**
	 * Receives the first preload function entry in initData. This class sets no click listener on
	 * it.
	 */
	private CocPlugDownloadView mBtn1;
	private TextView mBtn2, mBtn3, mBtn4, mBtn5;
	private RelativeLayout mRl1, mRl2, mRl3, mRl4, mRl5;
	private ImageView mGuiIv;

	/**
	 * Bound to the feedback button id; a click on it opens CocFeedbackFv.
	 */
	private TextView mXuYunTv;

	public CocMainPageFV(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.coc_mainpage_fv, this);
		mXuYunTv=(TextView) this.findViewById(R.id.btn_feekback);
		mBtn1 = (CocPlugDownloadView) this.findViewById(R.id.btn_resource);
		mBtn2 = (TextView) this.findViewById(R.id.btn_detail);
		mBtn3 = (TextView) this.findViewById(R.id.btn_fight);
		mBtn4 = (TextView) this.findViewById(R.id.btn_fish);
		mBtn5 = (TextView) this.findViewById(R.id.btn_keep_on);
		mRl1 = (RelativeLayout) this.findViewById(R.id.rl_res_tools);
		mRl2 = (RelativeLayout) this.findViewById(R.id.rl_doubtful);
		mRl3 = (RelativeLayout) this.findViewById(R.id.rl_simulation);
		mRl4 = (RelativeLayout) this.findViewById(R.id.rl_auto);
		mRl5 = (RelativeLayout) this.findViewById(R.id.rl_key_line);
		mGuiIv = (ImageView) this.findViewById(R.id.coc_res_tool_gui_iv);
	}

	@Override
	public void cancle(MotionEvent ev) {
		super.cancle(ev);
	}

	@Override
	public void initData() {
		try {
			// If the preload data or its list is missing or empty, the error is printed and the
			// download button gets no info, but the remaining setup still runs.
			mBtn1.setInfo(PreparaLoadManager.getInstance().getCocPrepara().getFunctionList().get(0));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The state queries here pass true, while the click handlers below pass false to the same
		// CocToolManager methods.
		showOptionText(mBtn2, "coc_share_plug_detail_doubtful_node", CocToolManager.getInstance().isCopy(true));
		showOptionText(mBtn3, "coc_share_plug_detail_simulation_node", CocToolManager.getInstance().isbIsSimulate(true));
		showOptionText(mBtn4, "coc_share_plug_detail_auto_node", CocToolManager.getInstance().isSearch(true));
		showOptionText(mBtn5, "coc_share_plug_detail_keep_line_node",
				CocToolManager.getInstance().isbIsKeepOnline(true));
		
		// The guide image is made visible only while its preference is true, which is the default.
		// When the preference is false, the layout's own visibility is left as it is.
		if(SharepreferenceUtil.getSharePreBoolean(getContext(), "coc_share_file", "coc_share_restool_gui_node", true)){
			mGuiIv.setVisibility(View.VISIBLE);
		}
	}

	// Shows "details" until the detail page was seen, then start/stop depending on the running state.
	private void showOptionText(TextView optionButton, String key, boolean isRun) {
		// For example, a missing key defaults to true and shows the details label in the normal
		// style. With the key false and isRun true, the stop label appears in the red style.
		if (SharepreferenceUtil.getSharePreBoolean(getContext(), "coc_share_file", key, true)) {
			optionButton.setText("详情");
			optionButton.setBackgroundResource(R.drawable.coc_btn_small_style);
		} else {
			if (isRun) {
				optionButton.setText("停止");
				optionButton.setBackgroundResource(R.drawable.coc_btn_small_red_style);
			} else {
				optionButton.setText("启动");
				optionButton.setBackgroundResource(R.drawable.coc_btn_small_style);
			}
		}
	}

	@Override
	public void initListener() {
		mXuYunTv.setOnClickListener(this);
		mBtn2.setOnClickListener(this);
		mBtn3.setOnClickListener(this);
		mBtn4.setOnClickListener(this);
		mBtn5.setOnClickListener(this);
		mRl1.setOnClickListener(this);
		mRl2.setOnClickListener(this);
		mRl3.setOnClickListener(this);
		mRl4.setOnClickListener(this);
		mRl5.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The four buttons go to their feature handlers. The five rows open their detail views
		// directly and clear the guide preference, while the feedback link opens the form without
		// touching that preference.
		int vId = v.getId();
		if (mBtn2.getId() == vId) {
			doubtfulOnClick();
		} else if (mBtn3.getId() == vId) {
			simulationOnClick();
		} else if (mBtn4.getId() == vId) {
			autoOnClick();
		} else if (mBtn5.getId() == vId) {
			keepLineOnClick();
		} else if (mRl1.getId() == vId) {
			CocFloatViewManager.getInstance().addFloatView(new CocResureToolsFv(getContext()));
			goneGui();
		} else if (mRl2.getId() == vId) {
			CocFloatViewManager.getInstance().addFloatView(new CocDoubtfulDetailFv(getContext()));
			goneGui();
		} else if (mRl3.getId() == vId) {
			CocFloatViewManager.getInstance().addFloatView(new CocSimulationFv(getContext()));
			goneGui();
		} else if (mRl4.getId() == vId) {
			CocFloatViewManager.getInstance().addFloatView(new CocAutoSearchFv(getContext()));
			goneGui();
		} else if (mRl5.getId() == vId) {
			CocFloatViewManager.getInstance().addFloatView(new CocKeepLineFv(getContext()));
			goneGui();
		}else if (mXuYunTv.getId() == vId) {
			CocFloatViewManager.getInstance().addFloatView(new CocFeedbackFv(getContext()));
		}
	}

	/**
	 * The preference is cleared only while the image is visible. Nothing here hides the image, so
	 * it stays on screen until the panel is built again.
	 */
	private void goneGui() {
		if(mGuiIv.getVisibility() == View.VISIBLE){
			SharepreferenceUtil.putSharePreBoolean(getContext(), "coc_share_file", "coc_share_restool_gui_node", false);
		}
	}
	
	/**
	 * A running copy is stopped and the button relabelled to start. Otherwise, while the detail
	 * preference is still true, the detail page opens. Unlike the other features, the last branch
	 * opens CocDoubtfulFv instead of starting anything directly.
	 */
	private void doubtfulOnClick() {
		if (CocToolManager.getInstance().isCopy(false)) {
			CocToolManager.getInstance().canclePaste();
			mBtn2.setText("启动");
			mBtn2.setBackgroundResource(R.drawable.coc_btn_small_style);
		} else if (SharepreferenceUtil.getSharePreBoolean(getContext(), "coc_share_file",
				"coc_share_plug_detail_doubtful_node", true)) {
			CocFloatViewManager.getInstance().addFloatView(new CocDoubtfulDetailFv(getContext()));
		} else {
			CocFloatViewManager.getInstance().addFloatView(new CocDoubtfulFv(getContext()));
		}
	}

	/**
	 * A running keep-online is stopped with mode 0. A start with mode 1 removes a float view only
	 * when it returns true; on false, the panel stays open with its old label.
	 */
	private void keepLineOnClick() {
		if (CocToolManager.getInstance().isbIsKeepOnline(false)) {
			CocToolManager.getInstance().cocKeepLine(0);
			mBtn5.setText("启动");
			mBtn5.setBackgroundResource(R.drawable.coc_btn_small_style);
		} else if (SharepreferenceUtil.getSharePreBoolean(getContext(), "coc_share_file",
				"coc_share_plug_detail_keep_line_node", true)) {
			CocFloatViewManager.getInstance().addFloatView(new CocKeepLineFv(getContext()));
		} else {
			boolean isSuccess = CocToolManager.getInstance().cocKeepLine(1);
			if (isSuccess) {
				CocFloatViewManager.getInstance().removeFloatView();
			}
		}
	}

	/**
	 * Stopping passes 0 and null. Starting passes 1 with the default settings loaded by
	 * CocDefaultUtil, and only a true result removes a float view.
	 */
	private void simulationOnClick() {
		if (CocToolManager.getInstance().isbIsSimulate(false)) {
			CocToolManager.getInstance().cocSimulate(0, null);
			mBtn3.setText("启动");
			mBtn3.setBackgroundResource(R.drawable.coc_btn_small_style);
		} else if (SharepreferenceUtil.getSharePreBoolean(getContext(), "coc_share_file",
				"coc_share_plug_detail_simulation_node", true)) {
			CocFloatViewManager.getInstance().addFloatView(new CocSimulationFv(getContext()));
		} else {
			boolean isSuccess = CocToolManager.getInstance().cocSimulate(1,
					new CocDefaultUtil().loadDefaultSimulationSetInfo(getContext()));
			if (isSuccess) {
				CocFloatViewManager.getInstance().removeFloatView();
			}
		}
	}

	/**
	 * Before starting, the stored config list is loaded and converted into an AutoSearchInfo. As
	 * with the other features, only a successful start removes a float view.
	 */
	private void autoOnClick() {
		if (CocToolManager.getInstance().isSearch(false)) {
			CocToolManager.getInstance().cocSearch(0, null);
			mBtn4.setText("启动");
			mBtn4.setBackgroundResource(R.drawable.coc_btn_small_style);
		} else if (SharepreferenceUtil.getSharePreBoolean(getContext(), "coc_share_file",
				"coc_share_plug_detail_auto_node", true)) {
			CocFloatViewManager.getInstance().addFloatView(new CocAutoSearchFv(getContext()));
		} else {
			CocDefaultUtil cocDefaultUtil = new CocDefaultUtil();
			List<CocConfigInfo> cocConfigInfos = cocDefaultUtil.loadData(getContext());
			AutoSearchInfo autoSearchInfo = cocDefaultUtil.cocConfigInfoToAutoSearchInfo(cocConfigInfos);

			boolean isSuccess = CocToolManager.getInstance().cocSearch(1, autoSearchInfo);
			if (isSuccess) {
				CocFloatViewManager.getInstance().removeFloatView();
			}
		}
	}

	@Override
	protected void setParams(WindowManager.LayoutParams params) {
		super.setParams(params);
		// The height is set to 256 dp, converted to pixels by ScreenUtil.dip2px, after the base
		// params are applied, so this value replaces any height the base set.
		params.height = ScreenUtil.dip2px(getContext(), 256.0F);
	}
}
