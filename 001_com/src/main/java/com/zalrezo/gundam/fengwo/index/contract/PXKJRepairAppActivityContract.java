/*
 * Defines the view and presenter contract for an app-data screen. The presenter's loadData feeds
 * AppData items to the view's updateView. The view also exposes its Context and loading-state
 * callbacks.
 */
package com.zalrezo.gundam.fengwo.index.contract;

import android.content.Context;

import com.zalrezo.gundam.fengwo.pxkj.base.IBasePresenter;
import com.zalrezo.gundam.fengwo.pxkj.base.IBaseView;
import com.zalrezo.gundam.fengwo.pxkj.base.ILoadingState;
import com.lbd.moduleva.core.models.AppData;

import java.util.List;

public interface PXKJRepairAppActivityContract {
    interface IPXKJRepairAppActivityView extends IBaseView<PXKJRepairAppActivityContract.IPXKJRepairAppActivityPresenter>, ILoadingState {
        void updateView(List<AppData> appDatas);

        Context getCurrentContext();
    }

    interface IPXKJRepairAppActivityPresenter extends IBasePresenter {
        void loadData();
    }
}
