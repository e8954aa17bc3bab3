package com.zalrezo.gundam.vip.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.vip.manager.AdManager;
import com.zalrezo.gundam.vip.model.inf.IFloatView;
import com.zalrezo.gundam.vip.presenter.inf.IVipPresenter;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/**
 * 悬浮窗运行脚本前向服务器取运行权限 (GetRunPerm):
 * Code 1 可运行 (有广告时由 AdManager 轮播, 广告倒计时结束由 VipEvent.RunScript 启动), 2 试用, 3 无权限 (开通VIP),
 * 4 禁止运行, 5 账号在别处登录; 其他返回或网络错误为加载失败。
 */
public class VipFloatViewPresenter implements IVipPresenter {

    public static final int PERM_RUN = 1;
    public static final int PERM_TRY = 2;
    public static final int PERM_NO_VIP = 3;
    public static final int PERM_BAN = 4;
    public static final int PERM_KICKED_OUT = 5;

    private static final String TAG = "VipFloatViewPresenter";
    private static final String BTN_OPEN_VIP = "开通VIP";

    private IFloatView mView;
    private String mOnlyId;
    private long mToolId;
    private long mTopicId;
    private ActivityHttpHelper mHttpHelper;
    private ResultWrapper<VipAdResultInfo> mResult;
    private boolean isLoading;
    private boolean isStartOnLoaded;
    private boolean isRun;
    private int mPlayTime;

    public VipFloatViewPresenter(IFloatView view) {
        mView = view;
        EventBus.getDefault().register(this);
    }

    public void initData(String onlyId, long toolId, long topicId) {
        mOnlyId = onlyId;
        mToolId = toolId;
        mTopicId = topicId;
    }

    /**
     * 取运行权限
     */
    public void loadRunpermData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }
        String url = HttpConstants.API_GETRUNPERM + "OnlyID=" + mOnlyId + "&ToolID=" + mToolId + "&TopicID="
                + mTopicId + "&UserID=" + LoginManager.getInstance().getUid() + "&SessionId="
                + LoginManager.getInstance().getSessionId();
        mHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
    }

    /**
     * 点击运行: 用已取得的权限, 没有时先取
     */
    public void startScriptOnClick() {
        if (mResult == null) {
            isStartOnLoaded = true;
            loadRunpermData();
        } else {
            ResultWrapper<VipAdResultInfo> result = mResult;
            mResult = null;
            dispatch(result);
        }
    }

    private void dispatch(ResultWrapper<VipAdResultInfo> result) {
        Integer code = result == null ? null : result.getCode();
        String msg = result == null ? null : result.getMsg();
        if (code == null) {
            mView.loaderror(msg);
            return;
        }
        switch (code) {
            case PERM_RUN:
                VipAdResultInfo info = result.getData();
                if (info == null || info.AdInfos == null || info.AdInfos.isEmpty()) {
                    mView.runScript();
                } else {
                    mPlayTime = info.PlayTime;
                    AdManager.getInstance().play(this, info);
                }
                break;
            case PERM_TRY:
                mView.showToast(msg);
                mView.tryScript();
                break;
            case PERM_NO_VIP:
                mView.showVip(msg, BTN_OPEN_VIP);
                break;
            case PERM_BAN:
                mView.banScript(msg, BTN_OPEN_VIP);
                break;
            case PERM_KICKED_OUT:
                mView.kickedOut(msg);
                break;
            default:
                mView.loaderror(msg);
                break;
        }
    }

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String value) {
            return HttpUtil.dataDecode(value, new TypeToken<VipAdResultInfo>() {
            });
        }
    };

    private IUIDataListener mListener = new IUIDataListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void uiDataSuccess(Object data) {
            isLoading = false;
            mResult = (ResultWrapper<VipAdResultInfo>) data;
            if (isStartOnLoaded) {
                isStartOnLoaded = false;
                startScriptOnClick();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            isLoading = false;
            mResult = null;
            CLog.e(TAG, "GetRunPerm failed: " + error);
            if (isStartOnLoaded) {
                isStartOnLoaded = false;
                dispatch(null);
            }
        }
    };

    /**
     * 广告播放结束, 运行脚本
     */
    public void onEventMainThread(VipEvent.RunScript event) {
        if (!isRun) {
            mView.runScript();
        }
    }

    /**
     * AdManager 轮到的广告, 由悬浮窗显示并倒计时
     */
    @Override
    public void showAd(VipAdResultInfo.AdInfoEntity info) {
        mView.vipAd(info, mPlayTime);
    }

    public void scriptStart() {
        isRun = true;
    }

    public void scriptStop() {
        isRun = false;
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
        if (mHttpHelper != null) {
            mHttpHelper.stopRequest();
        }
    }
}
