package com.zalrezo.gundam.fengwo.index.contract;

import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.fengwo.pxkj.base.IBasePresenter;
import com.zalrezo.gundam.fengwo.pxkj.base.IBaseView;
import com.zalrezo.gundam.fengwo.pxkj.base.ILoadingState;
import com.zalrezo.gundam.model.TopicInfo;

import java.util.List;

/**
 * 专题合集
 */
public interface TopicCollActivityContract {

    interface ITopicCollActivityView extends IBaseView<ITopicCollActivityPresenter>, ILoadingState {
        Intent getCurrentIntent();

        Context getCurrentContext();

        void setImageViewBg(String bgImg);

        void setDesText(String des);

        void setTitleText(String title);

        void setSelectLayoutVisible(int visible);

        void setHorizontalScroll(boolean horizontalScroll);

        void setFirstText(String text);

        void setSecondText(String text);

        void setFirstListData(List<TopicInfo> topicInfos);

        void setFirstListData(List<TopicInfo> topicInfos, String title, String downUrl, String packageName, String isDown);

        void setSecondListData(List<TopicInfo> topicInfos, String title, String downUrl, String packageName, String isDown);
    }

    interface ITopicCollActivityPresenter extends IBasePresenter {
        void requestTopicColl();

        void adTopBgClick();
    }
}
