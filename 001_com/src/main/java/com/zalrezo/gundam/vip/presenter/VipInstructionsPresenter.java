package com.zalrezo.gundam.vip.presenter;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.VIPAdvancedPrivilege;
import com.zalrezo.gundam.model.request.OneKeyHookInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.view.inf.IVipInstructionsView;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP使用说明: 取VIP特权列表, 每项一页图片
 */
public class VipInstructionsPresenter {

    private IVipInstructionsView mView;

    private ActivityHttpHelper mActivityHttpHelper;

    private List<VIPAdvancedPrivilege> mPrivileges = new ArrayList<>();

    public VipInstructionsPresenter(IVipInstructionsView view) {
        mView = view;
    }

    public void loadData() {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }
        try {
            OneKeyHookInfo info = new OneKeyHookInfo();
            info.setUserId(String.valueOf(LoginManager.getInstance().getUid()));
            info.setUserName(LoginManager.getInstance().getUserName());
            mActivityHttpHelper.sendGetRequest(this, "http://api.host.example/api/VIPAdvancedPrivileges?" + info.toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            mView.loadDataFaild(new PageInfo());
        }
    }

    public void loadImage(int index, ImageView imageView) {
        VIPAdvancedPrivilege privilege = mPrivileges.get(index);
        imageView.setContentDescription(privilege.Title);
        GlideManager.glide(BaseApplication.getInstance(), imageView, privilege.ImgUrl);
    }

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String jsonString) {
            return HttpUtil.dataSwitch(jsonString, new TypeToken<ResultWrapper<List<VIPAdvancedPrivilege>>>() {
            });
        }
    };

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object model) {
            ResultWrapper<List<VIPAdvancedPrivilege>> wrapper = (ResultWrapper<List<VIPAdvancedPrivilege>>) model;
            if (wrapper == null || wrapper.getCode() != 1) {
                mView.loadDataFaild(new PageInfo());
            } else if (wrapper.getData() == null || wrapper.getData().isEmpty()) {
                mView.loadDataEmpty(new PageInfo());
            } else {
                mPrivileges = wrapper.getData();
                List<View> views = new ArrayList<>();
                List<View> tabViews = new ArrayList<>();
                for (int i = 0; i < mPrivileges.size(); i++) {
                    views.add(mView.getAdContentView(i));
                    tabViews.add(mView.getTabView(i));
                }
                mView.setAdViewPager(views, tabViews);
                mView.loadDataSuccess(new PageInfo());
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.loadDataFaild(new PageInfo());
        }
    };
}
