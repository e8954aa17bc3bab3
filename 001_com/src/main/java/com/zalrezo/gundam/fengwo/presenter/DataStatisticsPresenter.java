package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.zalrezo.gundam.fengwo.bean.ScriptDAUInfo;
import com.zalrezo.gundam.fengwo.ui.inf.IDataStatisticsView;
import com.zalrezo.gundam.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;

/**
 * 开发者数据统计的Presenter: 读取开发者脚本的日活
 */
public class DataStatisticsPresenter {

    private IDataStatisticsView mView;
    private ActivityHttpHelper mActivityHttpHelper;

    public DataStatisticsPresenter(IDataStatisticsView view) {
        this.mView = view;
    }

    /**
     * 加载数据
     */
    public void load() {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }
        String url = HttpConstants.USER_SCRIPT_DAU_INFO + "UserID=" + LoginManager.getInstance().getUid();
        mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
    }

    /**
     * 下拉刷新
     */
    public void refreshLoad() {
        load();
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            mView.getRefreshLayout().setRefreshing(false);
            ResultRdataWrapper<ScriptDAUInfo> wrapper = (ResultRdataWrapper<ScriptDAUInfo>) object;
            if (wrapper == null || wrapper.getCode() != 1 || wrapper.data == null || wrapper.data.TotalDAU == null) {
                mView.onLoadEmpty();
                return;
            }
            mView.setDaysDAU(wrapper.data);
            mView.onLoadSuccess();
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.getRefreshLayout().setRefreshing(false);
            LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
        }
    };

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultRdataWrapper<ScriptDAUInfo>>() {
            });
        }
    };
}
