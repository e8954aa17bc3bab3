/*
 * Lets the user receive something by request. When logged in, the button posts the user's ID and
 * name; when not, it opens the login screen and closes. ActivityHttpHelper parses the reply as
 * ResultWrapper<DurationResultInfo>, and the result is reported by toast before the dialog closes.
 * showDialog always discards any earlier instance and shows a new one, and dismiss does nothing
 * once the owning activity is finishing.
 */
package com.zalrezo.gundam.fengwo.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.pxkj.bean.request.RedRequestInfo;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.DurationResultInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

public class DurationReceiveDialog extends CommonDialog {
    private static DurationReceiveDialog dialog;
    private ActivityHttpHelper mActivityHttpHelper;
    private TextView mBtn;
    private ImageView mClose;
    private Activity                  mParentActivity;

    public DurationReceiveDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        // The context must be an Activity; any other Context fails this cast.
        this.mParentActivity = (Activity) context;
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {

            @Override
            public void uiDataSuccess(Object object) {
                // Shows the server's message and closes through dismiss, which leaves the static
                // field set until the next showDialog replaces it.
                ResultWrapper info = (ResultWrapper) object;
                ToastUtil.showToast(BaseApplication.getInstance(), info.getMsg());
                DurationReceiveDialog.this.dismiss();
            }

            @Override
            public void uiDataError(VolleyError error) {
                // Any request or parse error shows a fixed failure toast and closes the dialog.
                ToastUtil.showToast(BaseApplication.getInstance(), "领取失败");
                DurationReceiveDialog.this.dismiss();
            }
        }, new IAnalysisJson() {

            @Override
            public Object getData(String json) {
                // Turns the raw JSON into the ResultWrapper<DurationResultInfo> that uiDataSuccess
                // casts.
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<DurationResultInfo>>() {
                });
            }
        });
    }

    public static void showDialog(Context context) {
        // Both branches end with a new instance, the old one dismissed first, so each call is tied
        // to the latest context.
        if (dialog == null) {
            dialog = new DurationReceiveDialog(context);
        } else {
            dismissDialog();
            dialog = new DurationReceiveDialog(context);
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {
        // When the owning activity is finishing, the call is skipped entirely and the window is
        // left alone.
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press closes the dialog, but a touch outside does not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_duration_receive);

        mBtn = (TextView) findViewById(R.id.receive_btn);
        mClose = (ImageView) findViewById(R.id.close);
        if (LoginManager.getInstance().isLogin()) {
            mBtn.setText("领取");
        } else {
            mBtn.setText("登录后领取");
        }
    }

    @Override
    public void initData() {
        // Repeats the label choice so it matches the login state at the time initData runs.
        if (LoginManager.getInstance().isLogin()) {
            mBtn.setText("领取");
        } else {
            mBtn.setText("登录后领取");
        }
    }

    private void receive() {
        // Any exception while building or sending the request is printed and swallowed, and the
        // button then keeps its in-progress text.
        try {
            RedRequestInfo info = new RedRequestInfo();
            info.UserID = LoginManager.getInstance().getUid();
            info.UserName = LoginManager.getInstance().getUserName();
            mActivityHttpHelper.sendPostRequest(this, "http://api.example/app/ReceiveDurationCard?", info.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, the label shows an in-progress text until the reply closes the
                // dialog; otherwise the login screen opens and the dialog closes.
                if (LoginManager.getInstance().isLogin()) {
                    mBtn.setText("领取中....");
                    receive();
                } else {
                    IntentUtil.hookToLoginChangeActivity(mParentActivity);
                    dismissDialog();
                }
            }
        });
    }
}
