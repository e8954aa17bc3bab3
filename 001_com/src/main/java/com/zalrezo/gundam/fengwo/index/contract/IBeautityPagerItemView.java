package com.zalrezo.gundam.fengwo.index.contract;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.fengwo.pxkj.base.IBasePresenter;
import com.zalrezo.gundam.fengwo.pxkj.base.IBaseView;
import com.zalrezo.gundam.fengwo.pxkj.base.ILoadingState;
import com.zalrezo.gundam.tools.preparadata.bean.AppShareInfo;

/**
 * 游戏美化: 一个游戏的皮肤页
 */
public interface IBeautityPagerItemView {

    interface IBeautitiyPagerItemView extends IBaseView<IBeautitiyPagerItemViewPresenter>, ILoadingState {
        Context getCurrentContext();

        RecyclerView getRecyclerView();

        void showComplete();
    }

    interface IBeautitiyPagerItemViewPresenter extends IBasePresenter {
        void requestData();

        AppShareInfo getAppShareInfo();
    }
}
