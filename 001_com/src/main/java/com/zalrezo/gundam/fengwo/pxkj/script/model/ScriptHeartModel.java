package com.zalrezo.gundam.fengwo.pxkj.script.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.pxkj.bean.base.BaseResultWrapper;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.CurrOpenAppManager;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.PXKJScriptManager;
import com.zalrezo.gundam.fengwo.pxkj.tools.http.HttpUtils;
import com.zalrezo.gundam.utils.UUIDManager;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.vip.bean.VipScriptHeartInfo;
import com.zalrezo.gundam.vip.bean.request.VipScriptHeartRequestInfo;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * Polls the heartbeat endpoint through message 1 on the main looper. Only a Status of 0 or 1
 * schedules the next poll. Any other status stops the running script and the heartbeat.
 */
public class ScriptHeartModel {

    private ActivityHttpHelper mActivityHttpHelper;
    private int mStartOrStop;
    private int mHeartbeatInterval;

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String jsonstr) {
            return HttpUtils.dataDecode(jsonstr,new TypeToken<VipScriptHeartInfo>(){});
        }
    };

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            BaseResultWrapper<VipScriptHeartInfo> wapper = (BaseResultWrapper<VipScriptHeartInfo>) o;
            if (wapper == null)
                return;
            if (wapper.code == 1) {
                VipScriptHeartInfo heartInfo = wapper.data;
                // Status 0 or 1 keeps polling. Every other status ends the loop, and no new
                // request goes out until startScriptHeart is called again.
                if (heartInfo.Status == 0 || heartInfo.Status == 1) {
                    //0=开始，1=恢复获取权限状态成功
                    resumeHear();
                } else {
                    // Status 3 also reloads run permission for the current script before the stop
                    // below.
                    if (heartInfo.Status == 3) {
                        //续费
                        CurrOpenAppManager mCurrOpenAppManager = CurrOpenAppManager.getInstance();
                        ScriptRunPermModel mScriptRunPermModel = new ScriptRunPermModel(mCurrOpenAppManager.getScriptInfo());
                        mScriptRunPermModel.load();
                    }
                    /**停止运行中脚本*/
                    PXKJScriptManager.getInstance().stopScript();
                    /**停止脚本权限心跳*/
                    stopScriptHeart();
                }
            }
        }

        // Nothing is rescheduled here, so polling ends after a failed request.
        @Override
        public void uiDataError(VolleyError volleyError) {

        }
    };

    /**脚本心跳*/
    private Handler mHeartHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadData();
                    break;
            }
        }
    };

    /**开始脚本权限状态心跳*/
    public void startScriptHeart(int heartbeatInterval) {
        // The first request sends StartOrStop 1. resumeHear switches it to 2 for every later poll.
        mStartOrStop = 1;
        mHeartbeatInterval = heartbeatInterval;
        sendHeartHandler(heartbeatInterval);
    }

    /**停止判断脚本当前权限心跳*/
    public void stopScriptHeart() {
        removeHeart();
        mHeartHandler = null;
    }

    /**非自己停止脚本时轮询刷新脚本权限状态*/
    private void resumeHear() {
        mStartOrStop = 2;
        sendHeartHandler(mHeartbeatInterval);
    }

    private void sendHeartHandler(int heartbeatInterval) {
        isHeartFlag = true;
        // removeHeart and stopScriptHeart set the handler to null, so it is rebuilt before
        // anything is scheduled.
        if (mHeartHandler == null) {
            mHeartHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            loadData();
                            break;
                    }
                }
            };
        }
        int heartTime = heartbeatInterval;
        // Handler delays are in milliseconds. An interval of 0 or less falls back to 300, so an
        // interval of 0 polls after 300 ms.
        if (heartbeatInterval <= 0) {
            heartTime = 300;
        }
        // Clearing any pending message first keeps at most one poll queued.
        mHeartHandler.removeMessages(1);
        mHeartHandler.sendEmptyMessageDelayed(1, heartTime);
    }

    private boolean isHeartFlag;

    private void removeHeart() {
        isHeartFlag = false;
        if (mHeartHandler != null) {
            mHeartHandler.removeMessages(1);
            mHeartHandler = null;
        }
    }

    /**脚本心跳*/
    private void loadData() {
        try {
            VipScriptHeartRequestInfo mRequest = new VipScriptHeartRequestInfo();
            mRequest.StartOrStop = mStartOrStop;
            String url = "https://check.heartbeat.example/api/ToolHeartbeat?";
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            String uuId = UUIDManager.getInstance().generateUUID();
            // Each request carries the StartOrStop flag and the generated uuid as query parameters,
            // with a 30000 ms timeout.
            mActivityHttpHelper.sendGetRequest(this, url + mRequest.toPrames() + "&uuid=" + uuId, 30000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
