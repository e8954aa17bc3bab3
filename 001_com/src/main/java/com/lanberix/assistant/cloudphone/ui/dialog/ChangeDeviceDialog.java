package com.lanberix.assistant.cloudphone.ui.dialog;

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
import androidx.fragment.app.DialogFragment;

/**
 * 更换设备: automatic replacement (port 0) or a manual one (port 1).
 */
public class ChangeDeviceDialog extends DialogFragment {
    public interface OnCheckPortListener {
        void onCheck(int port);
    }

    private OnCheckPortListener listener;

    public void setOnCheckPortListener(OnCheckPortListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = BmCommonDialog.dp(requireContext(), 16);
        root.setPadding(pad, pad, pad, pad);
        TextView title = BmCommonDialog.text(requireContext(), "更换设备", 17, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        root.addView(BmCommonDialog.text(requireContext(), "更换后将分配一台新设备，原设备数据不保留", 14, Color.DKGRAY));
        root.addView(option("自动更换", 0));
        root.addView(option("手动更换", 1));
        return root;
    }

    private TextView option(String text, int port) {
        TextView option = BmCommonDialog.text(requireContext(), text, 16, Color.parseColor("#3A7BFF"));
        option.setGravity(Gravity.CENTER);
        int pad = BmCommonDialog.dp(requireContext(), 10);
        option.setPadding(pad, pad, pad, pad);
        option.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCheck(port);
            }
        });
        return option;
    }
}
