package com.lanberix.assistant.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.arouter.log.ALog;
import com.lanberix.assistant.R;
import com.lanberix.assistant.adapter.AutoModeSettingAdapter;
import com.lanberix.assistant.adapter.WoolColumnAdapter;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.zaldetec.kaifaban.guagua.Ones;
import com.drasalia.basecommonlib.base.BaseActivity;
import com.drasalia.basecommonlib.bean.WoolColumnBean;
import com.drasalia.basecommonlib.bean.WoolLinkBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.event.DownloadEvent;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.ui.CommonWebViewActivity;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.OkHttpDownUtil;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * 薅羊毛 / 一键启动 (route /app/OneStartUpActivity)：羊毛专栏（运行脚本、查看攻略），
 * 一键启动设置（勾选脚本、运行时间、下载应用）后依次运行。悬浮窗结束(10)或暂停(11)一键启动时通过 msgHandler 通知本页。
 */
@Route(path = "/app/OneStartUpActivity")
public class OneStartUpActivity extends BaseActivity {
    private static OneStartUpActivity current;

    @SuppressLint("HandlerLeak")
    public static Handler msgHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            OneStartUpActivity activity = current;
            if (activity == null) {
                return;
            }
            if (msg.what == 10) {
                activity.showRunState(R.string.one_start_up_finished);
            } else if (msg.what == 11) {
                activity.showRunState(R.string.one_start_up_paused);
            }
        }
    };

    private WoolColumnAdapter columnAdapter;
    private AutoModeSettingAdapter settingAdapter;
    private final List<WoolColumnBean> columns = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_one_start_up;
    }

    @Override
    public void initViews() {
        current = this;
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(R.string.one_start_up_title, "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> finish());

        columnAdapter = new WoolColumnAdapter();
        columnAdapter.setOnColumnRunScript(new WoolColumnAdapter.OnColumnRunScript() {
            @Override
            public void runScript(WoolColumnBean bean) {
                runColumnScript(bean);
            }

            @Override
            public void openStrategy(WoolColumnBean bean) {
                openColumnStrategy(bean);
            }
        });
        ((RecyclerView) findViewById(R.id.rv_wool_column)).setAdapter(columnAdapter);

        settingAdapter = new AutoModeSettingAdapter(installedPackages());
        settingAdapter.setOnDownloadListener(new AutoModeSettingAdapter.OnDownloadListener() {
            @Override
            public void download(int position, String url) {
                downloadApp(position, url);
            }

            @Override
            public void showSettingTime(WoolColumnBean woolColumnBean, int position) {
                showTimeDialog(woolColumnBean, position);
            }
        });
        ((RecyclerView) findViewById(R.id.rv_auto_setting)).setAdapter(settingAdapter);

        TextView tvAutoMode = findViewById(R.id.tv_auto_mode);
        LinearLayout llAutoMode = findViewById(R.id.ll_auto_mode);
        View rvColumn = findViewById(R.id.rv_wool_column);
        tvAutoMode.setOnClickListener(v -> {
            boolean showSetting = llAutoMode.getVisibility() != View.VISIBLE;
            llAutoMode.setVisibility(showSetting ? View.VISIBLE : View.GONE);
            rvColumn.setVisibility(showSetting ? View.GONE : View.VISIBLE);
            tvAutoMode.setText(showSetting ? R.string.one_start_up_column : R.string.one_start_up_auto_mode);
        });
        findViewById(R.id.tv_one_start).setOnClickListener(v -> oneStartUp());
    }

    @Override
    public void initDatas() {
        BmRequestClient.getInstance().getUserApi().getWoolColumn(MD5Util.getPublicParams())
                .compose(RxScheduler.FlowableIoOnMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setWoolColumn, throwable -> toast(getString(R.string.network_err)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从安装、卸载页面回来时刷新本机应用的版本
        if (!columns.isEmpty()) {
            settingAdapter.setInstalledPackages(installedPackages());
        }
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    private List<PackageInfo> installedPackages() {
        return AppUtils.getInstallApp(this);
    }

    private void setWoolColumn(DataObject<List<WoolColumnBean>> data) {
        if (data.getStatus() != 1 || data.getContent() == null) {
            toast(TextUtils.isEmpty(data.getMsg()) ? getString(R.string.network_err) : data.getMsg());
            return;
        }
        columns.clear();
        columns.addAll(data.getContent());
        columnAdapter.setData(columns);
        // 一键启动只列出有脚本的项
        List<WoolColumnBean> scripts = new ArrayList<>();
        for (WoolColumnBean bean : columns) {
            if (!TextUtils.isEmpty(bean.getScriptName())) {
                scripts.add(bean);
            }
        }
        settingAdapter.setData(scripts);
    }

    private void showRunState(int textRes) {
        TextView tvState = findViewById(R.id.tv_one_start_state);
        tvState.setVisibility(View.VISIBLE);
        tvState.setText(textRes);
    }

    /**
     * 运行专栏中的一个脚本：需登录，服务端校验可用后启动游戏
     */
    private void runColumnScript(WoolColumnBean bean) {
        if (!SPUtils.isLogin()) {
            ARouter.getInstance().build("/user/LoginActivity").navigation();
            return;
        }
        validate(bean, () -> runGame(bean));
    }

    private void validate(WoolColumnBean bean, Runnable onAllowed) {
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("scriptId", bean.getScriptId());
        BmRequestClient.getInstance().getUserApi().validationUserState(params)
                .compose(RxScheduler.FlowableIoOnMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    if (data.getStatus() == 1 && Boolean.TRUE.equals(data.getContent())) {
                        onAllowed.run();
                    } else {
                        ALog.i("runColumnScript: 无使用权限 " + bean.getScriptId());
                        toast(TextUtils.isEmpty(data.getMsg()) ? "该脚本需开通会员后使用" : data.getMsg());
                        ARouter.getInstance().build("/user/VipCenterActivity")
                                .withInt("indexTab", bean.getFeeState() == 4 ? 0 : bean.getFeeState()).navigation();
                    }
                }, throwable -> toast(getString(R.string.network_err)));
    }

    private void runGame(WoolColumnBean bean) {
        ShaheUtils.runGameHandle(this, bean.getName(), bean.getName(), bean.getPackageName(), t -> {
            if (t != null && t == 1) {
                Ones.appName = bean.getName();
                Ones.packageName = bean.getPackageName();
                Ones.scriptTitle = bean.getScriptName();
                Ones.scriptLoad = true;
            }
        });
    }

    /**
     * 攻略：脚本攻略直接打开；羊毛攻略向服务端要链接，没有会员时链接为空，提示开通
     */
    private void openColumnStrategy(WoolColumnBean bean) {
        if (!TextUtils.isEmpty(bean.getScriptName())) {
            CommonWebViewActivity.startWebView(this, bean.getStrategyLink(), bean.getStrategyTitle());
            return;
        }
        if (!SPUtils.isLogin()) {
            ARouter.getInstance().build("/user/LoginActivity").navigation();
            return;
        }
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("gameId", bean.getGameId());
        Flowable<DataObject<WoolLinkBean>> request = BmRequestClient.getInstance().getUserApi().getWoolLink(params);
        request.compose(RxScheduler.FlowableIoOnMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    if (data.getStatus() == 1 && data.getContent() != null) {
                        if (!TextUtils.isEmpty(data.getContent().getWoolStrategyLink())) {
                            CommonWebViewActivity.startWebView(this, data.getContent().getWoolStrategyLink(), bean.getWoolStrategyTitle());
                        } else {
                            int vipType = data.getContent().getWoolVipType();
                            toast("该羊毛攻略是会员专享，请开通会员后查看");
                            Intent intent = new Intent(this, MeRechargeActivity.class);
                            intent.putExtra("payType", vipType == 1 ? 1 : vipType == 4 ? 0 : 2);
                            startActivity(intent);
                        }
                    } else {
                        toast(TextUtils.isEmpty(data.getMsg()) ? getString(R.string.network_err) : data.getMsg());
                    }
                }, throwable -> toast(getString(R.string.network_err)));
    }

    /**
     * 下载应用安装包，进度回到设置列表的对应行
     */
    private void downloadApp(int position, String url) {
        if (TextUtils.isEmpty(url)) {
            settingAdapter.setDownloadError(position);
            return;
        }
        OkHttpDownUtil.getInstance();
        EventBus.getDefault().post(new DownloadEvent(url, DownloadEvent.STATE_LISTEN, new OkHttpDownUtil.HttpDownListener() {
            @Override
            public void onLoading(String url, int id, long total, long current) {
                if (total > 0) {
                    settingAdapter.setDownloadSchedule((int) (current * 100 / total), position);
                }
            }

            @Override
            public void onSuccess(File file) {
                settingAdapter.setDownloadSuccess(file, position);
            }

            @Override
            public void onError(String url, int id, long total, Exception errorMsg) {
                settingAdapter.setDownloadError(position);
            }
        }, 0));
        EventBus.getDefault().post(new DownloadEvent(url, DownloadEvent.STATE_START));
    }

    /**
     * 自定义运行时间：开始、结束时间（HH:mm）
     */
    private void showTimeDialog(WoolColumnBean bean, int position) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText etStart = new EditText(this);
        etStart.setHint("开始时间 08:00");
        etStart.setText(bean.getSettingStartTime());
        EditText etEnd = new EditText(this);
        etEnd.setHint("结束时间 10:00");
        etEnd.setText(bean.getSettingEndTime());
        layout.addView(etStart);
        layout.addView(etEnd);
        new AlertDialog.Builder(this)
                .setTitle("运行时间")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    bean.setSettingStartTime(etStart.getText().toString().trim());
                    bean.setSettingEndTime(etEnd.getText().toString().trim());
                    settingAdapter.notifyItemChanged(position);
                })
                .show();
    }

    /**
     * 一键启动：保存勾选的脚本与时间（name,start-end;name2），校验第一个脚本后启动它，悬浮窗依次运行
     */
    private void oneStartUp() {
        if (!SPUtils.isLogin()) {
            ARouter.getInstance().build("/user/LoginActivity").navigation();
            return;
        }
        List<WoolColumnBean> checked = new ArrayList<>();
        StringBuilder config = new StringBuilder();
        if (settingAdapter.getData() != null) {
            for (WoolColumnBean bean : settingAdapter.getData()) {
                if (bean.isCheck()) {
                    checked.add(bean);
                    if (config.length() > 0) {
                        config.append(';');
                    }
                    config.append(bean.getScriptName());
                    if (!TextUtils.isEmpty(bean.getSettingStartTime()) && !TextUtils.isEmpty(bean.getSettingEndTime())) {
                        config.append(',').append(bean.getSettingStartTime()).append('-').append(bean.getSettingEndTime());
                    }
                }
            }
        }
        if (checked.isEmpty()) {
            toast(getString(R.string.one_start_up_none_checked));
            return;
        }
        SPUtils.put("oneStartUpConfig", config.toString());
        WoolColumnBean first = checked.get(0);
        validate(first, () -> {
            Ones.scriptOneStartUp = true;
            findViewById(R.id.tv_one_start_state).setVisibility(View.GONE);
            runGame(first);
        });
    }
}
