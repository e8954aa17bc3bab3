/*
 * Shows one game's details and its downloadable scripts, and lets the user launch the game or
 * download it. The game id and title arrive as intent extras from jumpDownloadGame. initDatas
 * sends the id to the presenter, and its answer in setGameScript fills the header, the script list
 * and the download button. Download work is handed off as DownloadEvent posts on the EventBus, and
 * progress comes back through httpDownListener, which redraws the progress bar, percentage and
 * button. When the screen is destroyed it posts one more event for the same link and detaches the
 * adapter's download listener.
 */
package com.lanberix.assistant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.adapter.DownloadScriptInfoAdapter;
import com.lanberix.assistant.mvp.contract.DownloadGameContract;
import com.lanberix.assistant.mvp.presenter.DownloadGamePresenter;
import com.torvenix.shahe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.bean.DownloadScriptBean;
import com.drasalia.basecommonlib.bean.HotGameInfoBean;
import com.drasalia.basecommonlib.dialog.NetHintDialog;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.event.DownloadEvent;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.BmNetWorkUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.OkHttpDownUtil;
import com.drasalia.basecommonlib.utils.ToastTools;
import com.drasalia.basecommonlib.widget.BaseActionBar;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载游戏：
 */
public class DownloadGameActivity extends BamenMvpActivity<DownloadGamePresenter> implements DownloadGameContract.View {
    /**
     * Read from the intent in initViews; it defaults to 0 when the extra is missing.
     */
    private int gameId;
    ProgressBar pbLoading;
    TextView tvProgress;
    TextView tvButton;
    private TextView tvNotData;
    private ImageView ivGameIcon;
    private TextView tvGameName;
    private TextView tvGameInfo;
    private RelativeLayout rlDownload;
    private RecyclerView rvScript;
    private SmartRefreshLayout srl;

    private int pageNum = 1;
    private DownloadScriptInfoAdapter adapter;
    /**
     * Set only by a successful setGameScript. onClick and onDestroy read its package name and
     * download link.
     */
    private HotGameInfoBean gameInfoBean;

    @Override
    public int layoutId() {
        return com.lanberix.assistant.R.layout.activity_download_game;
    }

    @Override
    public DownloadGamePresenter initPresenter() {
        return new DownloadGamePresenter();
    }

    public static void jumpDownloadGame(Context context, int gameId, String gameName) {
        Intent intent = new Intent(context, DownloadGameActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }


    @Override
    public void initViews() {
        super.initViews();

        Intent intent = getIntent();
        gameId = intent.getIntExtra("gameId", 0);
        String gameName = intent.getStringExtra("gameName");
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(com.lanberix.assistant.R.drawable.back_black);
        actionBar.setMiddleTitle(gameName, "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> DownloadGameActivity.this.finish());

        pbLoading = findViewById(R.id.pb_loading);
        tvProgress = findViewById(com.zalrezo.gundam.R.id.tv_progress);
        tvButton = findViewById(com.zalrezo.gundam.R.id.tv_button);

        tvNotData = findViewById(com.zalrezo.gundam.R.id.tv_not_data);
        ivGameIcon = findViewById(com.zalrezo.gundam.R.id.iv_game_icon);
        tvGameName = findViewById(com.zalrezo.gundam.R.id.tv_game_name);
        tvGameInfo = findViewById(com.zalrezo.gundam.R.id.tv_game_info);

        rlDownload = findViewById(R.id.rl_download);
        rvScript = findViewById(com.zalrezo.gundam.R.id.rv_script);
        adapter = new DownloadScriptInfoAdapter(this, true);
        rvScript.setAdapter(adapter);
        srl = findViewById(com.zalrezo.gundam.R.id.srl);
        srl.setEnableLoadMore(false);
        // Pull-to-refresh re-runs initDatas and load-more is off, so each refresh reloads the
        // whole game entry.
        srl.setOnRefreshListener(refreshLayout -> initDatas());

        findViewById(R.id.rl_download).setOnClickListener(this);
        findViewById(com.zalrezo.gundam.R.id.ll_service).setOnClickListener(this);
    }

    @Override
    public void initDatas() {
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("gameId", gameId);
        mPresenter.getGameScript(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_download) {
            try {
                // getPackageInfo throws when the package is not installed. An installed game is
                // therefore opened directly, and the catch block takes the download path.
                PackageInfo packageInfo = getPackageManager().getPackageInfo(gameInfoBean.getPackageName(), 0);
                AppUtils.openApp(this, packageInfo.packageName);
            } catch (Exception e) {
                // The download starts at once when the user has already allowed downloads off
                // Wi-Fi, or when the device is not on mobile data. Otherwise a NetHintDialog asks
                // first, and confirming sets the shared BmConstant.isNotWifiDownload flag so later
                // taps skip the dialog.
                if (BmConstant.isNotWifiDownload || !BmNetWorkUtils.isMobileData()) {
                    EventBus.getDefault().post(new DownloadEvent(gameInfoBean.getDownloadLink(), 1));
                } else {
                    NetHintDialog netHintDialog = new NetHintDialog();
                    netHintDialog.setOnClickListener(v1 -> {
                        BmConstant.isNotWifiDownload = true;
                        EventBus.getDefault().post(new DownloadEvent(gameInfoBean.getDownloadLink(), 1));
                        netHintDialog.dismissAllowingStateLoss();
                    });
                    netHintDialog.show(getSupportFragmentManager(), "netHint");
                }
            }
        } else if (id == com.zalrezo.gundam.R.id.ll_service) {
            AppUtils.jumpQQServer(this);
        }
    }

    @Override
    public void setGameScript(DataObject<HotGameInfoBean> dataObject) {
        if (dataObject.getStatus() == 1 && dataObject.getContent() != null) {
            gameInfoBean = dataObject.getContent();
            BmGlideUtils.displayImage(context, gameInfoBean.getIcon(), ivGameIcon);
            tvGameName.setText(gameInfoBean.getName());
            // The size text is parsed once and reused for both the info text and the download
            // event. For example, "2048" gives 2048, while an empty or non-numeric value gives -1
            // and leaves the size line blank.
            long downloadSize = parseDownloadSize(gameInfoBean.getDownloadSize());
            tvGameInfo.setText("脚本" + gameInfoBean.getScriptNum() + "\n" + (downloadSize < 0 ? "" : AppUtils.formetFileSize(downloadSize)));

            // The download row stays hidden unless a package name is present, because that name is
            // what tells an installed game from one that is not installed.
            rlDownload.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(gameInfoBean.getPackageName())) {
                rlDownload.setVisibility(View.VISIBLE);
                try {
                    getPackageManager().getPackageInfo(gameInfoBean.getPackageName(), 0);
                    tvButton.setText("启动");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    tvButton.setText("下载游戏");
                    // For a game that is not installed, this event carries httpDownListener and
                    // the size as an int. A size below 0 or above Integer.MAX_VALUE is sent as 0,
                    // so 5000000000 becomes 0, while 3145728 passes through unchanged.
                    EventBus.getDefault().post(new DownloadEvent(gameInfoBean.getDownloadLink(), 0, httpDownListener, downloadSize < 0 || downloadSize > Integer.MAX_VALUE ? 0 : (int) downloadSize));
                }
            }


            List<DownloadScriptBean> list = gameInfoBean.getScriptDownloads();
            if (list != null && list.size() > 0) {
                tvNotData.setVisibility(View.GONE);
                rvScript.setVisibility(View.VISIBLE);
                // pageNum is never changed in this class, so each response replaces the script
                // list instead of appending to it.
                if (pageNum == 1) {
                    adapter.setDatasAndNotify(list);
                } else {
                    adapter.addDataAnyNotify(list);
                }
            } else {
                tvNotData.setVisibility(View.VISIBLE);
                rvScript.setVisibility(View.GONE);
            }
            closeRefresh(true);
        } else {
            closeRefresh(false);
        }
    }

    /**
     * Progress callbacks for the download event posted from setGameScript. They swap the button
     * for the progress bar while loading, and switch back to the button on success or error.
     */
    private final OkHttpDownUtil.HttpDownListener httpDownListener = new OkHttpDownUtil.HttpDownListener() {
        @Override
        public void onLoading(String url, int id, long total, long current) {
            // A whole-number percentage, guarded against a zero total. For example, current 750 of
            // total 3000 gives 75000 / 3000 = 25.
            int percentage = total > 0 ? (int) (current * 100 / total) : 0;
            pbLoading.setProgress(percentage);
            pbLoading.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
            tvButton.setVisibility(View.GONE);
            tvProgress.setText(percentage + "%");
        }

        @Override
        public void onSuccess(String url, int id, long fileLength, String saveFilePath) {
            pbLoading.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
            tvButton.setVisibility(View.VISIBLE);

            tvButton.setText("启动");
            tvButton.setBackgroundResource(com.lanberix.assistant.R.drawable.bg_launch_game);
        }

        @Override
        public void onError(String url, int id, long total, Exception errorMsg) {
            // On error the exception message is toasted, and the button is restored with the
            // download text and background so the user can try again.
            ToastTools.showToast(errorMsg.getMessage());
            pbLoading.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
            tvButton.setVisibility(View.VISIBLE);

            tvButton.setText("立即下载");
            tvButton.setBackgroundResource(com.lanberix.assistant.R.drawable.bg_download_game);
        }

        @Override
        public void onCancelled(String url, int generatedTaskId) {

        }
    };

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        closeRefresh(false);
    }

    /**
     * Ends both the refresh and the load-more states with the same success flag, so neither
     * spinner is left running.
     */
    private void closeRefresh(boolean isSuccess) {
        srl.finishRefresh(isSuccess);
        srl.finishLoadMore(isSuccess);
    }

    /**
     * Returns the download size, or -1 when the text is empty or not a valid number.
     */
    private long parseDownloadSize(String size) {
        if (TextUtils.isEmpty(size)) {
            return -1;
        }
        try {
            return Long.parseLong(size);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If game details were loaded with a link, one more DownloadEvent with code 2 is posted
        // for that link when the screen goes away.
        if (gameInfoBean != null && !TextUtils.isEmpty(gameInfoBean.getDownloadLink())) {
            EventBus.getDefault().post(new DownloadEvent(gameInfoBean.getDownloadLink(), 2));
        }
        if (adapter != null) {
            // Lets the adapter created in initViews drop its download listener as the activity is
            // destroyed.
            adapter.removeDownloadListener();
        }
    }
}
