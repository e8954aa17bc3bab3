package com.zalrezo.gundam.fengwo.presenter;

import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderCrackGamesView;
import com.zalrezo.gundam.manager.TopicManager;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.tempr.manage.ThreadPoolManager;
import com.zalrezo.gundam.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页“我的游戏”presenter：本机已安装并匹配到专题的游戏，可拖动排序、左滑隐藏
 */
public class HomeHeaderCrackGamesPresenter {

    private IHomeHeaderCrackGamesView iView;
    /**
     * 与adapter共用的列表
     */
    private List<TopicInfo> mTopicInfos = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public HomeHeaderCrackGamesPresenter(IHomeHeaderCrackGamesView iView) {
        this.iView = iView;
        iView.refreshAdapter(mTopicInfos, false);
        loadData();
    }

    /**
     * 在线程池内匹配本地游戏，回到主线程刷新
     */
    private void loadData() {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                final List<TopicInfo> list = TopicManager.getInstance().getTopicInfos();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTopicInfos.clear();
                        if (list != null) {
                            mTopicInfos.addAll(list);
                        }
                        iView.refreshAdapter(mTopicInfos);
                    }
                });
            }
        });
    }

    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 专题数据更新后重新匹配
     */
    public void onEventMainThread(VipEvent.RefreshEvent event) {
        loadData();
    }

    public void onEventMainThread(IndexListViewEvent.AddHideGame event) {
        loadData();
    }

    /**
     * 拖动排序，保存新的顺序
     */
    public void onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= mTopicInfos.size() || to >= mTopicInfos.size()) {
            return;
        }
        Collections.swap(mTopicInfos, from, to);
        TopicManager.getInstance().saveMatchInfosToShare(new ArrayList<>(mTopicInfos));
    }

    /**
     * 左滑隐藏游戏
     */
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= mTopicInfos.size()) {
            return;
        }
        TopicInfo info = mTopicInfos.remove(position);
        TopicManager.getInstance().addHideTopicInfo(info);
        EventBus.getDefault().post(new IndexListViewEvent.HideGame(info));
    }
}
