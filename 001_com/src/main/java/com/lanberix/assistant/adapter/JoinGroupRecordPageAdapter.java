package com.lanberix.assistant.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanberix.assistant.ui.fragment.JoinGroupRecordFragment;

/**
 * 拼团记录的三个标签页：全部、我发起的、我参与的；标签下标即记录类型
 */
public class JoinGroupRecordPageAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"全部", "我发起的", "我参与的"};

    public JoinGroupRecordPageAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        JoinGroupRecordFragment fragment = new JoinGroupRecordFragment();
        fragment.setRecordType(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
