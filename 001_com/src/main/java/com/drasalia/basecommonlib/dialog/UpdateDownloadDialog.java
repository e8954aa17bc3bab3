package com.drasalia.basecommonlib.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.drasalia.basecommonlib.R;
import com.drasalia.basecommonlib.bean.VersionInfoBean;

/**
 * 版本更新弹窗：更新说明、下载进度与“立即更新”按钮。强制更新时不可取消。
 */
public class UpdateDownloadDialog extends DialogFragment {
    private VersionInfoBean versionInfo;
    private OnButtonClickListener listener;
    private TextView button;
    private ProgressBar progressBar;

    public static UpdateDownloadDialog newInstance(VersionInfoBean versionInfo) {
        UpdateDownloadDialog dialog = new UpdateDownloadDialog();
        dialog.versionInfo = versionInfo;
        dialog.setCancelable(versionInfo == null || versionInfo.getForceUpdateState() != 1);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 旋转或进程恢复时系统重建的弹窗没有版本信息和宿主的按钮回调，关掉它；宿主重建后重新取版本信息并弹出完整的弹窗
        if (savedInstanceState != null && versionInfo == null) {
            dismissAllowingStateLoss();
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * “立即更新”按钮，下载时显示进度百分比
     */
    public TextView getButton() {
        return button;
    }

    public ProgressBar getPro() {
        return progressBar;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_update_download, container, false);
        TextView title = view.findViewById(R.id.tv_update_title);
        TextView content = view.findViewById(R.id.tv_update_content);
        button = view.findViewById(R.id.tv_update_button);
        progressBar = view.findViewById(R.id.pb_update);
        if (versionInfo != null) {
            if (!TextUtils.isEmpty(versionInfo.getVersionName())) {
                title.setText(getString(R.string.bm_update_title) + " V" + versionInfo.getVersionName());
            }
            content.setText(versionInfo.getUpdateContent());
        }
        button.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onPositiveClick(v);
            }
        });
        view.findViewById(R.id.tv_update_later).setOnClickListener(v -> {
            if (listener != null) {
                listener.onNoStronger(v);
            } else {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    public interface OnButtonClickListener {
        void onPositiveClick(View v);

        void onNoStronger(View v);
    }
}
