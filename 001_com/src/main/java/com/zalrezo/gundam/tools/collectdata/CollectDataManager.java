package com.zalrezo.gundam.tools.collectdata;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.UUIDManager;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.PackageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流量点数据采集: 每个事件带页面标识、上一个事件和页面停留时间上报
 */
public class CollectDataManager {

    private static CollectDataManager instance;

    private final ActivityHttpHelper mHttpHelper;

    private CollectDataManager() {
        mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
            }

            @Override
            public void uiDataError(VolleyError error) {
                CLog.e(CollectDataManager.class.getSimpleName(), "collect failed: " + error);
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json);
            }
        });
    }

    public static synchronized CollectDataManager getInstance() {
        if (instance == null) {
            instance = new CollectDataManager();
        }
        return instance;
    }

    /**
     * 上报一个事件
     *
     * @param position  位置
     * @param value     对象编号
     * @param eventCode 事件编码
     */
    public void onEvent(Context context, String position, String value, String eventCode) {
        try {
            CollectRequestInfo info = new CollectRequestInfo();
            info.EventCode = eventCode;
            info.Position = position;
            info.Value = value;
            info.LastEventCode = CollectDataConstant.getLastEventCode(eventCode);
            info.FGUID = CollectDataConstant.getGuid();
            info.PageLT = CollectDataConstant.getPageLT();
            mHttpHelper.sendGetRequest(this, HttpConstants.API_COLLECT_DATA + info.toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报本机已装的用户应用
     */
    public void requestPhoneInstallApp(Context context) {
        try {
            List<PackageInfo> apps = PackageUtil.getUserApp(context);
            StringBuilder sb = new StringBuilder();
            for (PackageInfo app : apps) {
                if (sb.length() > 0) {
                    sb.append('|');
                }
                sb.append(app.packageName);
            }
            CollectRequestInfo info = new CollectRequestInfo();
            info.EventCode = CollectDataConstant.EVENT_CODE_INSTALL_APP;
            Map<String, String> params = new HashMap<String, String>(info.getParams());
            params.put("Apps", sb.toString());
            mHttpHelper.sendPostRequest(this, HttpConstants.API_COLLECT_DATA, params,
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class CollectRequestInfo extends BaseRequestInfo {
        public String AppCode = CollectDataConstant.APP_CODE;
        public String EventCode;
        public String LastEventCode;
        public String Position;
        public String Value;
        public String FGUID;
        public String PageLT;
        public long UserID = LoginManager.getInstance().getUid();
        public String UUID = UUIDManager.getInstance().generateUUID();
    }
}
