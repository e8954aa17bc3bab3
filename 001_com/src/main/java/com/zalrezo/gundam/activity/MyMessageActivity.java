/*
 * Runs a two-tab message screen: a notification tab and a comment tab sit over a paging view that
 * holds one page view for each tab. Tab clicks and swipes both end in selectView, which highlights
 * the tab whose index matches the page. Each page change also asks the shown page view to load its
 * first data through ILazyLoad. The tab arrays, the text arrays and viewList share indices, so
 * index 0 is notifications and index 1 is comments everywhere. initComponent must run before
 * initListener and initData, because both read the views it builds.
 */
package com.zalrezo.gundam.activity;

import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.vip.adapter.MyMessageViewPagerAdapter;
import com.zalrezo.gundam.vip.view.ui.CustomViewPager;
import com.zalrezo.gundam.vip.view.ui.MessageCommentView;
import com.zalrezo.gundam.vip.view.ui.MessageNotificationView;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILazyLoad;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseLocalActionbarActivity implements View.OnClickListener {

    /**
     * 消息中心通知TAB
     */
    private LinearLayout mNotificationLl;
    /**
     * 消息中心评论TAB
     */
    private LinearLayout mCommentLl;
    /**
     * TAB数组
     */
    private LinearLayout[] arrays;

    private TextView[] arraysTxt;

    /**
     * ViewPager对象
     */
    private CustomViewPager viewPager;

    /**
     * Set by selectView to true only when page 0 is selected; onClick reads it right after calling
     * selectView.
     */
    private Boolean isCurrentItem = false;
    /**
     * viewpager适配器
     */
    private MyMessageViewPagerAdapter viewPagerAdapter;
    /**
     * 存放页面View的集合
     */
    private List<View> viewList;

    private TextView mTxtNotification, mTxtComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.message), null);
    }

    @Override
    public void initView() {
        initComponent();
    }

    @Override
    public void initListener() {
        mNotificationLl.setOnClickListener(this);
        mCommentLl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 打开时显示第一页(通知), 不会收到 onPageSelected(0)
        ((ILazyLoad) viewList.get(0)).firstdata();
    }

    /**
     * 初始化控件
     */
    private void initComponent() {
        // 初始化界面显示
        viewList = new ArrayList<View>();
        // Both arrays hold one entry per page, indexed like viewList, so adding a tab means
        // growing them and adding its page at the same index.
        arrays = new LinearLayout[2];
        arraysTxt = new TextView[2];
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        mNotificationLl = (LinearLayout) findViewById(R.id.my_message_activity_notification_ll);
        mCommentLl = (LinearLayout) findViewById(R.id.my_message_activity_comment_ll);
        mTxtNotification = (TextView) findViewById(R.id.my_message_activity_notification_txt);
        mTxtComment = (TextView) findViewById(R.id.my_message_activity_comment_txt);
        // The comment tab starts in the unselected black that selectView uses, since page 0 is the
        // one shown first.
        mTxtComment.setTextColor(Color.parseColor("#000000"));
        arrays[0] = mNotificationLl;
        arrays[1] = mCommentLl;
        arraysTxt[0] = mTxtNotification;
        arraysTxt[1] = mTxtComment;
        // The add order fixes the page indices, notifications at 0 and comments at 1, matching the
        // tab arrays.
        viewList.add(new MessageNotificationView(this));
        viewList.add(new MessageCommentView(this));
        viewPagerAdapter = new MyMessageViewPagerAdapter(viewList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setScanScroll(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                selectView(index);
                // Every page view must implement ILazyLoad, or this cast throws ClassCastException
                // when its page is selected.
                ILazyLoad mLazyLoad = (ILazyLoad) viewList.get(index);
                mLazyLoad.firstdata();
            }
        });
    }

    /**
     * 选择特定的View视图
     */
    private void selectView(int currentItem) {
        if (currentItem == 0)
            isCurrentItem = true;
        else
            isCurrentItem = false;
        // Exactly one tab gets the selected background and #ffc000 text, and every other tab has
        // its background cleared and black text; for index 1, tab 0 is cleared and tab 1 is
        // highlighted.
        for (int index = 0; index < arrays.length; index++) {
            if (currentItem == index) {
                arrays[index].setBackgroundResource(R.drawable.tab_select_bg);
                arraysTxt[index].setTextColor(Color.parseColor("#ffc000"));
            } else {
                arrays[index].setBackgroundDrawable(null);
                arraysTxt[index].setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_message_activity_notification_ll:
                // selectView(0) has just set isCurrentItem to true, so this branch runs and moves
                // the pager to page 0; when the page actually changes, onPageSelected repeats the
                // highlight and calls firstdata.
                selectView(0);
                if (isCurrentItem) {
                    isCurrentItem = false;
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.my_message_activity_comment_ll:
                // selectView(1) has just set isCurrentItem to false, so this branch runs and moves
                // the pager to page 1 in the same way.
                selectView(1);
                if (!isCurrentItem) {
                    isCurrentItem = true;
                    viewPager.setCurrentItem(1);
                }
                break;
        }

    }
}
