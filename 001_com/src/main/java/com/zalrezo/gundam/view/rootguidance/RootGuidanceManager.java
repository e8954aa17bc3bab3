/*
 * Fetches a root-tool app queue from a server once and builds the root guidance windows that show
 * it. initHttpRequest creates the HTTP helper with success, error and JSON-parsing callbacks and
 * sends the first request; a successful response with code 1 and a non-empty list is stored in the
 * static s_appList. The window getters create their views lazily with the application context, and
 * the third window is returned only after s_appList holds data, with the list pushed into it on
 * each call.
 */
package com.zalrezo.gundam.view.rootguidance;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.RootGuistanceResult;
import com.zalrezo.gundam.model.RootGuistanceResultInfo;
import com.zalrezo.gundam.model.request.RootGuistanceRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import java.util.List;

public class RootGuidanceManager {

    private static RootGuidanceManager rootGuidanceManager;

    public static RootGuidanceManager getInstance() {
        // Lazily created on first call with no synchronization.
        if (rootGuidanceManager == null) {
            rootGuidanceManager = new RootGuidanceManager();
        }
        return rootGuidanceManager;
    }

    private ActivityHttpHelper httpHelper;

    /**
     * Only ever set to false, so a failed request is retried at most once per manager instance.
     */
    private boolean isAgainRequest = true;

    public void initHttpRequest() {
        httpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<?> wrapper = (ResultWrapper<?>) object;
                if (wrapper != null) {
                    if (wrapper.getCode() == 1) {
                        RootGuistanceResult results = (RootGuistanceResult) wrapper.getData();
                        List<RootGuistanceResultInfo> appList = results.getRdata();
                        // An empty or missing list leaves the earlier s_appList in place.
                        if (appList != null && appList.size() > 0) {
                            s_appList = appList;
                        }
                    }
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
                // Retries with the same helper before clearing the flag, so a second failure makes
                // no third request.
                if (isAgainRequest) {
                    getAdList(httpHelper);
                    isAgainRequest = false;
                }
            }

        }, new IAnalysisJson() {

            @Override
            public Object getData(String json) {
                // The TypeToken keeps the generic type, so uiDataSuccess gets a ResultWrapper
                // whose data is a RootGuistanceResult.
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<RootGuistanceResult>>() {
                });
            }
        });
        getAdList(httpHelper);
    }

    private RootGuidanceView_1 mRootGuidanceView1;
    private RootGuidanceView_2 mRootGuidanceView2;
    private RootGuidanceView_3 mRootGuidanceView3;

    /**
     * root 引导窗口: 临时 root 与 root 工具入口
     */
    public RootGuidanceView_1 getRootGuidanceVew1() {
        if (mRootGuidanceView1 == null) {
            mRootGuidanceView1 = new RootGuidanceView_1(BaseApplication.getInstance());
        }
        return mRootGuidanceView1;
    }

    /**
     * 临时 root 引导窗口
     */
    public RootGuidanceView_2 getRootGuidanceVew2() {
        if (mRootGuidanceView2 == null) {
            mRootGuidanceView2 = new RootGuidanceView_2(BaseApplication.getInstance());
        }
        return mRootGuidanceView2;
    }

    /**
     * root 工具列表窗口; 还没有取到工具队列时为 null
     */
    public RootGuidanceView_3 getRootGuidanceVew3() {
        // Returns null until a request has filled s_appList, so callers must check it.
        if (s_appList == null || s_appList.isEmpty()) {
            return null;
        }
        if (mRootGuidanceView3 == null) {
            mRootGuidanceView3 = new RootGuidanceView_3(BaseApplication.getInstance());
        }
        // Called on each get, so a window that already exists shows the latest list.
        mRootGuidanceView3.setApkList(s_appList);
        return mRootGuidanceView3;
    }

    public static List<RootGuistanceResultInfo> s_appList;

    /**
     * 获取引导页对列
     */
    public void getAdList(ActivityHttpHelper httphelper) {
        try {
            if (httphelper != null) {
                // Stops any running request on this helper before sending a new one.
                httphelper.stopRequest();
            }
            RootGuistanceRequestInfo info = new RootGuistanceRequestInfo();
            // Sets the queue type to 1 in the request, and toPrames turns the request into the URL
            // query string.
            info.setQueueType(1);
            String prames = info.toPrames();
            String url = "https://app.service.example/api/GetAppQueue?" + prames;
            httphelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            // Any exception while building or sending the request is only printed, so no callback
            // runs and s_appList stays unchanged.
            e.printStackTrace();
        }
    }


}
