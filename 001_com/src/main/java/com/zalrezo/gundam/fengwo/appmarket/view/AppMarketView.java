package com.zalrezo.gundam.fengwo.appmarket.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.appmarket.adapter.AppMarketAdapter;
import com.zalrezo.gundam.fengwo.appmarket.bean.AppMarketGameInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.ui.BaseView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 应用市场（福利游戏）页：请求福利游戏列表，显示加载中、空、失败或列表；点击游戏打开游戏详情
 */
public class AppMarketView extends BaseView implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private TextView mStateTv;
    private AppMarketAdapter mAdapter;
    private ActivityHttpHelper mActivityHttpHelper;
    private boolean isLoaded;
    private String mUrl = HttpConstants.GET_GAME_WELFARE;

    public AppMarketView(Activity activity) {
        super(activity);
    }

    /**
     * 游戏专题、游戏分类和今日新服: 同样的游戏列表, 请求 url(以 ? 或 & 结尾); 标题在页面的标题栏
     */
    public AppMarketView(Activity activity, String url) {
        this(activity);
        mUrl = url;
        findViewById(R.id.fw_app_market_title).setVisibility(GONE);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fw_app_market_view, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.fw_app_market_recycler);
        mStateTv = (TextView) findViewById(R.id.fw_app_market_state);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AppMarketAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<List<AppMarketGameInfo>> wrapper = (ResultWrapper<List<AppMarketGameInfo>>) object;
                if (wrapper == null || wrapper.getCode() == null || wrapper.getCode() != 1) {
                    showState(R.string.fw_app_market_failed);
                } else if (wrapper.getData() == null || wrapper.getData().isEmpty()) {
                    showState(R.string.fw_app_market_empty);
                } else {
                    isLoaded = true;
                    mAdapter.setData(wrapper.getData());
                    mStateTv.setVisibility(GONE);
                    mRecyclerView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                // 已有列表时保留列表
                if (!isLoaded) {
                    showState(R.string.fw_app_market_failed);
                }
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<AppMarketGameInfo>>>() {
                });
            }
        });
    }

    @Override
    public void initListener() {
        mStateTv.setOnClickListener(this);
    }

    /**
     * 切换到本页时请求列表，首次显示加载中
     */
    public void requestData() {
        if (!isLoaded) {
            showState(R.string.fw_app_market_loading);
        }
        try {
            String url = mUrl + new BaseRequestInfoData().toPrames();
            mActivityHttpHelper.sendGetRequest(getContext(), url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showState(int resId) {
        mStateTv.setText(resId);
        mStateTv.setVisibility(VISIBLE);
        mRecyclerView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fw_app_market_state && !isLoaded) {
            requestData();
        }
    }
}
