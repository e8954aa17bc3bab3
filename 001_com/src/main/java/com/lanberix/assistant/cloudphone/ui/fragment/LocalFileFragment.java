package com.lanberix.assistant.cloudphone.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.lanberix.assistant.cloudphone.ui.activity.filemanager.FileUploadActivity;

import java.io.File;
import java.util.Arrays;

/**
 * 文件管理 "本地" 页: browses this phone's storage, starting at its root; a folder opens on tap.
 * cloudSrcFilePath is the folder on the cloud phone that uploads go to.
 */
public class LocalFileFragment extends Fragment {
    private CloudPhoneInfo.ContentBean contentBean;
    private String cloudSrcFilePath = "";
    private String currentSrcPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private LinearLayout list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contentBean = getArguments().getParcelable("contentBean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        showFiles();
        return scrollView;
    }

    public void setCloudSrcFilePath(String path) {
        this.cloudSrcFilePath = path;
    }

    public void reSetParams(CloudPhoneInfo.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public String getCurrentSrcPath() {
        return currentSrcPath;
    }

    /** Goes up one folder. */
    public void returnParent() {
        File parent = new File(currentSrcPath).getParentFile();
        if (parent != null) {
            currentSrcPath = parent.getAbsolutePath();
            showFiles();
        }
    }

    private void showFiles() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        // 上传: picks one file and queues it for the current phone's cloudSrcFilePath
        TextView upload = row("上传文件到云手机", null);
        upload.setTextColor(Color.parseColor("#3A7BFF"));
        upload.setOnClickListener(v -> {
            if (contentBean == null) {
                return;
            }
            Intent intent = new Intent(requireContext(), FileUploadActivity.class);
            intent.putExtra("contentBean", contentBean);
            intent.putExtra(FileUploadActivity.SOURCE_PATH, cloudSrcFilePath);
            startActivity(intent);
        });
        list.addView(upload);
        File[] files = new File(currentSrcPath).listFiles();
        if (files == null || files.length == 0) {
            list.addView(row("暂无文件", null));
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            list.addView(row(file.isDirectory() ? file.getName() + "/" : file.getName(), file));
        }
    }

    private TextView row(String text, File file) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setTextColor(Color.DKGRAY);
        row.setPadding(30, 24, 30, 24);
        if (file != null && file.isDirectory()) {
            row.setOnClickListener(v -> {
                currentSrcPath = file.getAbsolutePath();
                showFiles();
            });
        }
        return row;
    }
}
