package com.drasalia.basecommonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.R;

/**
 * 首次启动的用户协议与隐私政策弹窗，不可取消。
 * 回调 which：1 不同意，2 同意（弹窗随之关闭），3 打开用户协议，4 打开隐私政策。
 */
public class ProtocolAlertDialog extends Dialog {
    public static final int WHICH_DISAGREE = 1;
    public static final int WHICH_AGREE = 2;
    public static final int WHICH_USER_PROTOCOL = 3;
    public static final int WHICH_PRIVACY = 4;

    private DialogInterface.OnClickListener listener;

    public ProtocolAlertDialog(@NonNull Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bm_common);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.bm_protocol_title);
        TextView content = findViewById(R.id.tv_dialog_content);
        content.setGravity(android.view.Gravity.START);
        content.setText(buildContent());
        content.setMovementMethod(LinkMovementMethod.getInstance());
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        cancel.setText(R.string.bm_protocol_disagree);
        cancel.setOnClickListener(v -> click(WHICH_DISAGREE));
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        confirm.setText(R.string.bm_protocol_agree);
        confirm.setOnClickListener(v -> {
            dismiss();
            click(WHICH_AGREE);
        });
    }

    private CharSequence buildContent() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("欢迎使用").append(BmConstant.APP_NAME).append("！我们非常重视您的个人信息和隐私保护。")
                .append("在使用我们的服务前，请您仔细阅读");
        appendLink(sb, "《用户协议》", WHICH_USER_PROTOCOL);
        sb.append("和");
        appendLink(sb, "《隐私政策》", WHICH_PRIVACY);
        sb.append("。如您同意，请点击“同意并继续”开始使用我们的服务。");
        return sb;
    }

    private void appendLink(SpannableStringBuilder sb, String text, int which) {
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                click(which);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#00B6EC"));
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void click(int which) {
        if (listener != null) {
            listener.onClick(this, which);
        }
    }
}
