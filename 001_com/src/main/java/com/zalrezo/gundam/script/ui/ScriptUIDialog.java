package com.zalrezo.gundam.script.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwoscript.ui.base.floatview.BaseDialog;
import com.zalrezo.gundam.script.presenter.ScriptUIPresenter;
import com.zalrezo.gundam.utils.CLog;

/**
 * 悬浮窗上的脚本设置界面 (脚本的 .ui), 保存时写入 .uicfg
 */
public class ScriptUIDialog extends BaseDialog implements View.OnClickListener {

    public interface ScriptIUIDialogCallBack {
        void saveCallBack();

        void dismissCallBack();

        void showCallBack();
    }

    private static ScriptUIDialog dialog;

    private final ScriptUIPresenter mP;
    private final ScriptIUIDialogCallBack mCallBack;
    private Button mSaveBtn;
    private Button mCloseBtn;

    public static void show(Context context, String uiPath, String uiCfgPath, ScriptIUIDialogCallBack callBack) {
        if (dialog == null) {
            dialog = new ScriptUIDialog(context, uiPath, uiCfgPath, callBack);
            dialog.addFloat();
        }
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.removeFloat();
        }
    }

    private ScriptUIDialog(Context context, String uiPath, String uiCfgPath, ScriptIUIDialogCallBack callBack) {
        super(context);
        mP = new ScriptUIPresenter(context, uiPath, uiCfgPath);
        mCallBack = callBack;
    }

    @Override
    public void initView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        try {
            scroll.addView(mP.loadView());
        } catch (Exception e) {
            CLog.e("ScriptUIDialog", "load script ui failed: " + e);
        }
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(getContext());
        mSaveBtn = new Button(getContext());
        mSaveBtn.setText(R.string.script_ui_save);
        mCloseBtn = new Button(getContext());
        mCloseBtn.setText(R.string.script_ui_close);
        buttons.addView(mSaveBtn);
        buttons.addView(mCloseBtn);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void initListener() {
        mSaveBtn.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v == mSaveBtn) {
            mP.save();
            if (mCallBack != null) {
                mCallBack.saveCallBack();
            }
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        ScriptUIPresenter.setLock(true);
        if (mCallBack != null) {
            mCallBack.showCallBack();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dialog = null;
        ScriptUIPresenter.setLock(false);
        if (mCallBack != null) {
            mCallBack.dismissCallBack();
        }
    }
}
