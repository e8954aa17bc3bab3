package com.drasalia.basecommonlib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasalia.basecommonlib.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 防沉迷 / 实名认证提示弹窗：标题、内容、防沉迷时段说明和确认按钮，点击确认关闭并回调
 */
public class AntiAddictionDialog extends Dialog {
    private final int type;
    private CharSequence title;
    private CharSequence content;
    private String antiAddictionTime;
    private String confirm;
    private Function1<AntiAddictionDialog, Unit> listener;

    public AntiAddictionDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    public static AntiAddictionDialog createNewDialog(Context context, int type) {
        return new AntiAddictionDialog(context, type);
    }

    public int getType() {
        return type;
    }

    public AntiAddictionDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    public AntiAddictionDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public AntiAddictionDialog setAntiAddictionTime(String antiAddictionTime) {
        this.antiAddictionTime = antiAddictionTime;
        return this;
    }

    public AntiAddictionDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public AntiAddictionDialog setOnClickListener(Function1<AntiAddictionDialog, Unit> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bm_common);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(TextUtils.isEmpty(antiAddictionTime)
                ? content : content + "\n\n" + antiAddictionTime);
        findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        findViewById(R.id.v_dialog_line).setVisibility(View.GONE);
        TextView tvConfirm = findViewById(R.id.tv_dialog_confirm);
        if (confirm != null) {
            tvConfirm.setText(confirm);
        }
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.invoke(this);
            }
        });
    }
}
