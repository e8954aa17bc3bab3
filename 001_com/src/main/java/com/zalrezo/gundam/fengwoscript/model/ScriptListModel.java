package com.zalrezo.gundam.fengwoscript.model;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwoscript.bean.request.ScriptListRequestInfo;
import com.zalrezo.gundam.fengwoscript.bean.respone.SZScriptListInfo;
import com.zalrezo.gundam.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.zalrezo.gundam.fengwoscript.model.manager.CurrOpenAppManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 悬浮窗脚本列表的Model: 当前游戏的脚本
 */
public class ScriptListModel {

    private ActivityHttpHelper mActivityHttpHelper;

    public void loadData(int page, IUIDataListener mListener) {
        try {
            ScriptListRequestInfo request = new ScriptListRequestInfo();
            request.setCurrentPage(page);
            request.TopicID = CurrOpenAppManager.getInstance().getTopId();
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            mActivityHttpHelper.sendGetRequest(this, HttpConstants.API_GET_SCRIPT_LISTV1 + request.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记下最近点击的脚本
     */
    public void saveScriptToLike(SZScriptInfo info) {
        SharepreferenceUtils.setSharedPreferencesToString("fw_script_like_only_id", info.OnlyID);
    }

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultRdataWrapper<SZScriptListInfo>>() {
            });
        }
    };
}
