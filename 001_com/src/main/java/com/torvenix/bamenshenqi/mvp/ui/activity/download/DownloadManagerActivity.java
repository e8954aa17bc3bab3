package com.torvenix.bamenshenqi.mvp.ui.activity.download;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drasalia.basecommonlib.forum.event.NotifyProgressEvent;
import com.drasalia.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理：下载记录与各自的状态
 */
public class DownloadManagerActivity extends AppCompatActivity {
    private ArrayAdapter<String> adapter;
    private TextView empty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("下载管理");
        FrameLayout root = new FrameLayout(this);
        ListView listView = new ListView(this);
        empty = new TextView(this);
        empty.setText("暂无下载任务");
        root.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        root.addView(empty, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        listView.setEmptyView(empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        setContentView(root);
        refresh();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(NotifyProgressEvent event) {
        refresh();
    }

    private void refresh() {
        List<String> rows = new ArrayList<>();
        for (AppInfo info : BMDownloadService.getDownloadManager(this).getDownloadInfoList()) {
            rows.add(info.getAppname() + "  " + stateText(info));
        }
        adapter.clear();
        adapter.addAll(rows);
    }

    private static String stateText(AppInfo info) {
        switch (info.getState()) {
            case 0:
            case 1:
                return "等待中";
            case 2:
                return info.getFileLength() > 0 ? info.getProgress() * 100 / info.getFileLength() + "%" : "下载中";
            case 5:
                return "已完成";
            case 3:
            case 6:
                return "下载出错";
            default:
                return "已暂停";
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
