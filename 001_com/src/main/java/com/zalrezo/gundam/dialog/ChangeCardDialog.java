package com.zalrezo.gundam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.ToastUtil;

/**
 * 兑换: 输入兑换码后提交, 结果由服务端决定
 */
public class ChangeCardDialog extends Dialog {

    private final EditText mCardEt;
    private final ActivityHttpHelper mHttpHelper;

    public ChangeCardDialog(final Context context) {
        super(context);
        setTitle("兑换");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView tip = new TextView(context);
        tip.setText("请输入兑换码");
        root.addView(tip);
        mCardEt = new EditText(context);
        mCardEt.setSingleLine(true);
        root.addView(mCardEt);
        Button submit = new Button(context);
        submit.setText("兑换");
        root.addView(submit);
        setContentView(root);

        mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
                ResultWrapper<String> wrapper = (ResultWrapper<String>) data;
                if (wrapper != null && wrapper.getCode() != null && wrapper.getCode() == 1) {
                    ToastUtil.showToast(context, "兑换成功");
                    dismiss();
                } else {
                    ToastUtil.showToast(context, wrapper == null || wrapper.getMsg() == null ? "兑换失败" : wrapper.getMsg());
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                ToastUtil.showToast(context, "兑换失败, 请检查网络");
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String card = mCardEt.getText().toString().trim();
                if (TextUtils.isEmpty(card)) {
                    ToastUtil.showToast(context, "请输入兑换码");
                    return;
                }
                CardRequestInfo info = new CardRequestInfo();
                info.CardNo = card;
                try {
                    mHttpHelper.sendGetRequest(ChangeCardDialog.this, HttpConstants.API_CARDEXCHANGE + info.toPrames(),
                            MyValues.getInstance().TIME_OUT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static class CardRequestInfo extends BaseRequestInfo {
        public long UserID = LoginManager.getInstance().getUid();
        public String CardNo;
    }
}
