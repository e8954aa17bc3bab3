package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IloadViewResult;
import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;

/**
 * 脚本统计详情页
 */
public interface IScrpitStatisticsDetailActivity extends IloadViewResult {
    ILoadViewState getIILoadViewState();

    IAdapterHelp getAdapter();

    void firdata();
}
