package com.zalrezo.gundam.fengwo.model;

import android.content.Context;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.respone.UserGameInfoBean;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOnHookResultInfo;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.FileUtils;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 云挂机首页(极速版 XTH)的请求: 挂机操作、更新订单的游戏账号; 以及读取游戏设定文件
 */
public class CloudHomePageModel {

    /**
     * 读取订单的游戏设定文件内容, 没有文件时为空串
     */
    public String loadGameConfigInfoByPath(String gameConfigPath, long orderID, Context context) {
        String content = FileUtils.readFileContent(gameConfigPath);
        return content == null ? "" : content;
    }

    /**
     * OpType 2001 截图, 2002 结束, 2003 开始
     */
    public void loadDataYGJOnHook(IUIDataListener listener, int OpType, long orderID, long gameID, String GameConfigInfo,
                                  SZScriptInfo szScriptInfo, String uiConfig, int agreeSGBPay) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
        params.put("OpType", String.valueOf(OpType));
        params.put("OrderID", String.valueOf(orderID));
        params.put("GameID", String.valueOf(gameID));
        params.put("GameConfigInfo", GameConfigInfo);
        params.put("ScriptOnlyID", szScriptInfo == null || szScriptInfo.OnlyID == null ? "" : szScriptInfo.OnlyID);
        params.put("ScriptSettingInfo", uiConfig);
        params.put("AgreeSGBPay", String.valueOf(agreeSGBPay));
        post(listener, HttpConstants.API_YGJ_ONHOOK, params, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOnHookResultInfo>>() {
                });
            }
        });
    }

    /**
     * 更新订单的游戏账号(账号、渠道、登录方式)
     */
    public void updateLoginInfo(IUIDataListener listener, long orderID, long gameID, UserGameInfoBean info) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
        params.put("OrderID", String.valueOf(orderID));
        params.put("GameID", String.valueOf(gameID));
        params.put("LoginName", info.LoginName);
        params.put("ChannelName", info.ChannelName);
        params.put("LoginTypeName", info.LoginTypeName);
        post(listener, HttpConstants.API_UPDATE_LOGIN_INFO, params, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
                });
            }
        });
    }

    private void post(IUIDataListener listener, String url, Map<String, String> params, IAnalysisJson analysisJson) {
        try {
            new ActivityHttpHelper(listener, analysisJson).sendPostRequest(this, url, params, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
