package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

import com.zalrezo.gundam.fengwo.bean.request.YDLHookModeRequestInfo;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;

/**
 * 代练方式列表(YDLCloudWhereasMethodView)的视图接口
 */
public interface IYDLCloudWhereasMethodView {
    IRecyclerLoadView getIRecyclerLoadView();

    YDLHookModeRequestInfo getRequestInfo();

    Context getCurrContext();
}
