package com.lanberix.assistant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.arouter.log.ALog;
import com.lanberix.assistant.R;
import com.lanberix.assistant.sandbox.data.AppInfo;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.lanberix.assistant.ui.fragment.MyScriptFragment;
import com.lanberix.assistant.widget.SelectLocalGameDialog;
import com.zaldetec.kaifaban.guagua.Ones;
import com.drasalia.basecommonlib.base.BaseActivity;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的脚本 (route /app/ScriptRecentListActivity)：最近使用的脚本，extra type 1 为已购脚本。
 * 点击运行：校验使用权限，找到本机与脚本游戏同名的应用后启动游戏和悬浮窗。
 */
@Route(path = "/app/ScriptRecentListActivity")
public class MyScriptActivity extends BaseActivity {
    private ScriptBean currentScript;

    @Override
    public int layoutId() {
        return R.layout.activity_my_script;
    }

    @Override
    public void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(type == 1 ? R.string.my_script_bought_title : R.string.my_script_title, "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        if (getSupportFragmentManager().findFragmentById(R.id.fl_my_script) == null) {
            MyScriptFragment fragment = new MyScriptFragment();
            fragment.setType(type);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_my_script, fragment).commitNow();
        }
    }

    public void setCurrentScript(ScriptBean bean) {
        currentScript = bean;
        Ones.scriptTitle = bean.getScriptName();
    }

    /**
     * 运行当前脚本：有使用权限时，按游戏别名找本机应用，一个直接启动，多个让用户选，没有则手动选择
     */
    public void startAppScript(List<String> gameAliasList) {
        if (currentScript == null) {
            return;
        }
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("scriptId", currentScript.getId());
        BmRequestClient.getInstance().getUserApi().validationUserState(params)
                .compose(RxScheduler.FlowableIoOnMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    if (data.getStatus() == 1 && Boolean.TRUE.equals(data.getContent())) {
                        matchLocalGame(gameAliasList);
                    } else {
                        ALog.i("startAppScript: 无使用权限 " + currentScript.getId());
                        toast(TextUtils.isEmpty(data.getMsg()) ? "该脚本需开通会员后使用" : data.getMsg());
                    }
                }, throwable -> toast(getString(R.string.network_err)));
    }

    private void matchLocalGame(List<String> gameAliasList) {
        ShaheUtils.getAppList(apps -> {
            List<AppInfo> local = new ArrayList<>();
            for (AppInfo app : apps) {
                if (gameAliasList != null && gameAliasList.contains(app.getName())
                        || TextUtils.equals(app.getName(), currentScript.getGameName())) {
                    local.add(app);
                }
            }
            if (local.size() == 1) {
                runGame(local.get(0).getName(), local.get(0).getPackageName());
            } else if (local.size() > 1) {
                SelectLocalGameDialog dialog = new SelectLocalGameDialog();
                dialog.setData(local);
                dialog.setOnSelectGameListener(app -> runGame(app.getName(), app.getPackageName()));
                dialog.show(getSupportFragmentManager(), "selectGame");
            } else {
                toast("该脚本未匹配到本机已安装的游戏，请手动选择你想要开启的游戏");
                ListAppsActivity.gotoListsAppMatchGame(this, "appname");
            }
        });
    }

    private void runGame(String appName, String packageName) {
        ShaheUtils.runGameHandle(this, appName, currentScript.getGameName(), packageName, t -> {
            if (t != null && t == 1) {
                Ones.appName = appName;
                Ones.packageName = packageName;
                Ones.scriptTitle = currentScript.getScriptName();
                Ones.scriptLoad = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ListAppsActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null
                && currentScript != null) {
            String appName = data.getStringExtra("name");
            String packageName = data.getStringExtra("packageName");
            if (appName != null && packageName != null) {
                runGame(appName, packageName);
            }
        }
    }
}
