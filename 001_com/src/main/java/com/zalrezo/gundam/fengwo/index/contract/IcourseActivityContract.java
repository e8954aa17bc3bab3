package com.zalrezo.gundam.fengwo.index.contract;

import com.zalrezo.gundam.fengwo.pxkj.base.IBasePresenter;
import com.zalrezo.gundam.fengwo.pxkj.base.IBaseView;
import com.zalrezo.gundam.fengwo.pxkj.base.ILoadingState;
import com.zalrezo.gundam.fengwo.pxkj.bean.StrategyInfo;

import java.util.List;

/**
 * 攻略列表
 */
public interface IcourseActivityContract {

    interface IcourseActivityView extends IBaseView<IcourseActivityPresenter>, ILoadingState {
        void updateView(List<StrategyInfo> strategyInfos);
    }

    interface IcourseActivityPresenter extends IBasePresenter {
        void requestStrategyEvent();
    }
}
