/*
 * Stacks a start/stop button view and a root-helper download view in one frame and decides which
 * to show from the device's root state. On construction it inflates both views, picks their
 * visibility, then wires clicks; setStatue later switches the button between stop and start, and a
 * click hands the current run flag to the registered callback. Without root, pressing start only
 * reveals the root download view, and tapping that view opens a root helper floating window.
 */
package com.zalrezo.gundam.coc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.floatview.CocRootHelperFv;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.model.CocDownloadInfo;
import com.zalrezo.gundam.coc.uitl.CocRootShell;
import com.zalrezo.gundam.coc.view.donwload.CocRootDownloadView;
import com.zalrezo.gundam.manager.PreparaLoadManager;
import com.zalrezo.gundam.model.prepara.ApkInfo;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IInitView;
import com.beltato.download.BaseDownloadOperate;

public class CocPlugStartFl extends FrameLayout implements View.OnClickListener, IInitView {

    private TextView mStartTv;
    private View mStartView;

    /**
     * 部落战争的ROOT助手
     */
    private View mRootView;

    private CocPlugStartFlCallBack mCallBack;

    /**
     * Last state passed to setStatue; forwarded unchanged to the callback so the callback can
     * choose between starting and stopping.
     */
    private boolean mIsRun;
    private CocRootDownloadView mCocChannleDownloadView;

    public CocPlugStartFl(Context context) {
        super(context);
        init();
    }

    public CocPlugStartFl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The order matters: views must be inflated before initData changes their visibility and
        // before initListener attaches listeners to them.
        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        mStartView = LayoutInflater.from(getContext()).inflate(R.layout.coc_plug_start_view, null);
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.coc_root_download_view, null);

        RelativeLayout.LayoutParams rlpRoot = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Leaves a 5dp gap on the left and right of the root download view.
        rlpRoot.setMargins(ScreenUtil.dip2px(getContext(), 5), 0, ScreenUtil.dip2px(getContext(), 5), 0);

        addView(mStartView);
        addView(mRootView, rlpRoot);

        // Both lookups search the whole frame, so these ids must be found in one of the two
        // inflated layouts.
        mCocChannleDownloadView = (CocRootDownloadView) findViewById(R.id.btn_detail_root_down);
        mStartTv = (TextView) findViewById(R.id.btn_detail_start);
    }

    /**
     * true shows the stop label on the red small-button style; false shows the start label on the
     * green big-button style.
     */
    public void setStatue(boolean isRun) {
        mIsRun = isRun;
        if (mIsRun) {
            mStartTv.setText("停止");
            mStartTv.setBackgroundResource(R.drawable.coc_btn_small_red_style);
        } else {
            mStartTv.setText("启动");
            mStartTv.setBackgroundResource(R.drawable.coc_btn_big_green_style);
        }
    }

    @Override
    public void initData() {
        showOptionView();
    }

    public void setCallBack(CocPlugStartFlCallBack cocPlugStartBtnCallBack) {
        this.mCallBack = cocPlugStartBtnCallBack;
    }

    @Override
    public void initListener() {
        mRootView.setOnClickListener(this);
        mStartTv.setOnClickListener(this);
    }

    /**
     * 显示操作界面.
     */
    private void showOptionView() {
        try {
            // Without root, the root view is forced visible only when a download record already
            // exists for the root helper's URL; otherwise both views keep the visibility set in
            // their layouts. The download button gets the root helper info in either case.
            if (!CocRootShell.ismRooted()) {
                ApkInfo apkInfo = PreparaLoadManager.getInstance().getRootInfo();
                CocDownloadInfo cocInfo = (CocDownloadInfo) BaseDownloadOperate.getDownloadInfo(getContext(), apkInfo.getAppUrl());
                if (cocInfo != null) {
                    mStartView.setVisibility(GONE);
                    mRootView.setVisibility(VISIBLE);
                }
                mCocChannleDownloadView.setInfo(apkInfo);
            } else {
                mStartView.setVisibility(VISIBLE);
                mRootView.setVisibility(GONE);
            }
        } catch (Exception e) {
            // Any failure, such as missing preloaded root info, is only logged and leaves the
            // layout defaults in place.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Matching by id relies on the root view and the start button having different ids.
        if (id == mRootView.getId()) {
            CocFloatViewManager.getInstance().addFloatView(new CocRootHelperFv(getContext()));
        } else if (id == mStartTv.getId()) {
            if (!CocRootShell.ismRooted()) {
                mStartView.setVisibility(View.GONE);
                mRootView.setVisibility(View.VISIBLE);
            } else {
                // The callback is optional; with none set, a start tap on a rooted device does
                // nothing.
                if (mCallBack != null)
                    mCallBack.callBack(mIsRun);
            }
        }
    }

    public interface CocPlugStartFlCallBack {
        public void callBack(boolean isRun);
    }
}
