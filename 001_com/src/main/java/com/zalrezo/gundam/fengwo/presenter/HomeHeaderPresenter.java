package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderView;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.tools.preparadata.bean.HomeShortcuts;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部presenter：加载首页快捷入口
 */
public class HomeHeaderPresenter {

    private IHomeHeaderView iView;
    private ActivityHttpHelper mActivityHttpHelper;

    public HomeHeaderPresenter(IHomeHeaderView iView) {
        this.iView = iView;
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<List<HomeShortcuts>> wrapper = (ResultWrapper<List<HomeShortcuts>>) object;
                if (wrapper != null && wrapper.getCode() != null && wrapper.getCode() == 1 && wrapper.getData() != null) {
                    // TargetType 6~9 为底部标签（GunDamMainActivity），其余为首页快捷入口
                    List<HomeShortcuts> shortcuts = new ArrayList<>();
                    for (HomeShortcuts item : wrapper.getData()) {
                        if (item.TargetType < 6 || item.TargetType > 9) {
                            shortcuts.add(item);
                        }
                    }
                    HomeHeaderPresenter.this.iView.getGetHomeShortcutsRecyclerAdapter().setData(shortcuts);
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<HomeShortcuts>>>() {
                });
            }
        });
    }

    public void loadData() {
        try {
            String url = HttpConstants.GETHOME_SHORTCUTS + new BaseRequestInfoData().toPrames();
            mActivityHttpHelper.sendGetRequest(BaseApplication.getInstance(), url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录状态变化后重新加载
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        loadData();
    }
}
