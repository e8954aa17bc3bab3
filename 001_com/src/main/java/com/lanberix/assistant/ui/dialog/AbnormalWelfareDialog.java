package com.lanberix.assistant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanberix.assistant.R;

/**
 * 游戏详情页的福利说明弹窗：福利标题、福利详情、会员价说明
 */
public class AbnormalWelfareDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvIntroduction;
    private final TextView tvVipPriceIntroduction;

    private AbnormalWelfareDialog(@NonNull Context context, boolean cancelable) {
        super(context);
        setContentView(R.layout.dialog_abnormal_welfare);
        setCanceledOnTouchOutside(cancelable);
        tvTitle = findViewById(R.id.tv_abnormal_welfare_title);
        tvIntroduction = findViewById(R.id.tv_introduction);
        tvVipPriceIntroduction = findViewById(R.id.tv_vip_price_introduction);
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }

    public static AbnormalWelfareDialog createNewDialog(Context context, boolean cancelable) {
        return new AbnormalWelfareDialog(context, cancelable);
    }

    public AbnormalWelfareDialog setAbnormalWelfareTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public AbnormalWelfareDialog setIntroduction(String introduction) {
        tvIntroduction.setText(introduction);
        return this;
    }

    public AbnormalWelfareDialog setTvVipPriceIntroduction(String vipIntroduction) {
        tvVipPriceIntroduction.setText(vipIntroduction);
        tvVipPriceIntroduction.setVisibility(TextUtils.isEmpty(vipIntroduction) ? View.GONE : View.VISIBLE);
        return this;
    }
}
