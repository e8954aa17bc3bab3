package com.lanberix.assistant.cloudphone.ui.activity.filemanager;

import android.view.Gravity;
import android.widget.TextView;

import com.kongzue.baseframework.util.JumpParameter;
import com.lanberix.assistant.cloudphone.base.BaseActivity;

/**
 * 上传记录
 */
public class FileUploadRecordActivity extends BaseActivity {
    @Override
    public void initDatas(JumpParameter parameter) {
        setTitle("上传记录");
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无记录");
        setContentView(empty);
    }

    @Override
    public void setEvents() {
    }
}
