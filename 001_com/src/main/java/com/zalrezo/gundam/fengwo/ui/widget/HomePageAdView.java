/*
 * Shows a swipeable image carousel sized to the screen width, with a row of dot indicators, and
 * creates a presenter that it calls for data, auto-play and touch handling. Through the view
 * interface it accepts ad items, rebuilds the dots, moves to a page and reports the current page.
 * A page-change listener keeps currentItem and the dots in step. It also pauses auto-play while
 * the user drags, and resumes it once scrolling stops. At rest, it jumps from the last page to
 * page 1 and from page 0 to the second-to-last page without animation.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.HomepageAdAdapter;
import com.zalrezo.gundam.fengwo.presenter.HomePageAdPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHomePageAdView;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页上面图片轮播View
 */
public class HomePageAdView extends RelativeLayout implements IHomePageAdView {

    /**
     * 滚动图片View的presenter
     */
    private HomePageAdPresenter mPresenter;
    /**
     * 滚动图片View
     */
    private ViewPager viewPager;
    /**
     * 点View的集合
     */
    private List<ImageView> dotViewsList;
    /**
     * 滚动图片View的Adapter
     */
    private HomepageAdAdapter adapter;
    /**
     * 点View容器
     */
    private LinearLayout dotLayout;
    /**
     * 当前页面
     */
    private int currentItem = 0;
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * Every constructor runs initView before initData. This way viewPager and dotLayout exist, and
     * the dot list is created, before the presenter is built and its initData is called.
     */
    public HomePageAdView(Context context) {
        super(context);
        this.mContext = context;
        initView();
        initData();
    }

    public HomePageAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
        initData();
    }

    public HomePageAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
        initData();
    }

    private void initData() {
        dotViewsList = new ArrayList<ImageView>();
        mPresenter = new HomePageAdPresenter(this);
        mPresenter.initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_slideshow, this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        
        int width = wm.getDefaultDisplay().getWidth();
        // Height follows display width: a 1080-pixel-wide display gives (int)(1080 / 1.92) = 562
        // pixels, while width fills the parent.
        LayoutParams viewPagerParm = new LayoutParams(LayoutParams.MATCH_PARENT,(int)(width/1.92));
        viewPager.setLayoutParams(viewPagerParm);
        dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
    }

    /**
     * 刷新Ui
     *
     * @param mAdInfoList
     */
    @Override
    public void refreshDataUI(List<AdResultInfoItem> mAdInfoList) {
        // Only the first call gives the list to a new adapter and wires the page listener. Later
        // calls ignore the argument and just notify the existing adapter, so new items appear only
        // if the first list object was changed in place.
        if (adapter == null) {
            adapter = new HomepageAdAdapter(mAdInfoList, mContext);
            viewPager.setFocusable(true);
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(new MyPageChangeListener());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加点
     *
     * @param size
     * @param selectNum
     */
    @Override
    public void addSelectPointUI(int size, int selectNum) {
        // Clearing both the list and the layout first lets this run repeatedly without stacking
        // old dots.
        dotViewsList.clear();
        dotLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView dotView = new ImageView(mContext);
            // Dots are indexed from 0, so a selectNum outside 0..size-1 leaves every dot
            // unselected.
            if (i == selectNum) {
                dotView.setImageResource(R.drawable.fw_icon_circle_on);
            } else {
                dotView.setImageResource(R.drawable.fw_icon_circle);
            }
            // Each dot is 10 dp square with 8 dp left and bottom margins, converted to pixels for
            // the screen density.
            int widthHeight = ScreenUtil.dip2px(mContext, 10);
            int margin = ScreenUtil.dip2px(mContext, 8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthHeight, widthHeight);
            params.leftMargin = margin;
            params.bottomMargin = margin;
            dotLayout.addView(dotView, params);
            dotViewsList.add(dotView);
        }
        // With zero or one dot the row is hidden.
        if (dotViewsList.size() <= 1) {
            dotLayout.setVisibility(GONE);
        } else {
            dotLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 注册Event，开启操控恢复轮播
     */
    @Override
    public void registerEvent() {
        mPresenter.register();
    }

    /**
     * 取消注册Event，关闭操控恢复轮播
     */
    @Override
    public void unRegisterEvent() {
        mPresenter.unregister();
    }

    /**
     * 获取当前页面
     *
     * @return
     */
    @Override
    public int getCurrentItemIndex() {
        // Holds the last position passed to onPageSelected, or 0 before any selection.
        return currentItem;
    }

    /**
     * 设置当前的页面
     *
     * @param index
     */
    @Override
    public void setViewPagerForIndex(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on this view cancels the presenter's pending handler callbacks before normal
        // touch handling.
        if (mPresenter != null) {
            mPresenter.removeCallbackForHandler();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            default:
                break;
        }

        // 处理完成之后，再交由父类处理。
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 图片播放监听
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
            switch (arg0) {
                case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动
                    // Dragging pauses auto-play so the timer does not move the page under the
                    // user's finger.
                    mPresenter.pauseLoopPlayAdImg();
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:// 界面切换

                    break;
                case ViewPager.SCROLL_STATE_IDLE:// 滑动结束
                    Log.i(HomePageAdView.class.getSimpleName(), "ViewPager.SCROLL_STATE_IDLE");
                    // With 5 pages, resting on page 4 jumps to page 1 and resting on page 0 jumps
                    // to page 3, both without animation; auto-play then restarts.
                    if (currentItem == viewPager.getAdapter().getCount() - 1) {
                        viewPager.setCurrentItem(1, false);
                    } else if (currentItem == 0) {
                        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 2, false);
                    }
                    mPresenter.startLoopPlayAdImg();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int pos) {
            currentItem = pos;
            // Dot i is lit for page i+1, so pages sit one ahead of dots. Page 0 lights the last
            // dot and the last page lights dot 0. Those two branches index dotViewsList directly,
            // so they expect at least one dot to exist.
            for (int i = 0; i < dotViewsList.size(); i++) {
                if (i == pos - 1) {
                    dotViewsList.get(i).setImageResource(R.drawable.fw_icon_circle_on);
                } else {
                    dotViewsList.get(i).setImageResource(R.drawable.fw_icon_circle);
                }
            }
            if (currentItem == viewPager.getAdapter().getCount() - 1) {
                dotViewsList.get(0).setImageResource(R.drawable.fw_icon_circle_on);
            } else if (currentItem == 0) {
                dotViewsList.get(dotViewsList.size() - 1).setImageResource(R.drawable.fw_icon_circle_on);
            }
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
