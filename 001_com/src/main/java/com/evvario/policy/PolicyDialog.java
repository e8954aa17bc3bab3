/*
 * Shows a full-screen, non-cancelable consent dialog whose text is a string resource formatted
 * with the app name, with two agreement phrases highlighted through StringUtils and tied to a
 * PolicyCallback. The agree and decline buttons only notify the same callback and leave the dialog
 * open. At most one instance is tracked in a static field: showDialog closes any earlier one
 * before creating the next, and both dismiss paths clear the field.
 */
package com.evvario.policy;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvario.permission.R;
import com.evvario.permission.dialog.BaseDialog;
import com.evvario.permission.util.StringUtils;

/**
 * 协议弹框
 */
public class PolicyDialog extends BaseDialog {

    /**
     * Holds the dialog most recently opened by showDialog; it is cleared on every dismiss so no
     * closed dialog stays referenced.
     */
    private static PolicyDialog sDialog;
    private Context mContext;
    private TextView tvContent;
    private String appName;
    private PolicyCallback mPolicyCallback;

    public static PolicyDialog showDialog(Context context, String appName,
                                          PolicyCallback callback)  {
        dismissDialog();
        sDialog = new PolicyDialog(context);
        // initView reads mContext, appName and the callback, so they are assigned before show().
        sDialog.mContext = context;
        sDialog.appName = appName;
        sDialog.mPolicyCallback = callback;
        sDialog.show();
        return sDialog;
    }

    public static void dismissDialog() {
        if (sDialog == null) {
            return;
        }
        if (sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a stale instance is never returned
        // again.
        sDialog = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also clears the static field, so closing the dialog from the callback leaves nothing
        // behind; the second clearing in dismissDialog is harmless.
        sDialog = null;
    }

    private PolicyDialog(Context context) {
        super(context, R.style.RootPermissionDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBeforView() {
        //初始化一些数据
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER);
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        attr.dimAmount = 0.5f;
        getWindow().setAttributes(attr);
        // Neither the back key nor an outside touch closes it, so it stays until a button's
        // callback or code calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_policy);
        tvContent = findViewById(R.id.tv_content);
        // The app name fills the placeholder in the resource; an extra argument without a matching
        // placeholder is ignored by String.format.
        String msg = String.format(getContext().getString(R.string.text_float_policy_main), appName);
        tvContent.setText(StringUtils.highlight2(mContext, msg, "用户协议",
                "隐私条款", "#FA326E", mPolicyCallback));
        // Clickable spans in a TextView respond to taps only with LinkMovementMethod set.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //不同意
        findViewById(R.id.tv_no_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the dialog still shows, but the buttons do nothing.
                if (mPolicyCallback != null) {
                    mPolicyCallback.noAgreeClick();
                }
            }
        });
        //同意
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPolicyCallback != null) {
                    mPolicyCallback.agreeClick();
                }
            }
        });
    }

    @Override
    public void initListener() {

    }
}
