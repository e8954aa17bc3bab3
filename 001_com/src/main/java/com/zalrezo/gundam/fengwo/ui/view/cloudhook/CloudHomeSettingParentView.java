package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

/**
 * 云挂机首页的"辅助设置"页: 订单所用脚本及其设置
 */
public class CloudHomeSettingParentView extends LinearLayout {

    private SZScriptInfo mScriptInfo;
    private String mScriptConfig;
    private long mOrderId;

    public CloudHomeSettingParentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void refreshView() {
        removeAllViews();
    }

    public void setScriptInfo(SZScriptInfo scriptInfo, String scriptConfig, long orderId, boolean isPricePay) {
        this.mScriptInfo = scriptInfo;
        this.mScriptConfig = scriptConfig;
        this.mOrderId = orderId;
        TextView scriptTv = new TextView(getContext());
        scriptTv.setText(scriptInfo.ScriptPath);
        addView(scriptTv);
    }
}
