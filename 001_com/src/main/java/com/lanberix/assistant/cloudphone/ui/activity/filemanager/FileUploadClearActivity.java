package com.lanberix.assistant.cloudphone.ui.activity.filemanager;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.drasalia.basecommonlib.constant.BmConstant;
import com.drasalia.basecommonlib.utils.JsonParseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseframework.util.JumpParameter;
import com.lanberix.assistant.cloudphone.base.BaseActivity;
import com.lanberix.assistant.cloudphone.data.FileUploadBean;
import com.lanberix.assistant.cloudphone.util.FileUtils;
import com.zalrezo.ddysdk.ddyobs.IResultCall;
import com.zalrezo.ddysdk.ddyobs.UploadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 清理云存储: the user's files in cloud storage (UploadHelper.requestFileList), each with its size.
 * The SDK names no request that removes a file, so the page only lists them.
 */
public class FileUploadClearActivity extends BaseActivity {
    private LinearLayout list;

    @Override
    public void initDatas(JumpParameter parameter) {
        setTitle("清理云存储");
        ScrollView scrollView = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        setContentView(scrollView);
        UploadHelper.getInstance().requestFileList(BmConstant.UCID, new IResultCall() {
            @Override
            public void onSuccess(String s) {
                List<FileUploadBean> files = new Gson().fromJson(JsonParseUtil.parseJsonToJsonObject(s).get("items"),
                        new TypeToken<List<FileUploadBean>>() {
                        }.getType());
                showFiles(files);
            }

            @Override
            public void onFail(int i, String s) {
                showFiles(null);
            }
        });
    }

    @Override
    public void setEvents() {
    }

    private void showFiles(List<FileUploadBean> files) {
        List<String> rows = new ArrayList<>();
        if (files != null) {
            for (FileUploadBean file : files) {
                rows.add(file.getFileName() + "  " + FileUtils.getReadableFileSize(file.getFileSize()));
            }
        }
        FileUploadRecordActivity.showRows(list, rows);
    }
}
