package com.zalrezo.gundam.fengwo.index.contract;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zalrezo.gundam.fengwo.pxkj.base.IBasePresenter;
import com.zalrezo.gundam.fengwo.pxkj.base.IBaseView;
import com.zalrezo.gundam.fengwo.pxkj.base.ILoadingState;

/**
 * 游戏美化: 游戏列表(每个游戏一页)
 */
public interface IBeautityListActivity {

    interface IBeautityListActivityView extends IBaseView<IBeautityListActivityPresenter>, ILoadingState {
        Context getCurrentContext();

        Intent getCurrentIntent();

        ViewPager getViewPager();

        void setSelectPosition(int position);
    }

    interface IBeautityListActivityPresenter extends IBasePresenter {
        void requestData();

        void onSkipShareEvent();

        void setCurrentPosition(int index);
    }
}
