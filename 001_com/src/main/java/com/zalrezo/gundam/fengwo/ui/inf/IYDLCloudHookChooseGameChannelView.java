package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

import com.zalrezo.gundam.fengwo.bean.request.YDLChannelsRequestInfo;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;

/**
 * 游戏渠道列表(YDLCloudHookChooseGameChannelView)的视图接口
 */
public interface IYDLCloudHookChooseGameChannelView {
    YDLChannelsRequestInfo getRequestInfo();

    IRecyclerLoadView getIRecyclerLoadView();

    Context getCurrContext();
}
