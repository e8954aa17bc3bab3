package com.drasalia.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.basecommonlib.R;
import com.drasalia.basecommonlib.event.LoginCompleteEvent;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.AccountUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 账号密码登录；成功后保存用户信息、发送 {@link LoginCompleteEvent} 并关闭
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends AppCompatActivity {
    private EditText etUserName;
    private EditText etPassword;
    private Disposable disposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        etUserName = findViewById(R.id.et_login_username);
        etPassword = findViewById(R.id.et_login_password);
        etUserName.setText(SPUtils.getUserName());
        findViewById(R.id.tv_login_submit).setOnClickListener(v -> login());
    }

    private void login() {
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("username", userName);
        params.put("password", password);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = BmRequestClient.getInstance().getUserApi().login(params)
                .compose(RxScheduler.FlowableIoOnMain())
                .subscribe(data -> {
                    if (data.getStatus() == 1 && data.getContent() != null) {
                        SPUtils.saveLoginInfo(data.getContent(), password);
                        SPUtils.setIsLogin(true);
                        AccountUtils.init();
                        EventBus.getDefault().post(new LoginCompleteEvent(false));
                        finish();
                    } else {
                        Toast.makeText(this, TextUtils.isEmpty(data.getMsg()) ? "登录失败" : data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Toast.makeText(this, getString(R.string.network_err), Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
