package com.lanberix.assistant.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanberix.assistant.R;
import com.zaldetec.kaifaban.guagua.adapter.ScriptAdapter;
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils;
import com.drasalia.basecommonlib.base.BaseActivity;
import com.drasalia.basecommonlib.bean.UserInfoBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Map;

/**
 * 脚本作者主页 (route /app/UserPageActivity, extra userId)：作者信息与发布的脚本
 */
@Route(path = "/app/UserPageActivity")
public class UserPageActivity extends BaseActivity {
    private final ArrayList<ScriptBean> scripts = new ArrayList<>();
    private ScriptAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_user_page;
    }

    @Override
    public void initViews() {
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(R.string.user_page_title, "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        adapter = new ScriptAdapter(this, scripts, false);
        ((RecyclerView) findViewById(R.id.rv_user_script)).setAdapter(adapter);
    }

    @Override
    public void initDatas() {
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("userId", getIntent().getLongExtra("userId", 0));
        BmRequestClient.getInstance().getUserApi().getUserInfo(params)
                .compose(RxScheduler.FlowableIoOnMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setUserInfo, throwable -> toast(getString(R.string.network_err)));
    }

    private void setUserInfo(DataObject<UserInfoBean> data) {
        if (data.getStatus() != 1 || data.getContent() == null) {
            toast(TextUtils.isEmpty(data.getMsg()) ? getString(R.string.network_err) : data.getMsg());
            return;
        }
        UserInfoBean user = data.getContent();
        ((TextView) findViewById(R.id.tv_user_nickname)).setText(user.getNickname());
        ((TextView) findViewById(R.id.tv_user_introduce)).setText(user.getIntroduce());
        BmGlideUtils.displayImage(this, user.getAvatar(), (ImageView) findViewById(R.id.iv_user_avatar));
        scripts.clear();
        if (user.getScriptList() != null) {
            scripts.addAll(user.getScriptList());
        }
        adapter.setDatasAndNotify(scripts);
        findViewById(R.id.tv_user_no_script).setVisibility(scripts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
