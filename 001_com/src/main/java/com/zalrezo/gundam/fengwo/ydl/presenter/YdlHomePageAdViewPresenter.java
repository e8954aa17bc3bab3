/*
 * Runs a looping ad carousel for a view behind IHomePageAdView. On an ad-update event it copies
 * the ads from ADManager and adds a copy of the last ad at the front and a copy of the first ad at
 * the end. It then starts the pager on index 1 and posts handler message 1 five seconds later.
 * Each message advances the pager one page and posts the next, so the loop keeps itself going
 * until removeMessages(1) runs. register must be called before any update event reaches the
 * presenter.
 */
package com.zalrezo.gundam.fengwo.ydl.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.fengwo.bean.SearchTopInfo;
import com.zalrezo.gundam.fengwo.ui.inf.IHomePageAdView;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.manager.ADManager;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class YdlHomePageAdViewPresenter {

    private IHomePageAdView iView;
    private MyHandler myHandler;
    /**
     * Delay in milliseconds between automatic page turns.
     */
    private final int LOOP_DUR = 5000;
    private List<SearchTopInfo> mNAdInfoList = new ArrayList<>();

    public YdlHomePageAdViewPresenter(IHomePageAdView iView) {
        this.iView = iView;
        myHandler = new MyHandler(this);
    }

    /**
     * Seeds the view with one placeholder ad whose image URL is empty, so the pager has an item
     * before the first ad update arrives.
     */
    public void initData() {
        SearchTopInfo point = new SearchTopInfo();
        point.ImgUrl = "";

        mNAdInfoList.add(point);
        iView.refreshDataUI(mNAdInfoList);
    }

    /**
     * Example: ads A,B,C become [C,A,B,C,A], five items, with three indicator dots and the pager
     * on index 1 (A). An empty list from ADManager leaves the current list and any running loop
     * untouched.
     */
    public void onEventMainThread(Event.AdUpdate event) {

        List<SearchTopInfo> list = ADManager.getInstance().getmIndextPage();
        if (list.size() > 0) {
            mNAdInfoList.clear();
            mNAdInfoList.addAll(list);
            // Drops any pending tick before rebuilding. With a single ad no new tick is posted, so
            // the loop stops.
            myHandler.removeMessages(1);
            if (list.size() > 1) {
                //首尾处理
                mNAdInfoList.add(0, list.get(list.size() - 1));
                mNAdInfoList.add(list.get(0));

                iView.addSelectPointUI(list.size(), 0);
                myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);//开始轮播
                //首尾处理结束
                iView.refreshDataUI(mNAdInfoList);
                iView.setViewPagerForIndex(1);
                jumpViewPagerUpdateTips();
            } else {
                //只有一个广告且广告在列表中的时候显示
                iView.refreshDataUI(mNAdInfoList);
            }
        }

    }

    public void jumpViewPagerSelect() {
        int currentItemIndex = iView.getCurrentItemIndex();
        // Example: with five items at index 4, (4+1)%5 gives 0.
        int loopIndex = (currentItemIndex + 1) % mNAdInfoList.size();
        iView.setViewPagerForIndex(loopIndex);
        // Re-posting here is what keeps the loop running, one tick at a time.
        myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);

    }

    public void jumpViewPagerUpdateTips() {
        int currentItemIndex = iView.getCurrentItemIndex();
        // Uses the same next-index arithmetic as the page turn, so the tip names the ad one page
        // ahead of the current one.
        int loopIndex = (currentItemIndex + 1) % mNAdInfoList.size();
        SearchTopInfo info = mNAdInfoList.get(loopIndex);
        iView.setAdNameForIndex(info);
    }

    public void pauseLoopPlayAdImg() {
        myHandler.removeMessages(1);
    }

    public void startLoopPlayAdImg() {
        // Removing first keeps repeated starts from queuing two ticks at once.
        myHandler.removeMessages(1);
        myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);//开始轮播
    }

    public void removeCallbackForHandler() {
        // Clears every pending message and callback, not only the loop tick.
        myHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Holds the presenter only weakly, so queued ticks do not keep it alive. A tick that arrives
     * after it is collected is ignored.
     */
    private static class MyHandler extends Handler {

        private WeakReference<YdlHomePageAdViewPresenter> homePageAdPresenterWeakReference;

        public MyHandler(YdlHomePageAdViewPresenter presenter) {
            homePageAdPresenterWeakReference = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            YdlHomePageAdViewPresenter presenter = homePageAdPresenterWeakReference.get();
            if (presenter != null) {
                presenter.jumpViewPagerSelect();
            }
        }
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        // Stops the loop before unsubscribing, so no tick fires after the presenter leaves the
        // event bus.
        myHandler.removeMessages(1);
        EventBus.getDefault().unregister(this);
    }

}
