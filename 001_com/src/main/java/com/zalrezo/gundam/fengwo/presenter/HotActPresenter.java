/*
 * Fetches a topic list through HotActModel and, on a reply with code 1, caches the payload in
 * shared preferences, rebuilds the shared mInfos list with discovery-page list ads spliced in, and
 * pushes it to the recycler adapter and the optional notice header. load() and refreshLoad() send
 * the identical request, so a refresh replaces the whole list. After every success callback the
 * load state is finished through LoadViewResultHelper, and a network error finishes it with no
 * data.
 */
package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.enums.AdTypeEnum;
import com.zalrezo.gundam.fengwo.model.HotActModel;
import com.zalrezo.gundam.fengwo.ui.view.ActNoticeHeadView;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.TopicManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.model.TopicsResultTotalInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.fengwoscript.model.inf.IHttpModel;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.util.SharepreferenceUtil;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.ArrayList;
import java.util.List;

public class HotActPresenter implements IHttpPresenter {
    private IRecyclerLoadView mView;
    private IHttpModel model;
    private ActNoticeHeadView view;

    public HotActPresenter(IRecyclerLoadView mView, ActNoticeHeadView view) {
        this.mView = mView;
        model = new HotActModel();
        this.view = view;
    }

    @Override
    public void load() {
        model.loadData(listener);
    }

    @Override
    public void refreshLoad() {
        model.loadData(listener);
    }

    /**
     * Shared by load and refreshLoad. A reply counts only when its code is 1; otherwise its
     * message is shown as a toast and the list is left as it was.
     */
    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            try {
                // An unexpected payload type, or a null data object reaching getRdata below,
                // throws and is swallowed by the catch, so the finally block still ends the
                // loading state.
                ResultWrapper<TopicsResultTotalInfo> result = (ResultWrapper<TopicsResultTotalInfo>) o;
                if (result.getCode() != 1) {
                    ToastUtil.showMidToast(BaseApplication.getInstance(), result.getMsg());
                    return;
                }
                // Stored under the same file and key that loadCacheData reads back as JSON.
                SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "data_file", "search_cache_data_node", result.getData());
                setInfo(result.getData().getRdata());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                // Runs after every success callback, even when the code was not 1 or parsing
                // failed; mInfos is then whatever the last successful load left, or null before
                // the first one.
                ADManager.getInstance().getAdList();
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), mInfos, 1, mView.getAdapter(), mView.getIILoadViewState(), mView);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            IAdapterHelp adapterHelp = mView.getAdapter();
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null, 1, adapterHelp, mView.getIILoadViewState(), mView);
        }
    };
    /**
     * Cleared and refilled in place by setInfo rather than replaced, so the adapter keeps
     * receiving the same list instance.
     */
    private List<TopicsInfo> mInfos;

    /**
     * 设置数据
     *
     * @param topics
     */
    private void setInfo(List<TopicsInfo> topics) {
        // The list returned by TopicManager, not the raw reply, is what gets shown.
        List<TopicsInfo> infos = TopicManager.getInstance().topicsInfo(BaseApplication.getInstance(), topics);
        if (mInfos == null)
            mInfos = new ArrayList<>();
        else
            mInfos.clear();

        mInfos.addAll(infos);
        //广告
        List<AdResultInfoItem> adList = ADManager.getInstance().readAdInfo();
        if (null != adList) {
            for (AdResultInfoItem addata : adList) {
                if (addata.getAdPage() == AdTypeEnum.getIntValue("发现页") && addata.getAdType() == AdTypeEnum.getIntValue("列表")) {
                    TopicsInfo tpinfo = new TopicsInfo();
                    tpinfo.setIsAd(1);
                    tpinfo.setAdAddUrl(addata.getAdUrl());
                    tpinfo.setAdImgUrl(addata.getAdImg());
                    tpinfo.setAdName(addata.getAdName());
                    tpinfo.setAdObject(addata.getAdObject());
                    tpinfo.setSTID(addata.getSTID());
                    tpinfo.setSTitle(addata.getAdName());
                    tpinfo.setUrl(addata.getAdUrl());
                    // Each matching ad is inserted at index 3, so later ads end up ahead of
                    // earlier ones: with five topics and ads A then B, A goes to index 3, then B
                    // takes index 3 and pushes A to 4. With fewer than three entries the ad is
                    // appended instead.
                    if (mInfos.size() >= 3)
                        mInfos.add(3, tpinfo);
                    else
                        mInfos.add(tpinfo);
                }
            }
        }
        if (mView.getAdapter() != null) {

            mView.getAdapter().notifyDataSetChanged(mInfos);
        }
        if (view != null)
            view.initData();
    }

    /**
     * 读取缓存
     */
    private List<TopicsInfo> loadCacheData() {
        TopicsResultTotalInfo resultTotalInfo = null;
        // The empty-string default means nothing was cached, which yields an empty list instead of
        // a parse attempt.
        String nodeForJson = SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(), "data_file", "search_cache_data_node", "");
        if (!nodeForJson.equals(""))
            resultTotalInfo = ((TopicsResultTotalInfo) SharepreferenceUtils.jsonToClass(nodeForJson));

        return resultTotalInfo != null ? resultTotalInfo.getRdata() : new ArrayList<TopicsInfo>();
    }
}
