package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.model.MyMessageResultInfo;
import com.zalrezo.gundam.model.MyMsgBoxResultInfo;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.vip.model.MessageCommentModel;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息盒子-评论列表的Presenter
 */
public class MessageCommentPresenter {
    private MessageCommentModel mModel;
    private IRecyclerLoadView mView;
    private PageInfo mPageInfo;
    private List<MyMessageResultInfo> mInfos;

    public MessageCommentPresenter(IRecyclerLoadView mView) {
        this.mView = mView;
        mModel = new MessageCommentModel();
    }

    /**
     * 加载下一页(首次为第一页)
     */
    public void load() {
        mModel.loadData(mPageInfo == null ? 1 : mPageInfo.getCurrentPage() + 1, mListener);
    }

    /**
     * 刷新加载
     */
    public void refreshLoad() {
        mModel.loadData(1, mListener);
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            PageInfo pageinfo = null;
            try {
                ResultWrapper<MyMsgBoxResultInfo> wrapper = (ResultWrapper<MyMsgBoxResultInfo>) object;
                if (wrapper.getCode() == 1) {
                    pageinfo = wrapper.getData().getPages();
                    if (pageinfo.getCurrentPage() == 1 || mInfos == null) {
                        mInfos = new ArrayList<MyMessageResultInfo>();
                    }
                    mInfos.addAll(wrapper.getData().getRdata());
                    mView.getAdapter().notifyDataSetChanged(mInfos);
                    mPageInfo = pageinfo;
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                LoadViewResultHelper.loadIsEmpty(mInfos, pageinfo == null ? 0 : pageinfo.getIsLastPage(),
                        mView.getAdapter(), mView.getIILoadViewState(), mView);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
        }
    };
}
