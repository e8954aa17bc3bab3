/*
 * Shows the group-buy purchase records as swipeable pages with a matching tab strip, under an
 * action bar whose back button closes the screen. JoinGroupRecordPageAdapter supplies the pages
 * through the support fragment manager.
 */
package com.lanberix.assistant.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanberix.assistant.adapter.JoinGroupRecordPageAdapter;
import com.torvenix.shahe.R;
import com.drasalia.basecommonlib.base.BaseActivity;
import com.drasalia.basecommonlib.widget.BaseActionBar;

/**
 * 拼团购买记录
 */
public class JoinGroupRecordActivity extends BaseActivity {
    public static void jumpJoinGroupRecord(Context context) {
        Intent intent = new Intent(context, JoinGroupRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return com.lanberix.assistant.R.layout.activity_join_group_record;
    }

    @Override
    public void initViews() {
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(com.lanberix.assistant.R.drawable.back_black);
        actionBar.setMiddleTitle("拼团记录", "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> JoinGroupRecordActivity.this.finish());

        SlidingTabLayout mSlidingTab = findViewById(com.zalrezo.gundam.R.id.tablayout);
        ViewPager vpRecord = findViewById(com.lanberix.assistant.R.id.vp_record);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        vpRecord.setOffscreenPageLimit(3);
        vpRecord.setAdapter(new JoinGroupRecordPageAdapter(getSupportFragmentManager()));
        // Bound after setAdapter, because the tab strip builds its tabs from the pager's adapter.
        mSlidingTab.setViewPager(vpRecord);
    }
}
