package com.zalrezo.gundam.wight.base.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.request.BaseUserForPageRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 当前登录用户的分页列表: 地址后加 UserID、CurrentPage、PageSize, 返回为 {Code, Msg, Data:{Rdata, Pages}},
 * 条目交给列表的 adapter
 */
public class UserPageListPresenter<T> implements IHttpPresenter {

    private IRecyclerLoadView mView;
    private String mUrl;
    private Class<T[]> mItemsClass;
    private PageInfo mPageInfo;
    private List<T> mInfos = new ArrayList<T>();
    private ActivityHttpHelper mActivityHttpHelper;

    public UserPageListPresenter(IRecyclerLoadView view, String url, Class<T[]> itemsClass) {
        this.mView = view;
        this.mUrl = url;
        this.mItemsClass = itemsClass;
    }

    /**
     * 加载下一页(首次为第一页)
     */
    @Override
    public void load() {
        loadData(mPageInfo == null ? 1 : mPageInfo.getCurrentPage() + 1);
    }

    /**
     * 刷新加载
     */
    @Override
    public void refreshLoad() {
        loadData(1);
    }

    private void loadData(int page) {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }
        BaseUserForPageRequestInfo info = new BaseUserForPageRequestInfo();
        info.setCurrentPage(page);
        try {
            mActivityHttpHelper.sendGetRequest(this, mUrl + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void uiDataSuccess(Object object) {
            PageInfo pageinfo = null;
            try {
                ResultForPageWrapper<T[]> wrapper = (ResultForPageWrapper<T[]>) object;
                if (wrapper.getCode() == 1) {
                    pageinfo = wrapper.getData().getPages();
                    if (pageinfo.getCurrentPage() == 1) {
                        mInfos.clear();
                    }
                    if (wrapper.getData().getRdata() != null) {
                        mInfos.addAll(Arrays.asList(wrapper.getData().getRdata()));
                    }
                    mView.getAdapter().notifyDataSetChanged(mInfos);
                    mPageInfo = pageinfo;
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 最后一页时列表底部显示没有更多
                LoadViewResultHelper.loadIsEmpty(mInfos, pageinfo == null ? 0 : pageinfo.getIsLastPage(),
                        mView.getAdapter(), mView.getIILoadViewState(), mView);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
        }
    };

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch1(json, mItemsClass);
        }
    };
}
