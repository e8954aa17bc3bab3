package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.contract.GunDamActivityContract;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.tools.preparadata.PreparaLoadManager;
import com.zalrezo.gundam.tools.preparadata.bean.HomeShortcuts;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;

import java.util.List;

/**
 * 主页 Presenter: 请求底部标签; 请求失败时用上次保存的标签
 */
public class GunDamMainActivityPresenter implements GunDamActivityContract.IPresenter {

    private final GunDamActivityContract.IView mView;
    private ActivityHttpHelper mHttpHelper;

    public GunDamMainActivityPresenter(GunDamActivityContract.IView view) {
        this.mView = view;
    }

    @Override
    public void loadBottomTabsData() {
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void uiDataSuccess(Object data) {
                    ResultWrapper<List<HomeShortcuts>> wrapper = (ResultWrapper<List<HomeShortcuts>>) data;
                    if (wrapper != null && wrapper.getCode() != null && wrapper.getCode() == 1
                            && wrapper.getData() != null) {
                        PreparaLoadManager.getInstance().setBottomTabInfos(wrapper.getData());
                        mView.setBottomTabsData(wrapper.getData());
                    } else {
                        mView.setBottomTabsData(PreparaLoadManager.getInstance().getBottomTabInfos());
                    }
                }

                @Override
                public void uiDataError(VolleyError error) {
                    CLog.e(GunDamMainActivityPresenter.class.getSimpleName(), "loadBottomTabsData: " + error);
                    mView.setBottomTabsData(PreparaLoadManager.getInstance().getBottomTabInfos());
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<HomeShortcuts>>>() {
                    });
                }
            });
        }
        try {
            mHttpHelper.sendGetRequest(this, HttpConstants.GETHOME_SHORTCUTS + new BaseRequestInfoData().toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
