/*
 * Shows a two-tab message centre: a ViewPager holds one MessageFragment for the user's own
 * messages and one for system messages, and a MagicIndicator tab bar follows the pager. initDatas
 * reads the requested start tab from the intent extras, then builds the pager before the tab bar,
 * because initIndicator selects a page and onClick calls into the fragments that initViewpager
 * creates. Tapping "read all" marks the current tab's messages read, hides that tab's red dot and
 * posts a MessageReadStatusEvent through EventBus. Tapping a single message posts the same event
 * type from the fragment's callback.
 */
package com.lanberix.assistant.cloudphone.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.base.BamenMvpActivity;
import com.lanberix.assistant.cloudphone.data.event.MessageReadStatusEvent;
import com.lanberix.assistant.cloudphone.mvp.contract.MessageCenterContract;
import com.lanberix.assistant.cloudphone.mvp.presenter.MessageCenterPresenter;
import com.lanberix.assistant.cloudphone.ui.adapter.SectionsPagerAdapter;
import com.lanberix.assistant.cloudphone.ui.fragment.MessageFragment;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.drasalia.basecommonlib.bean.cloudphone.MessagePageInfo;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_message_center)
@Route(path = "/app/MessageCenterActivity")
public class MessageCenterActivity extends BamenMvpActivity<MessageCenterPresenter> implements MessageCenterContract.View {

    @BindView(R.id.message_center_magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.message_center_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_read_all)
    TextView tv_read_all;
    @BindView(R.id.red_point_left)
    ImageView redPointLeftIv;
    @BindView(R.id.red_point_right)
    ImageView redPointRightIv;
    /**
     * Pager page 0; created in initViewpager and used directly by onClick for "read all".
     */
    private MessageFragment myMessageFragment;
    /**
     * Pager page 1; the only fragment given the "systemMessage" argument set to true.
     */
    private MessageFragment systemMessageFragment;
    /**
     * Tab titles, in pager order: index 0 "my messages", index 1 "system messages".
     */
    List<String> mTaps;
    /**
     * Tab to show first; 0 unless the starting intent carries a "pageIndex" extra.
     */
    private int initPageIndex = 0;

    @Override
    public void initDatas(JumpParameter optionsParameter) {
        // If extras exist but lack "pageIndex", getInt returns 0, so the first tab is shown.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            initPageIndex = extras.getInt("pageIndex");
        }
        initViewpager();
        initIndicator();
    }

    /**
     * Returns false; this activity only posts events through EventBus.getDefault() and declares no
     * subscriber methods of its own.
     */
    @Override
    public boolean initEventBus() {
        return false;
    }

    /**
     * Handles the "read all" label. The tab is chosen from the pager's current item: for example,
     * item 1 marks system messages read and hides the right red dot. The event is then posted with
     * true as its first argument and currentItem==1 as its second, so subscribers can tell which
     * tab was cleared.
     */
    @OnClick({R.id.tv_read_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_read_all:
                int currentItem = mViewpager.getCurrentItem();
                if(currentItem==0) {
                    myMessageFragment.readMessageAll();
                    redPointLeftIv.setVisibility(View.INVISIBLE);
                } else if(currentItem==1){
                    systemMessageFragment.readMessageAll();
                    redPointRightIv.setVisibility(View.INVISIBLE);
                }
                EventBus.getDefault().post(new MessageReadStatusEvent(true, currentItem==1));
                // Greys the label after use; nothing in this class restores its colour.
                tv_read_all.setTextColor(getResources().getColor(R.color.black80));
                break;
            default:
                break;
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * Page order in the list fixes the index mapping used by onClick and the tab titles: 0 is the
     * user's messages, 1 is the system messages.
     */
    private void initViewpager() {
        List<Fragment> list = new ArrayList<>();
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        myMessageFragment = new MessageFragment();
        // Opening one message posts an event with false as its first argument; the second argument
        // is false for this tab and true for the system tab.
        myMessageFragment.setOnMessageClickListener(() ->
            EventBus.getDefault().post(new MessageReadStatusEvent(false, false))
        );
        systemMessageFragment = new MessageFragment();
        systemMessageFragment.setOnMessageClickListener(() ->
                EventBus.getDefault().post(new MessageReadStatusEvent(false, true))
        );
        Bundle bundle = new Bundle();
        bundle.putBoolean("systemMessage",true);
        systemMessageFragment.setArguments(bundle);
        list.add(myMessageFragment);
        list.add(systemMessageFragment);
        sectionsPagerAdapter.setFragmentList(list);
        // With only two pages, a limit of 1 keeps the neighbouring page alive, so both fragments
        // stay created while the user switches tabs.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setAdapter(sectionsPagerAdapter);
    }


    /**
     * Builds the tab bar. It must run after initViewpager, since the title click handlers and the
     * final setCurrentItem call drive mViewpager.
     */
    public void initIndicator() {
        mTaps = new ArrayList<>();
        mTaps.add("我的消息");
        mTaps.add("系统消息");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTaps.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView simplePagerTitleView = new
                        ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTaps.get(i));
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                // Normal and selected colours are both white, so the tab text does not change
                // colour; only the indicator line shows the selection.
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                // Tapping a title switches the pager to that page; the pager's listener below then
                // moves the indicator.
                simplePagerTitleView.setOnClickListener(view -> {
                    mViewpager.setCurrentItem(i);
                    allReadedRefresh(i);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The underline is 2/12 of the screen width: on a 1080 px wide screen, 1080 × 2 /
                // 12 = 180 px, at a height of 2 dp.
                float ratio = 2.f / 12;
                indicator.setLineWidth(context.getResources().getDisplayMetrics().widthPixels * ratio);
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 2));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(AutoSizeUtils.dp2px(this, 15));
        // MagicIndicator does not watch the pager by itself, so each pager callback is passed on
        // to keep the tab bar in step with swipes.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                mIndicator.onPageSelected(i);
                allReadedRefresh(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mIndicator.onPageScrollStateChanged(i);
            }
        });
        // Selects the starting tab after the listener is registered, so the indicator is updated
        // along with the pager.
        mViewpager.setCurrentItem(initPageIndex);
        allReadedRefresh(initPageIndex);
    }

    @Override
    public MessageCenterPresenter initPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    public void getMessageList(int type, MessagePageInfo data) {

    }

    private void allReadedRefresh(int index){
    }
}
