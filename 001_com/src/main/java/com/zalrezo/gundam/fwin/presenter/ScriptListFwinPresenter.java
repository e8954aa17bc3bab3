/*
 * Drives the floating-window script list: it asks ScriptListModel for pages of scripts, keeps them
 * in mInfos and hands them to the IScriptListView adapter and load-state helpers. mListener
 * receives each result. A response for page 1 starts a new list and later pages are appended, and
 * mPageInfo keeps the latest paging data so load() can ask for the next page or stop. Login and
 * reload events start a new load from page 1, but only after register() has been called. Item
 * clicks need a login; the notices from the latest response feed the cloud hook jump.
 */
package com.zalrezo.gundam.fwin.presenter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.zalrezo.gundam.fengwo.bean.ScriptListSportYgjInfo;
import com.zalrezo.gundam.fengwo.bean.SearchTopInfo;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.fengwoscript.bean.respone.SZScriptListInfo;
import com.zalrezo.gundam.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.fengwoscript.model.ScriptListModel;
import com.zalrezo.gundam.fengwoscript.model.manager.CurrOpenAppManager;
import com.zalrezo.gundam.fengwoscript.ui.inf.IScriptListView;
import com.zalrezo.gundam.fwin.FloatWindowManager;
import com.zalrezo.gundam.fwin.ui.view.FtScriptInfoView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.tools.cloudhook.CloudHookJumpManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.util.NetworkUtils;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗脚本列表p层
 */
public class ScriptListFwinPresenter {

    private IScriptListView mView;
    private ScriptListModel mModel;
    /**
     * Scripts gathered across the loaded pages; null until the first successful page-1 response,
     * and replaced by a new list whenever page 1 comes back.
     */
    private List<SZScriptInfo> mInfos;
    /**
     * Paging data from the last successful response; while null, load() asks for page 1.
     */
    private PageInfo mPageInfo;
    /**
     * Notices from the most recent response; cloudHookClickEvent does nothing while this is null.
     */
    private ScriptListSportYgjInfo notices;

    public ScriptListFwinPresenter(IScriptListView view) {
        mView = view;
        mModel = new ScriptListModel();
        // Posts ScriptExit to the current EventBus subscribers while the presenter is being built,
        // so this instance, which is not registered yet, does not receive it.
        EventBus.getDefault().post(new Event.ScriptExit());
    }

    /**
     * 绑定eventbus
     */
    public void register() {
        // Without registration, neither onEventMainThread handler below runs; EventBus finds them
        // by the onEventMainThread method name.
        EventBus.getDefault().register(this);
    }

    /**
     * 解绑eventbus
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载数据
     */
    public void load() {
        // Starts at page 1 when nothing is loaded; otherwise asks for currentPage + 1, e.g. page 4
        // after page 3. It returns without a request once the last response had isLastPage == 1.
        int page = 1;
        if (mPageInfo != null) {
            if (mPageInfo.getIsLastPage() == 1) {
                return;
            }
            page = mPageInfo.getCurrentPage() + 1;
        }
        mModel.loadData(page, mListener);
    }

    /**
     * 重新加载数据
     */
    public void refreshLoad() {
        // Always asks for page 1 and ignores mPageInfo; the success handler then starts a new list
        // instead of appending.
        mModel.loadData(1, mListener);
    }

    /**
     * 列表item点击事件
     * 
     * @param position
     */
    public void itemOnClick(int position) {
        // Negative positions are ignored.
        if (position < 0) {
            return;
        }
        // A logged-out user only gets a login prompt; nothing is saved, counted or opened.
        if (!LoginManager.getInstance().isLogin()) {
            ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.please_first_login));
            return;
        }
        SZScriptInfo scriptInfo = null;
        // Nothing happens before the first page has loaded, because mInfos is still null.
        if (mInfos != null) {
            scriptInfo = mInfos.get(position);
            if (scriptInfo != null) {
                if (mModel != null) {
                    // Saves the clicked script through the model, then records a click event with
                    // the current top id, the script id and the code "1016".
                    mModel.saveScriptToLike(scriptInfo);
                }
                // 统计脚本点击
                CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), CurrOpenAppManager.getInstance().getTopId() + "", scriptInfo.ScriptID + "", "1016");
            }
            // The chosen script is stored on CurrOpenAppManager and passed to the FtScriptInfoView
            // window with SZScriptInfo as its declared argument type; this happens even when the
            // list entry is null.
            CurrOpenAppManager.getInstance().setScriptInfo(scriptInfo);
            FloatWindowManager.getInstance().showView(FtScriptInfoView.class.getName(), false, new Class[] { SZScriptInfo.class }, new Object[] { scriptInfo });
        }
    }

    /**
     * EventBus响应-登录状态改变
     */
    public void onEventMainThread(Event.LoginStatueEvent event) {
        try {
            // Only flag 2 reloads the list; other login status values are ignored, and exceptions
            // from the reload are swallowed.
            if (event.flag == 2) {
                // 需要刷新界面
                refreshLoad();
            }
        } catch (Exception e) {
        }
    }

    /**
     * EventBus响应-刷新游戏
     */
    public void onEventMainThread(Event.ReloadGameEvent event) {
        // Every reload-game event reloads from page 1; exceptions are swallowed.
        try {
            // 需要刷新界面
            refreshLoad();
        } catch (Exception e) {
        }
    }

    /***
     * 游戏内通知按钮按钮点击事件,跳转到云挂机
     */
    public void cloudHookClickEvent(Context context) {
        // Needs a topic on CurrOpenAppManager, because its getters are called without a null
        // check. The jump data mixes the latest notices with that topic's id, image and name, and
        // the jump uses mode 4 and the tag "YGJ_EVENT_ENTRY_SCRIPT_LIST".
        TopicInfo topicInfo = null;
        CloudHookJumpManager.CloudJumpClass cjc = null;
        if (notices != null) {
            cjc = new CloudHookJumpManager.CloudJumpClass();
            topicInfo = CurrOpenAppManager.getInstance().getTopicInfo();
            cjc.GameID = topicInfo.getTopicID();
            cjc.SportXBY = notices.SportXBY;
            cjc.SportYGJ = notices.SportYGJ;
            cjc.YGJScriptNum = notices.YGJScriptNum;
            cjc.XBYScriptNum = notices.XBYScriptNum;
            cjc.ImgPath = topicInfo.getImgPath();
            cjc.TopicName = topicInfo.getTopicName();
            CloudHookJumpManager.getInstance(context).jumpCloudHook(4, cjc, "YGJ_EVENT_ENTRY_SCRIPT_LIST");
        }

    }

    /**
     * {@link IUIDataListener}
     */
    private IUIDataListener mListener = new IUIDataListener() {

        // Notices and the cloud hook entry are updated before the result code is checked, so even
        // a failed response changes them. Any exception, such as a bad cast or null data, is
        // printed, and the finally block still reports the load state.
        @SuppressWarnings("unchecked")
        @Override
        public void uiDataSuccess(Object obj) {
            ResultRdataWrapper<SZScriptListInfo> resultWrapper = null;
            List<SZScriptInfo> rdata = null;
            PageInfo pageInfo = null;
            IAdapterHelp adapter = null;
            try {
                resultWrapper = (ResultRdataWrapper<SZScriptListInfo>) obj;
                notices = resultWrapper.data.notices;
                // 判断云挂机入口按钮是否显示
                if (resultWrapper.data.TopicNewsFlash == null) {
                    mView.isShowCloudHookEntryView(false,null);
                } else {
                    mView.isShowCloudHookEntryView(true, resultWrapper.data.TopicNewsFlash);
                }
                pageInfo = resultWrapper.data.pages;
                rdata = resultWrapper.data.rdata;
                adapter = mView.getAdapter();
                // When the code is not 1, the server message is shown and the method returns.
                // mInfos and mPageInfo stay unchanged, but the finally block still runs with the
                // page data that was read.
                if (resultWrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                    return;
                }
                // The page number in the response decides between reset and append, so any page-1
                // response clears the earlier items.
                if (pageInfo.getCurrentPage() == 1) {
                    mInfos = new ArrayList<SZScriptInfo>();
                }
                mInfos.addAll(rdata);
                adapter.notifyDataSetChanged(mInfos);
                // mPageInfo only advances after the items reach the adapter, so a failure above
                // leaves load() asking for the same page again.
                mPageInfo = pageInfo;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // With no page data, for example after a failed cast, 0 is passed as the last-page
                // flag; otherwise the response's own flag is used.
                if (pageInfo == null) {
                    LoadViewResultHelper.loadIsEmpty(rdata, 0, adapter, mView.getIILoadViewState(), mView);
                    return;
                }
                LoadViewResultHelper.loadIsEmpty(rdata, pageInfo.getIsLastPage(), adapter, mView.getIILoadViewState(), mView);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // When the network is up, the error is shown like an empty result, using the last
            // known last-page flag (0 before any page has loaded). When it is down, the failed
            // state is shown instead.
            boolean netAvaiable = false;
            IAdapterHelp adapter = null;
            Context context = null;
            // 是否联网
            context = BaseApplication.getInstance();
            netAvaiable = NetworkUtils.isNetworkAvailable(context);
            if (netAvaiable) {
                adapter = mView.getAdapter();
                LoadViewResultHelper.loadIsEmpty(null, mPageInfo != null ? mPageInfo.getIsLastPage() : 0, adapter, mView.getIILoadViewState(), mView);
            } else {
                LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
            }
        }

    };

    private List<SearchTopInfo> getRoot() {
        // Reads a cached list from the share_cache_file preferences. If the read gives null, it
        // returns a list holding one blank SearchTopInfo, so the result always has at least one
        // element.
        List<SearchTopInfo> roots = (List<SearchTopInfo>) SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(), "share_cache_file", "share_cache_index_page_ad_node_ygj_script_ad");
        if (roots == null) {
            roots = new ArrayList<SearchTopInfo>();
            roots.add(new SearchTopInfo());
        }
        return roots;
    }

}
