package com.drasalia.basecommonlib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasalia.basecommonlib.R;

/**
 * 通用提示弹窗：标题、内容、可选勾选框、取消/确定按钮。
 * 点击按钮后关闭弹窗并回调 which：2 取消，3 确定。
 */
public class BmCommonDialog extends Dialog {
    public static final int CLICK_CANCEL = 2;
    public static final int CLICK_CONFIRM = 3;

    private final int type;
    private CharSequence title;
    private CharSequence content;
    private String cancel;
    private String confirm;
    private String checkStr;
    private boolean checked;
    private OnDialogClickListener listener;
    private CheckBox checkBox;

    public BmCommonDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * @param type 弹窗样式编号
     */
    public static BmCommonDialog createNewDialog(Context context, int type) {
        return new BmCommonDialog(context, type);
    }

    public int getType() {
        return type;
    }

    public BmCommonDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    public BmCommonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    /**
     * 取消按钮文字，null 时只显示确定按钮
     */
    public BmCommonDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public BmCommonDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    /**
     * 显示勾选框
     */
    public BmCommonDialog setCheckStr(String checkStr, boolean checked) {
        this.checkStr = checkStr;
        this.checked = checked;
        return this;
    }

    public BmCommonDialog setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isChecked() {
        return checkBox != null ? checkBox.isChecked() : checked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bm_common);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvContent = findViewById(R.id.tv_dialog_content);
        TextView tvCancel = findViewById(R.id.tv_dialog_cancel);
        TextView tvConfirm = findViewById(R.id.tv_dialog_confirm);
        checkBox = findViewById(R.id.cb_dialog_check);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(checkStr)) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(checkStr);
            checkBox.setChecked(checked);
        }
        if (cancel == null) {
            tvCancel.setVisibility(View.GONE);
            findViewById(R.id.v_dialog_line).setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancel);
        }
        if (confirm != null) {
            tvConfirm.setText(confirm);
        }
        tvCancel.setOnClickListener(v -> click(CLICK_CANCEL));
        tvConfirm.setOnClickListener(v -> click(CLICK_CONFIRM));
    }

    private void click(int which) {
        dismiss();
        if (listener != null) {
            listener.onViewClick(this, which);
        }
    }

    public interface OnDialogClickListener {
        void onViewClick(BmCommonDialog dialog, int sum);
    }
}
