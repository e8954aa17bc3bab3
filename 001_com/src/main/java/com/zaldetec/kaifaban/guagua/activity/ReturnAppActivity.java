/*
 * Short-lived screen that hides both floating windows, may signal Ones.msgHandler, and closes
 * itself after half a second.
 */
package com.zaldetec.kaifaban.guagua.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.floating.FloatingShow;

public class ReturnAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FloatingShow.hideSmallWindow();
        FloatingShow.hideBigWindow();
        ALog.i("显示ReturnAppActivity");
        // A message is posted only when the extras hold "user" equal to "admin". Its arg1 is a
        // string resource id used as the message code.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String key = getIntent().getExtras().getString("user");
            if (key != null && key.equals("admin")) {
                Message msg = Ones.msgHandler.obtainMessage();
                msg.arg1 = R.string.guagua_main_touser;
                Ones.msgHandler.sendMessage(msg);
            }
        }
        setContentView(R.layout.activity_return_app);
        // Created on the main thread, this Handler runs finish 500 ms later, after the layout is
        // set.
        new Handler().postDelayed(this::finish, 500);
    }
}
