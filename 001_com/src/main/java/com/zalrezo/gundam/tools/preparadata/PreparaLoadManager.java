package com.zalrezo.gundam.tools.preparadata;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.tools.preparadata.bean.HomeShortcuts;
import com.zalrezo.gundam.tools.preparadata.bean.PreparaLoadInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 预加载数据: 工具配置(搜索框、新游提示、帮助地址, COC 工具配置)和底部标签; 都缓存一份, 请求失败时用上次的
 */
public class PreparaLoadManager {

    private static final String SHARE_FILE = "share_prepara_file";
    private static final String PREPARA_NODE = "prepara_info_node";
    private static final String BOTTOM_TAB_NODE = "bottom_tab_info_node";

    private static PreparaLoadManager instance;

    private PreparaLoadInfo mInfo;
    private List<HomeShortcuts> mBottomTabInfos;
    private ActivityHttpHelper mHttpHelper;

    public static synchronized PreparaLoadManager getInstance() {
        if (instance == null) {
            instance = new PreparaLoadManager();
        }
        return instance;
    }

    /**
     * 请求工具配置, 成功后保存并通知首页
     */
    public void loadPreparaData() {
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void uiDataSuccess(Object data) {
                    ResultWrapper<PreparaLoadInfo> wrapper = (ResultWrapper<PreparaLoadInfo>) data;
                    if (wrapper != null && wrapper.getCode() != null && wrapper.getCode() == 1
                            && wrapper.getData() != null) {
                        mInfo = wrapper.getData();
                        SharepreferenceUtils.saveClass(BaseApplication.getInstance(), SHARE_FILE, PREPARA_NODE, mInfo);
                        com.zalrezo.gundam.manager.PreparaLoadManager.getInstance().setCocPrepara(mInfo);
                        EventBus.getDefault().post(new IndexListViewEvent.SendPreData(mInfo));
                    }
                }

                @Override
                public void uiDataError(VolleyError error) {
                    error.printStackTrace();
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<PreparaLoadInfo>>() {
                    });
                }
            });
        }
        try {
            mHttpHelper.sendGetRequest(this, HttpConstants.WX_TOOL_CONFIG_INFO + new BaseRequestInfoData().toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PreparaLoadInfo info() {
        if (mInfo == null) {
            Object cached = SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(), SHARE_FILE, PREPARA_NODE);
            mInfo = cached instanceof PreparaLoadInfo ? (PreparaLoadInfo) cached : new PreparaLoadInfo();
        }
        return mInfo;
    }

    public String getSearchHint() {
        return info().SearchHint == null ? "" : info().SearchHint;
    }

    public boolean getSearchBarIsHide() {
        return info().SearchBarIsHide == 1;
    }

    public String getNewGameTip() {
        return info().NewGameTip;
    }

    public String getQuestionURL() {
        return info().QuestionURL;
    }

    public String getcustomerURL() {
        return info().CustomerURL;
    }

    /**
     * 底部标签, 没有时返回 null
     */
    @SuppressWarnings("unchecked")
    public List<HomeShortcuts> getBottomTabInfos() {
        if (mBottomTabInfos == null) {
            Object cached = SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(), SHARE_FILE, BOTTOM_TAB_NODE);
            if (cached instanceof List) {
                mBottomTabInfos = (List<HomeShortcuts>) cached;
            }
        }
        return mBottomTabInfos;
    }

    public void setBottomTabInfos(List<HomeShortcuts> bottomTabInfos) {
        mBottomTabInfos = bottomTabInfos;
        SharepreferenceUtils.saveClass(BaseApplication.getInstance(), SHARE_FILE, BOTTOM_TAB_NODE, bottomTabInfos);
    }
}
