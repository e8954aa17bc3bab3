package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.kernel.BaseDownloadInfo;

/**
 * 询问是否下载广告中的应用, 确定后开始下载
 */
public class InquiryDialog extends VipBaseFloatView implements View.OnClickListener {

    private final BaseDownloadInfo mInfo;
    private Button mOkBtn;

    public static void show(Context context, BaseDownloadInfo info) {
        new InquiryDialog(context, info).show();
    }

    public InquiryDialog(Context context, BaseDownloadInfo info) {
        super(context);
        mInfo = info;
    }

    @Override
    protected void setView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(getContext());
        text.setText(getContext().getString(R.string.vip_ad_download_ask, mInfo.getSaveName()));
        root.addView(text);
        LinearLayout buttons = new LinearLayout(getContext());
        mOkBtn = new Button(getContext());
        mOkBtn.setText(R.string.vip_ad_download_ok);
        Button cancel = new Button(getContext());
        cancel.setText(R.string.script_ui_close);
        mOkBtn.setOnClickListener(this);
        cancel.setOnClickListener(this);
        buttons.addView(mOkBtn);
        buttons.addView(cancel);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        if (v == mOkBtn) {
            BaseDownloadOperate.addNewDownloadTask(getContext(), mInfo);
        }
        dismiss();
    }
}
