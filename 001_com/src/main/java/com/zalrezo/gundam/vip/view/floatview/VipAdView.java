/*
 * Shows one non-cancelable advertisement dialog whose pages and countdown are driven by
 * VipAdPresenter through the IVipAdView callbacks. setView inflates the layout and starts the
 * presenter. The presenter asks back for an image page and a tab view per index and hands both
 * lists to setAdViewPager. Its countdown reaches the dialog through updateAd and closeAd. The
 * presenter is registered while the dialog is attached, and on detach it is unregistered and its
 * timer stopped. The static mAdView keeps at most one ad on screen, and dismiss clears it.
 */
package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.vip.presenter.VipAdPresenter;
import com.zalrezo.gundam.vip.view.inf.IVipAdView;
import com.zalrezo.gundam.vip.view.widget.ViewPagerAndBottomTabView;
import com.zalrezo.gundam.vip.view.widget.VipAdRootView;
import com.zalrezo.gundam.wxapi.WXPayEntryActivity;
import com.zalrezo.util.ScreenUtil;
import com.beltato.download.kernel.BaseDownloadInfo;

import java.util.List;

public class VipAdView extends VipBaseFloatView implements IVipAdView, View.OnClickListener {

    private ViewPagerAndBottomTabView mPageView;
    private VipAdPresenter mP;
    private TextView mTimeTv;
    private TextView mChargeTv;
    private static VipAdView mAdView;
    private VipAdRootView vipAdRootView;

    public static void show(Context context, VipAdResultInfo info) {
        if (mAdView == null) {
            mAdView = new VipAdView(context, info);
            mAdView.show();
        }
    }

    public static void dismissDialog() {
        if (mAdView != null) {
            mAdView.dismiss();
        }
    }

    public VipAdView(Context context, VipAdResultInfo info) {
        super(context);
        // setView calls into mP, so the presenter must exist before that hook runs.
        mP = new VipAdPresenter(this, info);
        setCancelable(false);
    }

    @Override
    public void closeAd() {
        dismiss();
    }

    @Override
    public void updateAd(int time) {
        mTimeTv.setText(time + "秒后启动辅助");
    }

    @Override
    public View getAdContentView(final int index) {
        // Each page is an image stretched with FIT_XY and loaded by the presenter. The index is
        // final so the tap listener can capture it and report which page was tapped.
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        mP.loadImage(index, iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mP.onClick(index);
            }
        });
        return iv;
    }

    @Override
    public View getTabView(int index) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.vip_ad_tab_ly, null);
        v.setTag(index);
        return v;
    }

    @Override
    public void setAdViewPager(List<View> contentViews, List<View> tabViews) {
        // The value 45 goes through ScreenUtil.dip2px, and the result is the third argument to the
        // pager's setView.
        mPageView.setView(contentViews, tabViews, ScreenUtil.dip2px(getContext(), 45));
    }

    @Override
    public void showInside(String url) {
        new VipAdWebView(getContext(), url).show();
    }

    @Override
    public void showDown(BaseDownloadInfo info) {
        InquiryDialog.show(getContext(), info);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.vip_ad_ly);
        mPageView = (ViewPagerAndBottomTabView) findViewById(R.id.viewpager_botton_tab_view);
        mTimeTv = (TextView) findViewById(R.id.vip_ad_time_tv);
        mChargeTv = (TextView) findViewById(R.id.vip_charge_tv);
        vipAdRootView = (VipAdRootView) findViewById(R.id.vip_ad_root_layout);
        vipAdRootView.setmVipAdView(VipAdView.this);
        mChargeTv.setOnClickListener(this);
        // A failure in initData is only printed, so the layout still shows even if no ad content
        // was set up.
        try {
            mP.initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The charge button opens WXPayEntryActivity and closes the ad in the same tap.
        IntentUtil.toHomeResutActivity(getContext(), WXPayEntryActivity.class);
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();;
        // The size is recomputed on every start, so it follows the orientation at that moment.
        resetSetWindowAttribute();
    }

    /**
     * 重新设置宽高
     */
    @Override
    public void resetSetWindowAttribute() {

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is a share of the current screen width, and height keeps a 16:9 ratio. In
        // landscape, a 1920 screen gives 1536 by 864; in portrait, a 1080 screen gives 972 by 546,
        // because integer division drops the fraction.
        int dialogWidth;
        int dialogHeight;

        int screenWidth = ScreenUtil.getCurrentScreenWidth1(getContext());

        if (ScreenUtil.isOrientationLandscape(getContext())) {
            dialogWidth = screenWidth * 8 / 10;
            dialogHeight = dialogWidth * 9 / 16;
        } else {
            // Only portrait sets centered gravity and a black window background; landscape leaves
            // those window settings as they were.
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            dialogWidth = screenWidth * 9 / 10;
            dialogHeight = dialogWidth * 9 / 16;
        }
        Log.i(VipAdView.class.getSimpleName(),"width:" + dialogWidth +",height:" + dialogHeight);

        lp.width = dialogWidth;
        lp.height = dialogHeight;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // These calls pair with register in onAttachedToWindow, so the presenter's listening and
        // timer end with the window.
        mP.unregister();
        mP.stopTimerHandler();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mP.register();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mAdView = null;
    }

    @Override
    public ViewPagerAndBottomTabView getPageView() {
        return mPageView;
    }
}
