package com.lanberix.assistant.cloudphone.ui.activity.filemanager;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kongzue.baseframework.util.JumpParameter;
import com.lanberix.assistant.cloudphone.base.BaseActivity;
import com.lanberix.assistant.cloudphone.data.FileUploadEntity;
import com.lanberix.assistant.cloudphone.db.BamenDBManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传记录: every queued upload with its state; UploadService's progress posts refresh it.
 */
public class FileUploadRecordActivity extends BaseActivity {
    private LinearLayout list;

    @Override
    public void initDatas(JumpParameter parameter) {
        setTitle("上传记录");
        ScrollView scrollView = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        setContentView(scrollView);
        showRecords();
    }

    @Override
    public void setEvents() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadChanged(FileUploadEntity entity) {
        showRecords();
    }

    private void showRecords() {
        List<String> rows = new ArrayList<>();
        for (FileUploadEntity record : BamenDBManager.getInstance().getDaoSession().getFileUploadEntityDao().loadAll()) {
            String state;
            if (record.getCurrentProgress() < 0) {
                state = record.getIsFailed() ? "上传失败" : "上传成功";
            } else {
                state = "等待上传";
            }
            rows.add(record.getFileName() + "  " + state);
        }
        showRows(list, rows);
    }

    /** One row per text in list, or 暂无记录 when there is none. */
    static void showRows(LinearLayout list, List<String> rows) {
        list.removeAllViews();
        if (rows.isEmpty()) {
            TextView empty = new TextView(list.getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setText("暂无记录");
            list.addView(empty);
            return;
        }
        for (String text : rows) {
            TextView row = new TextView(list.getContext());
            row.setTextColor(Color.DKGRAY);
            row.setPadding(30, 24, 30, 24);
            row.setText(text);
            list.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
