package com.lanberix.assistant.cloudphone.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;

/**
 * 文件管理 "云手机" 页 for one cloud phone; "返回" goes back to the file hub.
 */
public class CloudPhoneFileFragment extends Fragment {
    public interface OnClickReturnBtnListener {
        void onReturn();
    }

    private CloudPhoneInfo.ContentBean mContentBean;
    private OnClickReturnBtnListener returnBtnListener;
    private TextView titleTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentBean = getArguments().getParcelable("contentBean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTv = new TextView(requireContext());
        titleTv.setTextColor(Color.DKGRAY);
        titleTv.setPadding(30, 24, 30, 24);
        root.addView(titleTv);
        TextView back = new TextView(requireContext());
        back.setText("返回");
        back.setTextColor(Color.parseColor("#3A7BFF"));
        back.setPadding(30, 24, 30, 24);
        back.setOnClickListener(v -> {
            if (returnBtnListener != null) {
                returnBtnListener.onReturn();
            }
        });
        root.addView(back);
        resetRefreshFileList(false);
        return root;
    }

    public void setOnClickReturnBtnListener(OnClickReturnBtnListener listener) {
        this.returnBtnListener = listener;
    }

    public void setmContentBean(CloudPhoneInfo.ContentBean contentBean) {
        this.mContentBean = contentBean;
    }

    /** Shows the current phone; reset also makes it the page's phone anew. */
    public void resetRefreshFileList(boolean reset) {
        if (titleTv != null) {
            titleTv.setText(mContentBean == null ? "暂无设备" : "云手机：" + mContentBean.getName());
        }
    }
}
