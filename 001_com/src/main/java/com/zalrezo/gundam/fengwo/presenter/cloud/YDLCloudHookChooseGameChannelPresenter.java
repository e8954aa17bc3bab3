package com.zalrezo.gundam.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.zalrezo.gundam.fengwo.bean.YDLGameChannelInfo;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudHookChooseGameChannelView;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏渠道列表: POST Game/Channels; 选中渠道后以会员方式(XBY)进入云挂机首页创建订单
 */
public class YDLCloudHookChooseGameChannelPresenter implements IHttpPresenter {

    private final IYDLCloudHookChooseGameChannelView mView;
    private final List<YDLGameChannelInfo> mChannels = new ArrayList<>();

    public YDLCloudHookChooseGameChannelPresenter(IYDLCloudHookChooseGameChannelView view) {
        this.mView = view;
    }

    private IUIDataListener channelListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            IAdapterHelp adapterHelp = null;
            try {
                ResultWrapper<List<YDLGameChannelInfo>> resultWrapper = (ResultWrapper<List<YDLGameChannelInfo>>) object;
                adapterHelp = mView.getIRecyclerLoadView().getAdapter();
                if (resultWrapper.getCode() == 1) {
                    mChannels.clear();
                    mChannels.addAll(resultWrapper.getData());
                    adapterHelp.notifyDataSetChanged(mChannels);
                } else {
                    MyToast.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), mChannels, 0, adapterHelp, mView.getIRecyclerLoadView().getIILoadViewState(), mView.getIRecyclerLoadView());
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            IAdapterHelp adapterHelp = mView.getIRecyclerLoadView().getAdapter();
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null, 0, adapterHelp, mView.getIRecyclerLoadView().getIILoadViewState(), mView.getIRecyclerLoadView());
        }
    };

    @Override
    public void load() {
        ActivityHttpHelper helper = new ActivityHttpHelper(channelListener, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<YDLGameChannelInfo>>>() {
                });
            }
        });
        try {
            helper.sendPostRequest(this, HttpConstants.API_YGJ_YDL_CHANNELS, mView.getRequestInfo().getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshLoad() {
        load();
    }

    /**
     * 选中渠道: 记下渠道, 以会员方式(methodType 2)打开首页, 首页按 from 10 创建订单
     */
    public void onItemClick(int pos) {
        YDLGameChannelInfo channelInfo = mChannels.get(pos);
        YDLManager.getInstance().methodType = 2;
        YDLManager.getInstance().GameChannelId = channelInfo.ID;
        IntentUtil.toCloudHookWebViewActivity(mView.getCurrContext(), mView.getRequestInfo().GameId, 10);
    }
}
