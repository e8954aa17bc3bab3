package com.drasalia.basecommonlib.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.drasalia.basecommonlib.R;

/**
 * 提示类 DialogFragment 的基类：标题、内容、取消/确定按钮（布局 dialog_bm_common）。
 * cancelText 为 null 时只有一个按钮。
 */
public abstract class BaseHintDialog extends DialogFragment {
    protected TextView tvTitle;
    protected TextView tvContent;
    protected TextView tvCancel;
    protected TextView tvConfirm;

    protected abstract CharSequence getTitleText();

    protected abstract CharSequence getContentText();

    @Nullable
    protected abstract String getCancelText();

    protected abstract String getConfirmText();

    protected void onCancelClick(View v) {
        dismissAllowingStateLoss();
    }

    protected abstract void onConfirmClick(View v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_bm_common, container, false);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvContent = view.findViewById(R.id.tv_dialog_content);
        tvCancel = view.findViewById(R.id.tv_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_dialog_confirm);
        CharSequence title = getTitleText();
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvContent.setText(getContentText());
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String cancel = getCancelText();
        if (cancel == null) {
            tvCancel.setVisibility(View.GONE);
            view.findViewById(R.id.v_dialog_line).setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancel);
            tvCancel.setOnClickListener(this::onCancelClick);
        }
        tvConfirm.setText(getConfirmText());
        tvConfirm.setOnClickListener(this::onConfirmClick);
        return view;
    }
}
