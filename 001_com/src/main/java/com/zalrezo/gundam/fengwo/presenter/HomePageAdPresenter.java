package com.zalrezo.gundam.fengwo.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.fengwo.ui.inf.IHomePageAdView;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.AdResultInfoItem;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图presenter：广告来自ADManager，收到AdUpdate后刷新并自动轮播
 */
public class HomePageAdPresenter {

    private IHomePageAdView iView;
    private MyHandler myHandler;
    /**
     * 轮播间隔
     */
    private final int LOOP_DUR = 5000;
    /**
     * 交给adapter的列表（同一个对象），广告多于一条时首尾各多一条用于循环
     */
    private List<AdResultInfoItem> mAdInfoList = new ArrayList<>();

    public HomePageAdPresenter(IHomePageAdView iView) {
        this.iView = iView;
        myHandler = new MyHandler(this);
    }

    /**
     * 先显示缓存的广告（没有时为一条空白）
     */
    public void initData() {
        setAdList(ADManager.getInstance().getIndexAdList());
    }

    public void onEventMainThread(Event.AdUpdate event) {
        setAdList(ADManager.getInstance().getIndexAdList());
    }

    private void setAdList(List<AdResultInfoItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mAdInfoList.clear();
        mAdInfoList.addAll(list);
        myHandler.removeMessages(1);
        iView.addSelectPointUI(list.size(), 0);
        if (list.size() > 1) {
            //首尾处理：[A, B, C] -> [C, A, B, C, A]
            mAdInfoList.add(0, list.get(list.size() - 1));
            mAdInfoList.add(list.get(0));
            iView.refreshDataUI(mAdInfoList);
            iView.setViewPagerForIndex(1);
            myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);//开始轮播
        } else {
            iView.refreshDataUI(mAdInfoList);
        }
    }

    public void jumpViewPagerSelect() {
        int loopIndex = (iView.getCurrentItemIndex() + 1) % mAdInfoList.size();
        iView.setViewPagerForIndex(loopIndex);
        myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);
    }

    public void pauseLoopPlayAdImg() {
        myHandler.removeMessages(1);
    }

    public void startLoopPlayAdImg() {
        myHandler.removeMessages(1);
        if (mAdInfoList.size() > 1) {
            myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);//开始轮播
        }
    }

    /**
     * 手指按下时暂停轮播
     */
    public void removeCallbackForHandler() {
        myHandler.removeMessages(1);
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        myHandler.removeMessages(1);
        EventBus.getDefault().unregister(this);
    }

    private static class MyHandler extends Handler {

        private WeakReference<HomePageAdPresenter> presenterWeakReference;

        public MyHandler(HomePageAdPresenter presenter) {
            presenterWeakReference = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            HomePageAdPresenter presenter = presenterWeakReference.get();
            if (presenter != null) {
                presenter.jumpViewPagerSelect();
            }
        }
    }
}
