/*
 * Drives paged loading of a script's statistics detail list for its screen. load asks the model
 * for the page after the one stored in mPageInfo and refreshLoad asks for page 1; both share one
 * listener that merges each successful page into mDataStatisticsScriptDetailInfos, pushes the list
 * to the view's adapter and then lets LoadViewResultHelper set the empty, more or failed state.
 */
package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.DataStatisticsScriptDetailInfo;
import com.zalrezo.gundam.fengwo.bean.respone.DataStatisticsScriptDetailResultInfo;
import com.zalrezo.gundam.fengwo.model.ScrpitStatisticsDetailModel;
import com.zalrezo.gundam.fengwo.ui.inf.IScrpitStatisticsDetailActivity;
import com.zalrezo.gundam.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.util.NetworkUtils;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 脚本统计详情的Presenter
 */
public class ScrpitStatisticsDetailPresenter {
    private ScrpitStatisticsDetailModel mModel;
    private IScrpitStatisticsDetailActivity mView;
    private PageInfo mPageInfo;
    private List<DataStatisticsScriptDetailInfo> mDataStatisticsScriptDetailInfos = null;
    private String OnlyID;

    public ScrpitStatisticsDetailPresenter(IScrpitStatisticsDetailActivity mView, String OnlyID) {
        this.mView = mView;
        this.OnlyID = OnlyID;
        mModel = new ScrpitStatisticsDetailModel();
    }

    /**
     * 加载数据
     */
    public void load() {
        int page;
        // Before any successful load mPageInfo is null, so the first request is page 1; once page
        // 3 is stored, the next is page 4.
        if (mPageInfo == null)
            page = 1;
        else
            page = mPageInfo.getCurrentPage() + 1;
        mModel.loadData(OnlyID, page, mListener);
    }

    /**
     * 刷新加载
     */
    public void refreshLoad() {
        // mPageInfo is not reset here; the list and page info are replaced only when the page-1
        // reply arrives with code 1.
        mModel.loadData(OnlyID, 1, mListener);
    }

    /**
     * Item点击的事件
     */
    public void itemOnClick(int pos) {
        if (pos < 0 || mDataStatisticsScriptDetailInfos == null)
            return;
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            PageInfo pageinfo = null;
            IAdapterHelp adapter = null;
            try {
                ResultRdataWrapper<DataStatisticsScriptDetailResultInfo> wrapper = (ResultRdataWrapper<DataStatisticsScriptDetailResultInfo>) object;
                List<DataStatisticsScriptDetailInfo> dataStatisticsScriptDetailInfos = wrapper.data.RData;
                pageinfo = wrapper.data.Pages;
                adapter = mView.getAdapter();
                if (wrapper.getCode() == 1) {
                    // A page-1 reply starts a new list, which is how a refresh drops older rows;
                    // later pages append. If the first successful reply is not page 1, the list is
                    // still null and addAll throws into the catch.
                    if (pageinfo.getCurrentPage() == 1) {
                        mDataStatisticsScriptDetailInfos = new ArrayList<DataStatisticsScriptDetailInfo>();
                    }
                    mDataStatisticsScriptDetailInfos.addAll(dataStatisticsScriptDetailInfos);
                    adapter.notifyDataSetChanged(mDataStatisticsScriptDetailInfos);
                    // Stored only on success, so a failed reply does not advance the page load
                    // asks for next.
                    mPageInfo = pageinfo;
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when parsing threw: without page info it passes 0 as the last-page
                // flag, and adapter is null if the failure came before it was fetched.
                if (pageinfo == null) {
                    LoadViewResultHelper.loadIsEmpty(mDataStatisticsScriptDetailInfos, 0, adapter, mView.getIILoadViewState(), mView);
                } else {
                    LoadViewResultHelper.loadIsEmpty(mDataStatisticsScriptDetailInfos, pageinfo.getIsLastPage(), adapter, mView.getIILoadViewState(), mView);
                }
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // With a network the error is shown as an empty result using the last known last-page
            // flag; without one it is shown as a load failure.
            if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                IAdapterHelp adapter = mView.getAdapter();
                int lastPage = 0;
                if (mPageInfo != null)
                    lastPage = mPageInfo.getIsLastPage();
                LoadViewResultHelper.loadIsEmpty(null, lastPage, adapter, mView.getIILoadViewState(), mView);
            } else {
                LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
            }
        }
    };
}
