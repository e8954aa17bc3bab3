package com.drasalia.basecommonlib.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.drasalia.basecommonlib.R;

/**
 * 无按钮的说明弹窗：标题与内容（布局 dialog_bm_common，按钮行隐藏），点外部关闭
 */
public class NoButtonHintDialog extends DialogFragment {
    private String title;
    private String content;

    public void setInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_bm_common, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(content);
        ((View) view.findViewById(R.id.tv_dialog_confirm).getParent()).setVisibility(View.GONE);
        return view;
    }
}
