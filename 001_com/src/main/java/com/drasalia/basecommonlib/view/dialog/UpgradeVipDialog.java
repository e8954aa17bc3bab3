package com.drasalia.basecommonlib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalia.basecommonlib.utils.BmImageLoader;

/**
 * 升级 VIP 弹窗：用户头像与昵称、累计充值、升级还需的成长值，按钮“购买月卡”“去充值”“取消”
 */
public class UpgradeVipDialog extends Dialog {

    private UpgradeVipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String userIcon;
        private String userName;
        private CharSequence cumulativeRecharge;
        private String upgradeInstructions;
        private DialogInterface.OnClickListener buyCardListener;
        private DialogInterface.OnClickListener rechargeListener;
        private DialogInterface.OnClickListener cancelRechargeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUserIcon(String userIcon) {
            this.userIcon = userIcon;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        /**
         * @param growthValue 当前成长值
         */
        public Builder setCumulativeRecharge(CharSequence text, String growthValue) {
            this.cumulativeRecharge = text;
            return this;
        }

        /**
         * @param growthValue 升级还需的成长值
         */
        public Builder setUpgradeInstructions(String text, String growthValue) {
            this.upgradeInstructions = TextUtils.isEmpty(growthValue) ? text : text + " " + growthValue;
            return this;
        }

        public Builder setBuyCardListener(DialogInterface.OnClickListener listener) {
            this.buyCardListener = listener;
            return this;
        }

        public Builder setRechargeListener(DialogInterface.OnClickListener listener) {
            this.rechargeListener = listener;
            return this;
        }

        public Builder setCancelRechargeListener(DialogInterface.OnClickListener listener) {
            this.cancelRechargeListener = listener;
            return this;
        }

        public UpgradeVipDialog create() {
            UpgradeVipDialog dialog = new UpgradeVipDialog(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(context);
            BmImageLoader.displayImage(context, userIcon, icon);
            root.addView(icon, new LinearLayout.LayoutParams(pad * 3, pad * 3));
            root.addView(text(userName));
            root.addView(text(cumulativeRecharge));
            root.addView(text(upgradeInstructions));
            root.addView(button(dialog, "购买月卡", buyCardListener, DialogInterface.BUTTON_NEUTRAL));
            root.addView(button(dialog, "去充值", rechargeListener, DialogInterface.BUTTON_POSITIVE));
            root.addView(button(dialog, "取消", cancelRechargeListener, DialogInterface.BUTTON_NEGATIVE));
            dialog.setContentView(root);
            return dialog;
        }

        private TextView text(CharSequence value) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setText(value);
            return view;
        }

        private TextView button(Dialog dialog, String label, DialogInterface.OnClickListener listener, int which) {
            TextView view = text(label);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            return view;
        }
    }
}
