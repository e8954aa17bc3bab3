package com.lanberix.assistant.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.arouter.log.ALog;
import com.lanberix.assistant.R;
import com.lanberix.assistant.sandbox.data.AppInfo;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.adapter.ScriptAdapter;
import com.zaldetec.kaifaban.guagua.shotscreen.ScreenShotUtil;
import com.drasalia.basecommonlib.base.BamenMvpFragment;
import com.drasalia.basecommonlib.base.BamenPresenter;
import com.drasalia.basecommonlib.bean.AppInfoBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一个游戏的脚本列表：游戏信息、脚本、本机是否已安装该游戏，点击运行先做登录和使用权限校验
 */
public class GameScriptListFragment extends BamenMvpFragment<BamenPresenter> {
    /**
     * 运行脚本前申请截图权限的 requestCode，由宿主 Activity 的 onActivityResult 处理
     */
    public static final int REQUEST_SCREEN_SHOT = 10;

    public interface OnCallback {
        void onDownload(DataObject<AppInfoBean> data);

        void setApplicationInfo(DataObject<AppInfoBean> data);

        void noData();

        void showData();

        void downloadStatus(ArrayList<AppInfo> list);

        void getScriptBean(ScriptBean scriptBean);

        void finish();
    }

    private OnCallback listener;
    private long gameId;
    private final List<ScriptBean> scripts = new ArrayList<>();
    private ScriptAdapter adapter;
    private View tvNotData;

    public void setListener(OnCallback listener) {
        this.listener = listener;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_game_script_list;
    }

    @Override
    public BamenPresenter initPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();
        gameId = getArguments() == null ? 0 : getArguments().getLong("gameId");
        tvNotData = rootView.findViewById(R.id.tv_not_data);
        RecyclerView rvScript = rootView.findViewById(R.id.rv_script);
        rvScript.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ScriptAdapter(getActivity(), scripts, false);
        adapter.setClickInterface(this::runScript);
        rvScript.setAdapter(adapter);
    }

    @Override
    public void initDatas() {
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("gameId", gameId);
        BmRequestClient.getInstance().getUserApi().getApplicationInfo(params)
                .compose(RxScheduler.FlowableIoOnMain())
                .as(bindAutoDispose())
                .subscribe(this::setApplicationInfo, throwable -> {
                    onError(throwable);
                    showScripts(null);
                });
    }

    private void setApplicationInfo(DataObject<AppInfoBean> data) {
        if (data.getStatus() != 1 || data.getContent() == null) {
            toast(TextUtils.isEmpty(data.getMsg()) ? getString(R.string.network_err) : data.getMsg());
            showScripts(null);
            return;
        }
        if (listener != null) {
            listener.setApplicationInfo(data);
        }
        showScripts(data.getContent().getScriptList());
        AppInfoBean info = data.getContent();
        ShaheUtils.getAppList(apps -> {
            ArrayList<AppInfo> local = new ArrayList<>();
            for (AppInfo app : apps) {
                if (TextUtils.equals(app.getPackageName(), info.getPackageName()) || TextUtils.equals(app.getName(), info.getName())) {
                    local.add(app);
                }
            }
            if (listener != null) {
                listener.downloadStatus(local);
                if (local.isEmpty()) {
                    listener.onDownload(data);
                }
            }
        });
    }

    private void showScripts(List<ScriptBean> list) {
        scripts.clear();
        if (list != null) {
            scripts.addAll(list);
        }
        adapter.setDatasAndNotify(scripts);
        tvNotData.setVisibility(scripts.isEmpty() ? View.VISIBLE : View.GONE);
        if (listener != null) {
            if (scripts.isEmpty()) {
                listener.noData();
            } else {
                listener.showData();
            }
        }
    }

    /**
     * 运行脚本：需登录；服务端校验可用后记下脚本并申请截图权限，宿主收到结果后启动游戏
     */
    private void runScript(ScriptBean bean) {
        if (!SPUtils.isLogin()) {
            ARouter.getInstance().build("/user/LoginActivity").navigation();
            return;
        }
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("scriptId", bean.getId());
        BmRequestClient.getInstance().getUserApi().validationUserState(params)
                .compose(RxScheduler.FlowableIoOnMain())
                .as(bindAutoDispose())
                .subscribe(data -> {
                    if (data.getStatus() == 1 && Boolean.TRUE.equals(data.getContent())) {
                        if (listener != null) {
                            listener.getScriptBean(bean);
                        }
                        Ones.scriptTitle = bean.getScriptName();
                        ScreenShotUtil.startService(getActivity(), true, REQUEST_SCREEN_SHOT);
                    } else {
                        ALog.i("runScript: 无使用权限 " + bean.getId());
                        toast(TextUtils.isEmpty(data.getMsg()) ? "该脚本需开通会员后使用" : data.getMsg());
                        ARouter.getInstance().build("/user/VipCenterActivity")
                                .withInt("indexTab", bean.getFeeState() == 4 ? 0 : bean.getFeeState()).navigation();
                    }
                }, this::onError);
    }

    /**
     * 脚本列表的新手引导
     */
    public void showGuide() {
        if (scripts.isEmpty() || getActivity() == null) {
            return;
        }
        toast("点击“运行”即可启动脚本");
    }
}
