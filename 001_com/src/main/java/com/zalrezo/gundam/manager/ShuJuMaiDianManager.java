package com.zalrezo.gundam.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.UUIDManager;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;

/**
 * 数据埋点: 软件启动/退出(RJQD)、用户登录(YHDL)
 */
public class ShuJuMaiDianManager {

    private static ShuJuMaiDianManager instance;

    private ActivityHttpHelper mHttpHelper;

    public static synchronized ShuJuMaiDianManager getInstance() {
        if (instance == null) {
            instance = new ShuJuMaiDianManager();
        }
        return instance;
    }

    private ActivityHttpHelper helper() {
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object data) {
                }

                @Override
                public void uiDataError(VolleyError error) {
                    CLog.e(ShuJuMaiDianManager.class.getSimpleName(), "maidian failed: " + error);
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json);
                }
            });
        }
        return mHttpHelper;
    }

    /**
     * 取一次埋点配置
     */
    public void initHttpRequest(Context context) {
        send(HttpConstants.API_GETDATABURY, "GetDataBury", 0);
    }

    /**
     * 软件启动; state 0 为退出
     */
    public void ShuJuMaiDian_RJQD(Context context, int state) {
        send(HttpConstants.API_COLLECT_DATA, "RJQD", state);
    }

    /**
     * 用户登录
     */
    public void ShuJuMaiDian_YHDL(Context context) {
        send(HttpConstants.API_COLLECT_DATA, "YHDL", 1);
    }

    private void send(String url, String type, int state) {
        try {
            MaiDianRequestInfo info = new MaiDianRequestInfo();
            info.Type = type;
            info.State = state;
            helper().sendGetRequest(this, url + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class MaiDianRequestInfo extends BaseRequestInfo {
        public String Type;
        public int State;
        public long UserID = LoginManager.getInstance().getUid();
        public String UUID = UUIDManager.getInstance().generateUUID();
    }
}
