package com.zalrezo.gundam.fengwo.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.fengwo.bean.respone.HomeIndexInfo;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fengwo.ui.inf.IIndexListView;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.CLog;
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
 * 首页presenter：请求首页数据（预约游戏和头条），监听应用安装卸载和登录状态
 */
public class IndexListPresenter {

    private IIndexListView iView;
    private Context mContext;
    private ActivityHttpHelper mActivityHttpHelper;

    private BroadcastReceiver mInstallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                updateHomeData();
            }
        }
    };

    public IndexListPresenter(IIndexListView iView, Context context) {
        this.iView = iView;
        this.mContext = context;
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<HomeIndexInfo> wrapper = (ResultWrapper<HomeIndexInfo>) object;
                if (wrapper != null && wrapper.getCode() != null && wrapper.getCode() == 1 && wrapper.getData() != null) {
                    HomeIndexInfo info = wrapper.getData();
                    List<ReservationInfo> games = info.Games == null ? new ArrayList<ReservationInfo>() : info.Games;
                    IndexListPresenter.this.iView.addDataToAdapter(games);
                    IndexListPresenter.this.iView.setTouTiaoData(info.TouTiao);
                } else {
                    IndexListPresenter.this.iView.setRefreshing();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                CLog.i(IndexListPresenter.class.getSimpleName(), "uiDataError " + error);
                IndexListPresenter.this.iView.setRefreshing();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<HomeIndexInfo>>() {
                });
            }
        });
    }

    /**
     * 添加headerview后加载首页数据
     */
    public void initHeaderView() {
        iView.addHeaderView();
        updateHomeData();
    }

    public void register() {
        //监听应用安装、卸载广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        mContext.registerReceiver(mInstallReceiver, filter);
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        try {
            mContext.unregisterReceiver(mInstallReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mActivityHttpHelper.stopRequest();
        EventBus.getDefault().unregister(this);
    }

    public void updateHomeData() {
        try {
            BaseRequestInfoData requestInfo = new BaseRequestInfoData();
            String url = HttpConstants.API_GETRESERVATIONGAMES + requestInfo.toPrames();
            mActivityHttpHelper.sendGetRequest(mContext, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        iView.setTitle();
    }

    /**
     * 头条数据需要更新
     */
    public void onEventMainThread(IndexListViewEvent.UpdateData event) {
        if ("TouTiao".equals(event.updateType)) {
            updateHomeData();
        }
    }

    /**
     * 显示限时免费浮层
     */
    public void showHomeTimeLimitFreeLayout() {
        iView.setHomeTimeLimitVisibility(View.VISIBLE);
    }

    public void hideHomeTimeLimitFreeLayout() {
        iView.setHomeTimeLimitVisibility(View.GONE);
    }
}
