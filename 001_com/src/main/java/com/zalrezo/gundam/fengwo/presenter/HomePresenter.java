/*
 * Drives the home screen by fetching the reservation list through HomeModel. Once a successful
 * response arrives, it asks the model for topic info and then hands both lists to HomeView
 * together. The request starts in the constructor. register and unregister must be paired:
 * register hooks package install and uninstall broadcasts, each of which triggers a fresh request,
 * plus EventBus login-status events. unregister removes both and stops the model's topic
 * callbacks.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.fengwo.model.HomeModel;
import com.zalrezo.gundam.fengwo.ui.inf.HomeView;
import com.zalrezo.gundam.fengwoscript.presenter.inf.IBasePresenter;
import com.zalrezo.gundam.model.ReservationGames;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.index.IndexListView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements IBasePresenter,HomeModel.HomeModelCallback {

    private HomeView homeView;
    private Context mContext;
    private HomeModel homeModel;
    /**
     * Reservation list from the last successful response; null until one arrives, and replaced as
     * a whole by each later one.
     */
    private List<ReservationInfo> infoList;
    private BroadcastReceiver mInstallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Install and removal are handled the same way: both re-send the reservation request.
            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {//接收安装广播
                updateHomeData();
            } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {//接收卸载广播
                updateHomeData();
            }
        }
    };
    private final IUIDataListener dataListener;
    private final IAnalysisJson analysisJson;

    public HomePresenter(HomeView homeView, Context mContext) {
        this.homeView = homeView;
        this.mContext = mContext;
        dataListener = new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<ReservationGames> wrapperInfo = (ResultWrapper<ReservationGames>) object;
                // Only result code 1 with non-null data updates infoList and starts topic loading;
                // any other response leaves the screen as it was.
                if (wrapperInfo.getCode() == 1) {
                    ReservationGames games = wrapperInfo.getData();
                    if (games != null) {
                        infoList = games.Games;
                        addAdapterData();
                    }
                }
            }

            // Request errors are ignored, so after a failed request the view receives no data at
            // all.
            @Override
            public void uiDataError(VolleyError error) {

            }
        };

        analysisJson = new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                // Parses the raw JSON into ResultWrapper<ReservationGames>, the type uiDataSuccess
                // casts it back to.
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<ReservationGames>>() {
                });
            }
        };

        // The model needs both listeners and this presenter as its topic callback, so it is
        // created last, and the first request goes out immediately.
        homeModel = new HomeModel(dataListener, analysisJson,this);
        homeModel.sendRequest(mContext);
    }

    public void initHeaderView() {
        homeView.addHeaderView();
    }

    public void addAdapterData() {
        //在线程池内获取专题信息
        homeModel.getTopicInfoList();
    }

    @Override
    public void register() {
        //监听应用安装、卸载广播
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        mIntentFilter.addDataScheme("package");
        mInstallReceiver.registerReceiver(mContext, mIntentFilter);
        Log.i(IndexListView.class.getSimpleName(), "LoginManager.getInstance().getNickName()--6:register");
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        mInstallReceiver.unregisterReceiver();
        homeModel.onDestory();
        Log.i(IndexListView.class.getSimpleName(), "LoginManager.getInstance().getNickName()--5:unregister");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread while registered; a login change only refreshes the
     * title.
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        Log.i(IndexListView.class.getSimpleName(), "LoginManager.getInstance().getNickName()--4:LoginStatueEvent");
        homeView.setTitle();
    }

    public void updateHomeData() {
        homeModel.sendRequest(mContext);
    }

    @Override
    public void callSuccess(List<TopicInfo> topicInfoList) {
        // A null infoList (no successful response yet) becomes an empty list, so the view never
        // receives null.
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        homeView.addDataToAdapter(infoList,topicInfoList);
    }

    @Override
    public void callError() {
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // On topic failure the view still gets the reservation list, paired with an empty topic
        // list.
        List<TopicInfo> topicInfoList = new ArrayList<>();
        homeView.addDataToAdapter(infoList,topicInfoList);
    }
}
