/*
 * Supplies the home screen's data in two ways. Topic info is read on a thread pool and handed back
 * through a Handler. The reservation list comes from an HTTP GET, and its parsed result goes
 * straight to the IUIDataListener given at construction. The HomeModelCallback gets the topic
 * result as callSuccess or callError, and the handler holds that callback only weakly. onDestory
 * drops the handler, so topic results that arrive afterwards are discarded.
 */
package com.zalrezo.gundam.fengwo.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.TopicManager;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.model.request.ReservationRequestInfo;
import com.zalrezo.gundam.tempr.manage.ThreadPoolManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements IHomeModel {

    private IUIDataListener dataListener;

    private MyHandler myHandler;

    private IAnalysisJson analysisJson;

    private ActivityHttpHelper mActivityHttpHelper;

    public HomeModel(IUIDataListener dataListener, IAnalysisJson analysisJson, HomeModelCallback homeModelCallback) {
        this.dataListener = dataListener;
        this.analysisJson = analysisJson;
        // Handler() with no looper binds to the Looper of the constructing thread, so the model
        // must be built on a thread that has one (normally the main thread) for the callbacks to
        // run there.
        this.myHandler = new MyHandler(homeModelCallback);
    }

    @Override
    public void getTopicInfoList() {
        //先在线程池内 获取专题信息list
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                List<TopicInfo> topicInfoList = TopicManager.getInstance().getTopicInfos();
                // A null or empty list counts as failure: what 1 leads to callError, while what 0
                // carries the list to callSuccess.
                if (topicInfoList != null && topicInfoList.size() > 0) {
                    // myHandler is null after onDestory, so a result finishing after teardown is
                    // dropped instead of posted.
                    if (myHandler != null) {
                        Message message = myHandler.obtainMessage();
                        message.obj = topicInfoList;
                        message.what = 0;
                        myHandler.sendMessage(message);
                    }
                } else {
                    if (myHandler != null) {
                        myHandler.sendEmptyMessage(1);
                    }
                }
            }
        });
    }

    @Override
    public List<ReservationInfo> getReservationInfoList() {
        // Returns a new empty list on every call; nothing fills it here.
        List<ReservationInfo> reservationInfoList = new ArrayList<>();
        return reservationInfoList;
    }

    @Override
    public void sendRequest(Context mContext) {
        // The helper is built once and reused for every later refresh.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(dataListener, analysisJson);
        }
        try {
            ReservationRequestInfo requestInfo = new ReservationRequestInfo();
            requestInfo.setUserID(LoginManager.getInstance().getUid());
            // The user id from LoginManager is turned into query parameters; the response is
            // parsed by analysisJson and delivered to dataListener.
            String reqUrl = "http://app.example/api/GetReservationGames?" + requestInfo.toPrames();
            mActivityHttpHelper.sendGetRequest(mContext, reqUrl, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestory() {
        myHandler = null;
    }

    public interface HomeModelCallback {
        void callSuccess(List<TopicInfo> topicInfoList);
        void callError();
    }

    public static class MyHandler extends Handler {

        private WeakReference<HomeModelCallback> modelWeakReference;

        public MyHandler(HomeModelCallback modelCallback) {
            modelWeakReference = new WeakReference<>(modelCallback);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the callback be collected; once it is gone, incoming
            // messages are ignored.
            HomeModelCallback callback = modelWeakReference.get();

            if (callback != null) {
                if (msg.what == 0) {
                    List<TopicInfo> topicInfoList = (List<TopicInfo>) msg.obj;
                    callback.callSuccess(topicInfoList);
                }else if (msg.what == 1) {
                    callback.callError();
                }
            }

        }
    }
}
