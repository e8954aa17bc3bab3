/*
 * Drives a pager of topic pages: start creates the model, requestData fetches the topic list, and
 * the listener shows success, empty or error on the view. On the first non-empty result each topic
 * gets its own BeautityPagerItemView page. The page whose TopicID matches the intent's topicID
 * extra is selected. currentPostion tracks the shown page and is updated through
 * setCurrentPosition. onSkipShareEvent reads that page's share data to open a share popup.
 */
package com.zalrezo.gundam.fengwo.index.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.index.bean.BeautityTopicInfo;
import com.zalrezo.gundam.fengwo.index.contract.IBeautityListActivity;
import com.zalrezo.gundam.fengwo.index.model.BeautityListActivityModel;
import com.zalrezo.gundam.fengwo.index.ui.adapter.BeautityListPagerAdapter;
import com.zalrezo.gundam.fengwo.index.ui.view.BeautityPagerItemView;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.preparadata.bean.AppShareInfo;
import com.zalrezo.gundam.view.dialog.SharePopupCenterWindow;
import com.zalrezo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BeautityListActivityPresenter implements IBeautityListActivity.IBeautityListActivityPresenter {
    private IBeautityListActivity.IBeautityListActivityView iView;
    private BeautityListActivityModel model;
    /**
     * Pager pages, one per topic, in the same order as beautityTopicInfos; onSkipShareEvent
     * indexes it with currentPostion.
     */
    private List<View> mListViews = new ArrayList<>();
    private List<BeautityTopicInfo> beautityTopicInfos = new ArrayList<>();
    private BeautityListPagerAdapter pagerAdapter;

    /**
     * -1 means no page is selected. It is set from the topicID extra on first load (the first page
     * if none matches), and later by setCurrentPosition.
     */
    private int currentPostion = -1;

    public BeautityListActivityPresenter(IBeautityListActivity.IBeautityListActivityView iView) {
        this.iView = iView;
        // Registers itself with the view at construction, so the view holds this presenter from
        // then on.
        iView.setPresenter(this);
    }

    @Override
    public void start() {
        // The model exists only after start, so start has to run before requestData or destory.
        model = new BeautityListActivityModel();

    }

    @Override
    public void destory() {
        model.destory();
    }


    @Override
    public void requestData() {
        model.loadData(iuiDataListener);
    }

    @Override
    public void onSkipShareEvent() {
        try {
            // Before the first successful load, mListViews is empty and currentPostion is -1, so
            // this get throws and the catch below shows the generic toast.
            BeautityPagerItemView itemView = (BeautityPagerItemView) mListViews.get(currentPostion);
            AppShareInfo appShareInfo = itemView.getAppShareInfo();
            if (appShareInfo != null) {
                //自定义事件统计
                CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "游戏美化-分享", "游戏美化-分享", "1138");

                Activity mCurrentActivity = (Activity) this.iView.getCurrentContext();
                ShareItemInfo info = new ShareItemInfo(appShareInfo.Url, appShareInfo.Content
                        , appShareInfo.Logo, appShareInfo.Title, 2L);
                SharePopupCenterWindow mSharePopupWindow = new SharePopupCenterWindow(mCurrentActivity, info);
                mSharePopupWindow.showAtLocation(mCurrentActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            } else {
                ToastUtil.showToast(BaseApplication.getInstance(), "当前不支持分享 - 1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(BaseApplication.getInstance(), "当前不支持分享");
        }
    }

    private IUIDataListener iuiDataListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object response) {
            ResultWrapper<List<BeautityTopicInfo>> responseWrapper = (ResultWrapper<List<BeautityTopicInfo>>) response;
            // Only code 1 with non-null data counts as success; any other code, a null wrapper or
            // an empty list shows the empty state.
            if (responseWrapper != null && responseWrapper.getCode() == 1 && responseWrapper.getData() != null) {
                List<BeautityTopicInfo> topicInfos = responseWrapper.getData();
                if (topicInfos != null && !topicInfos.isEmpty()) {
                    iView.showSuccess();
                    updateView(topicInfos);
                } else {
                    iView.showEmpty();
                }
            } else {
                iView.showEmpty();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            iView.showErr();
        }
    };

    private void updateView(List<BeautityTopicInfo> topicInfos) {
        beautityTopicInfos.clear();
        beautityTopicInfos.addAll(topicInfos);
        // Pages and the adapter are built only for the first non-empty result; later results
        // refill beautityTopicInfos, the list object handed to the adapter, but add no pages.
        if (pagerAdapter == null) {
            Intent intent = this.iView.getCurrentIntent();
            // Without the extra the default -1 stays, so no page matches unless a topic's TopicID
            // is -1.
            long selectedTopicId = intent.getLongExtra("topicID", -1L);
            for (int i = 0; i < topicInfos.size(); i++) {
                BeautityTopicInfo topicInfo = topicInfos.get(i);
                BeautityPagerItemView beautityPagerItemView = new BeautityPagerItemView(this.iView.getCurrentContext(), topicInfo.TopicID);
                mListViews.add(beautityPagerItemView);
                // Example: TopicIDs 5, 8, 12 with extra 8 give currentPostion 1; if two topics
                // shared an ID, the later index would win.
                if (selectedTopicId == topicInfo.TopicID) {
                    currentPostion = i;
                }
            }
            pagerAdapter = new BeautityListPagerAdapter(mListViews, beautityTopicInfos);
            iView.getViewPager().setAdapter(pagerAdapter);
            // A matched page is selected on the view; otherwise currentPostion becomes 0 without a
            // view call, standing for the first page.
            if (currentPostion != -1) {
                this.iView.setSelectPosition(currentPostion);
            } else {
                currentPostion = 0;
            }
        }

    }

    @Override
    public void setCurrentPosition(int index) {
        // Keeps currentPostion in step with the page chosen by the caller, which onSkipShareEvent
        // relies on to pick the page to share.
        currentPostion = index;
    }
}
