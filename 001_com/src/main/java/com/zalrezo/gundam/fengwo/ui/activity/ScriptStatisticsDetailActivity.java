package com.zalrezo.gundam.fengwo.ui.activity;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.ScrpitStatisticsActivity;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.fengwo.bean.request.ScriptDAUDetailListRequestInfo;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.view.ActionBarFactory;

/**
 * 某天某平台(DAUChannel 1 安卓, 2 iOS)的脚本日活列表: 开发者数据页的日活格子打开;
 * 列表与昨日脚本统计相同, 点击一个脚本打开它的每日统计
 */
public class ScriptStatisticsDetailActivity extends ScrpitStatisticsActivity {

    private ScriptDAUDetailListRequestInfo mRequestInfo;

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        mRequestInfo = (ScriptDAUDetailListRequestInfo) getIntent()
                .getSerializableExtra(Constants.SCRIPT_DAU_DETAIL_LIST_REQUEST_INFO);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_dau_detail_title,
                mRequestInfo.DateInfo, getString(mRequestInfo.DAUChannel == 2 ? R.string.fw_dau_ios : R.string.fw_dau_android)), null);
    }

    @Override
    public void loadData(int pageIndex) {
        try {
            mActivityHttpHelper.sendGetRequest(this, HttpConstants.USER_SCRIPT_DAU_DETAIL + mRequestInfo.toPrames());
        } catch (Exception e) {
            e.printStackTrace();
            onLoadFailed();
        }
    }
}
