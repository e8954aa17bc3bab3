package com.lanberix.assistant.cloudphone.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;

/**
 * 连接页设置菜单 (悬浮球): bottom key bar on/off and "应用下载" (a download link for the phone).
 * orientation is the screen side the menu opens on (1..4, as the connect screen reports it).
 */
public class ConnectPhoneSetParamsDialog extends DialogFragment {
    public interface OnClickListener {
        void setClickBottomNav(boolean show);

        void setClickDownload(String url);
    }

    private final CloudPhoneInfo.ContentBean contentBean;
    private final boolean showBottomNav;
    private final int videoLevel;
    private int orientation;
    private OnClickListener listener;

    public ConnectPhoneSetParamsDialog() {
        this(null, false, 0, 0);
    }

    public ConnectPhoneSetParamsDialog(CloudPhoneInfo.ContentBean contentBean, boolean showBottomNav, int videoLevel, int orientation) {
        this.contentBean = contentBean;
        this.showBottomNav = showBottomNav;
        this.videoLevel = videoLevel;
        this.orientation = orientation;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager, int orientation) {
        this.orientation = orientation;
        show(manager, "connect_set_params");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = BmCommonDialog.dp(requireContext(), 16);
        root.setPadding(pad, pad, pad, pad);
        if (contentBean != null) {
            root.addView(BmCommonDialog.text(requireContext(), contentBean.getPhoneId(), 16, Color.BLACK));
        }
        CheckBox bottomNav = new CheckBox(requireContext());
        bottomNav.setText("底部虚拟按键栏");
        bottomNav.setChecked(showBottomNav);
        bottomNav.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.setClickBottomNav(isChecked);
            }
        });
        root.addView(bottomNav);
        EditText url = new EditText(requireContext());
        url.setHint("应用下载链接");
        url.setSingleLine(true);
        root.addView(url);
        TextView download = BmCommonDialog.text(requireContext(), "应用下载", 16, Color.parseColor("#3A7BFF"));
        download.setGravity(Gravity.CENTER);
        download.setOnClickListener(v -> {
            String link = url.getText().toString().trim();
            if (TextUtils.isEmpty(link)) {
                return;
            }
            dismiss();
            if (listener != null) {
                listener.setClickDownload(link);
            }
        });
        root.addView(download);
        return root;
    }
}
