package com.zalrezo.gundam.fengwo.index.contract;

import com.zalrezo.gundam.fengwo.index.bean.TopicBulletinInfo;
import com.zalrezo.gundam.fengwo.pxkj.base.IBasePresenter;
import com.zalrezo.gundam.fengwo.pxkj.base.IBaseView;
import com.zalrezo.gundam.fengwo.pxkj.base.ILoadingState;

/**
 * 游戏运行公告弹窗
 */
public interface ITopicRunNoticeDialogContract {

    interface ITopicRunNoticeDialogView extends IBaseView<ITopicRunNoticeDialogPresenter>, ILoadingState {
        void update(TopicBulletinInfo topicBulletinInfo);
    }

    interface ITopicRunNoticeDialogPresenter extends IBasePresenter {
        void load(long topicID);
    }
}
