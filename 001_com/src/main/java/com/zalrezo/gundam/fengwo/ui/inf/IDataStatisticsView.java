package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IloadViewResult;
import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.fengwo.bean.ScriptDAUInfo;

/**
 * 开发者数据统计页
 */
public interface IDataStatisticsView extends IloadViewResult {
    IAdapterHelp getAdapter();

    ILoadViewState getIILoadViewState();

    void firdata();

    void setVIPLivingText(String content);

    void setNomalLivingText(String content);

    void setDaysDAU(ScriptDAUInfo info);

    Context getMContext();

    SwipeRefreshLayout getRefreshLayout();
}
