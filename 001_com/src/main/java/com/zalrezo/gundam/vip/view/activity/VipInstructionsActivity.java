/*
 * VIP instructions screen: an image pager with a bottom tab strip, plus back, open-VIP and
 * payment-record buttons. It builds on the load-state base class. loadData asks
 * VipInstructionsPresenter for data, and the presenter answers through loadDataSuccess,
 * loadDataEmpty or loadDataFaild, which map onto the base class's success, empty and failed
 * states. To build the pager, the presenter calls getAdContentView and getTabView once per index
 * and then hands both view lists to setAdViewPager.
 */
package com.zalrezo.gundam.vip.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLoadStateActivity;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.presenter.VipInstructionsPresenter;
import com.zalrezo.gundam.vip.view.inf.IVipInstructionsView;
import com.zalrezo.gundam.vip.view.widget.ViewPagerAndBottomTabView;
import com.zalrezo.util.ScreenUtil;

import java.util.List;

/**
 * @功能说明 VIP使用说明
 */
public class VipInstructionsActivity extends BaseLoadStateActivity implements View.OnClickListener, IVipInstructionsView {

    private ViewPagerAndBottomTabView mViewpagerView;

    private TextView mBackTv;

    private TextView mOpenVipTv;

    private TextView payRecordTv;

    /**
     * Created in initData; loadData and getAdContentView both dereference it.
     */
    private VipInstructionsPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_privilege);
        this.firstdata();
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        mBackTv = (TextView) findViewById(R.id.back_iv);
        mOpenVipTv = (TextView) findViewById(R.id.open_vip_tv);
        mViewpagerView = (ViewPagerAndBottomTabView) findViewById(R.id.viewpager_botton_tab_view);
        payRecordTv = (TextView) findViewById(R.id.pay_record_tv);
    }

    @Override
    public void initData() {
        mPresenter = new VipInstructionsPresenter(this);
    }

    @Override
    public void initListener() {
        mBackTv.setOnClickListener(this);
        mOpenVipTv.setOnClickListener(this);
        payRecordTv.setOnClickListener(this);
    }

    @Override
    public Object getData(String cacheJsonListItem) {
        return null;
    }

    @Override
    public void uiDataSuccess(Object obj) {
    }

    @Override
    public void uiDataError(VolleyError volleyError) {

    }

    @Override
    public void onClick(View v) {
        // Matches against the ids of the stored views rather than fixed resource ids.
        if (v.getId() == mBackTv.getId()) {
            VipInstructionsActivity.this.finish();
        } else if (v.getId() == mOpenVipTv.getId()) {
            // The open-VIP button passes its own current label text on to the pay screen.
            IntentUtil.toVipHomeResultPayActivity(this, mOpenVipTv.getText().toString());
        } else if (v.getId() == payRecordTv.getId()) {
            IntentUtil.toVipPayRecordActivity(this);
        }
    }

    @Override
    public void loadData(int page) {
        mPresenter.loadData();
    }

    @Override
    public View getContentView() {
        // The pager is the area the base class treats as content when it switches load states.
        return mViewpagerView;
    }

    @Override
    public void invalidateViews() {
    }

    @Override
    public void loadDataSuccess(PageInfo pageinfo) {
        this.onLoadSuccess();
    }

    @Override
    public void loadDataEmpty(PageInfo pageinfo) {
        this.onLoadEmpty();
    }

    @Override
    public void loadDataFaild(PageInfo pageinfo) {
        this.onLoadFailed();
    }

    @Override
    public View getAdContentView(int index) {
        // Each page is a new ImageView whose picture the presenter loads for that index.
        ImageView iv = new ImageView(this);
        mPresenter.loadImage(index, iv);
        return iv;
    }

    @Override
    public View getTabView(int index) {
        // Each tab is a fresh inflation of the tab layout, tagged with the index it stands for.
        View v = LayoutInflater.from(this).inflate(R.layout.vip_ad_tab_ly, null);
        v.setTag(index);
        return v;
    }

    @Override
    public void setAdViewPager(List<View> adViewList, List<View> tabViewList) {
        // 45 dp is converted to pixels for the current screen density (45 × 2.0 gives 90 px) and
        // passed to setView with the two lists.
        mViewpagerView.setView(adViewList, tabViewList, ScreenUtil.dip2px(VipInstructionsActivity.this, 45.0f));
    }

    @Override
    public void addNotifyDataSetChanged(List t) {
    }

    @Override
    public void createAdapter(List t) {
    }

}
