package com.lanberix.assistant.cloudphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.lanberix.assistant.R;

/**
 * 设备列表 "更多" 菜单 for one phone. Each row reports its title string id through OnViewClick;
 * renaming asks for the new name first. A phone shared with the user (authorization behavior 2)
 * offers no renewal, and only strategy 3 allows device operations and the file manager.
 */
public class HomeDeviceMoreDialog extends Dialog {
    public interface OnDialogClickListener {
        void OnViewClick(int viewId);

        void onModifyDeviceName(String name);
    }

    private final LinearLayout root;
    private OnDialogClickListener listener;

    public HomeDeviceMoreDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(BmCommonDialog.dp(context, 280));
        setContentView(root);
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setDeviceInfo(CloudPhoneInfo.ContentBean contentBean) {
        root.removeAllViews();
        Context context = getContext();
        String title = TextUtils.isEmpty(contentBean.getName()) ? contentBean.getPhoneId() : contentBean.getName();
        TextView titleTv = BmCommonDialog.text(context, title, 17, Color.BLACK);
        titleTv.setGravity(Gravity.CENTER);
        int pad = BmCommonDialog.dp(context, 14);
        titleTv.setPadding(pad, pad, pad, pad);
        root.addView(titleTv);
        CloudPhoneInfo.ContentBean.AuthoritionBean authorition = contentBean.getAuthorition();
        boolean shared = authorition != null && authorition.getAuthorizationBehavior() == 2;
        boolean fullControl = !shared || authorition.getAuthorizationStrategy() == 3;
        addRow(R.string.menu_enter_device);
        if (!shared) {
            addRow(R.string.menu_device_renewal);
        }
        if (fullControl) {
            addRow(R.string.menu_device_reboot);
            addRow(R.string.menu_device_reset);
            addRow(R.string.menu_device_replace);
            addRow(R.string.menu_file_manager);
        }
        TextView rename = row(context.getString(R.string.menu_modify_name));
        rename.setOnClickListener(v -> {
            dismiss();
            ModifyNameDialog nameDialog = new ModifyNameDialog(context, "修改设备名", "请输入设备名");
            nameDialog.setOnClickListener(name -> {
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                nameDialog.dismiss();
                if (listener != null) {
                    listener.onModifyDeviceName(name);
                }
            });
            nameDialog.show();
        });
        root.addView(rename);
    }

    private void addRow(int titleRes) {
        TextView row = row(getContext().getString(titleRes));
        row.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.OnViewClick(titleRes);
            }
        });
        root.addView(row);
    }

    private TextView row(String text) {
        TextView row = BmCommonDialog.text(getContext(), text, 15, Color.DKGRAY);
        row.setGravity(Gravity.CENTER);
        int pad = BmCommonDialog.dp(getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }
}
