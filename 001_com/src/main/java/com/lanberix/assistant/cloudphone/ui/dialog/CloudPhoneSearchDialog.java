package com.lanberix.assistant.cloudphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.constant.BmConstant;

/**
 * 选择云手机: the user's phones (BmConstant.sPhoneParamsList), filtered by name or id as the user
 * types; the current one is marked. connectMode lists every phone; otherwise phones shared with
 * the user appear only with full control (strategy 3).
 */
public class CloudPhoneSearchDialog extends Dialog {
    public interface OnClickListener {
        void onSelect(CloudPhoneInfo.ContentBean contentBean);
    }

    private final CloudPhoneInfo.ContentBean current;
    private final boolean connectMode;
    private final LinearLayout list;
    private OnClickListener listener;

    public CloudPhoneSearchDialog(Context context, CloudPhoneInfo.ContentBean current, boolean connectMode, boolean multiChoice) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.current = current;
        this.connectMode = connectMode;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(BmCommonDialog.dp(context, 300));
        EditText search = new EditText(context);
        search.setHint("搜索设备名称/编号");
        search.setSingleLine(true);
        root.addView(search);
        ScrollView scrollView = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        root.addView(scrollView);
        setContentView(root);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fill(s.toString().trim());
            }
        });
        fill("");
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    private void fill(String keyword) {
        list.removeAllViews();
        int pad = BmCommonDialog.dp(getContext(), 12);
        for (CloudPhoneInfo.ContentBean bean : BmConstant.sPhoneParamsList) {
            CloudPhoneInfo.ContentBean.AuthoritionBean auth = bean.getAuthorition();
            if (!connectMode && auth != null && auth.getAuthorizationBehavior() == 2 && auth.getAuthorizationStrategy() != 3) {
                continue;
            }
            String name = TextUtils.isEmpty(bean.getName()) ? bean.getPhoneId() : bean.getName();
            if (!TextUtils.isEmpty(keyword) && (name == null || !name.contains(keyword))
                    && (bean.getPhoneId() == null || !bean.getPhoneId().contains(keyword))) {
                continue;
            }
            boolean isCurrent = current != null && current.getCloudPhoneId() == bean.getCloudPhoneId();
            TextView row = BmCommonDialog.text(getContext(), name + (isCurrent ? "（当前）" : ""), 15,
                    isCurrent ? Color.parseColor("#3A7BFF") : Color.DKGRAY);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onSelect(bean);
                }
            });
            list.addView(row);
        }
    }
}
