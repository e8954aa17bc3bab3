/*
 * Lets the user pick one of three run modes for a script and reports the choice back through a
 * message. jumpReleaseMode starts the screen with the current mode as an extra. initViews
 * pre-checks the matching radio button. onClick posts the selection to
 * developer_release.msgHandler and then closes the screen.
 */
package com.zaldetec.kaifaban.guagua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalrezo.gundam.R;

import com.drasalia.basecommonlib.base.BaseActivity;

public class ReleaseModeActivity extends BaseActivity {
    private static final String INTENT_MODE = "mode";

    /**
     * Callers pass one of the strings "sandbox", "root" or "wza". Any other value opens the screen
     * with no button checked by this code.
     */
    public static void jumpReleaseMode(Context mContext, String mode) {
        Intent intent = new Intent(mContext, ReleaseModeActivity.class);
        intent.putExtra(INTENT_MODE, mode);
        mContext.startActivity(intent);
    }

    private RadioGroup rgMode;

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("选择脚本运行模式");
        rgMode = findViewById(com.zalrezo.gundam.R.id.rg_mode);
        findViewById(com.torvenix.shahe.R.id.left).setOnClickListener(this);
        findViewById(com.zalrezo.gundam.R.id.btn_confirm).setOnClickListener(this);
        String mode = getIntent().getStringExtra(INTENT_MODE);
        RadioButton rbShahe = findViewById(com.zalrezo.gundam.R.id.rb_shahe);
        RadioButton rbRoot = findViewById(com.zalrezo.gundam.R.id.rb_root);
        RadioButton rbWza = findViewById(com.zalrezo.gundam.R.id.rb_wza);
        // Each mode string maps to one radio button, and onClick sends back the same strings, so a
        // mode passed in is the mode sent out when the user confirms without changing it.
        if (!TextUtils.isEmpty(mode)) {
            if ("sandbox".equals(mode)) {
                rbShahe.setChecked(true);
            } else if ("root".equals(mode)) {
                rbRoot.setChecked(true);
            } else if ("wza".equals(mode)) {
                rbWza.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.zalrezo.gundam.R.id.btn_confirm) {
            // A message is taken from the handler's pool. arg1 15 marks it, and obj carries the
            // chosen mode string.
            Message msg = developer_release.msgHandler.obtainMessage();
            // run mode selected
            msg.arg1 = 15;
            if (rgMode.getCheckedRadioButtonId() == com.zalrezo.gundam.R.id.rb_shahe) {
                msg.obj = "sandbox";
            } else if (rgMode.getCheckedRadioButtonId() == com.zalrezo.gundam.R.id.rb_root) {
                msg.obj = "root";
            } else {
                msg.obj = "wza";
            }
            developer_release.msgHandler.sendMessage(msg);
        }
        // Both the back button and confirm close the screen; only confirm sends a message first.
        finish();
    }

    @Override
    public int layoutId() {
        return com.zalrezo.gundam.R.layout.activity_release_mode;
    }
}
