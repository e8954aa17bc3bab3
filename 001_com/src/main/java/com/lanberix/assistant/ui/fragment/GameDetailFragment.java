package com.lanberix.assistant.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.sandbox.data.AppInfo;
import com.drasalia.basecommonlib.base.BamenMvpFragment;
import com.drasalia.basecommonlib.base.BamenPresenter;
import com.drasalia.basecommonlib.bean.AppInfoBean;
import com.drasalia.basecommonlib.bean.GameInfoBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.MD5Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 游戏详情页：简介和标签；本机未安装游戏时显示下载区
 */
public class GameDetailFragment extends BamenMvpFragment<BamenPresenter> {

    public interface OnCallback {
        void addTag(List<GameInfoBean.TagsBean> data);
    }

    private OnCallback listener;
    private AppInfoBean appinfoBean;
    private List<AppInfo> localGame = new ArrayList<>();
    private TextView tvIntroduce;
    private View llDownload;

    public void setListener(OnCallback listener) {
        this.listener = listener;
    }

    public void setAppinfoBean(AppInfoBean appinfoBean) {
        this.appinfoBean = appinfoBean;
    }

    public void setLocalGame(List<AppInfo> list) {
        this.localGame = list == null ? new ArrayList<>() : list;
    }

    public void hideDownloadLayout() {
        if (llDownload != null) {
            llDownload.setVisibility(View.GONE);
        }
    }

    /**
     * 本机没有该游戏且有下载地址时显示下载区
     */
    public void showHideDownloadLayout() {
        if (llDownload != null) {
            boolean show = localGame.isEmpty() && appinfoBean != null && !TextUtils.isEmpty(appinfoBean.getDownloadLink());
            llDownload.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    public BamenPresenter initPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvIntroduce = rootView.findViewById(R.id.tv_introduce);
        llDownload = rootView.findViewById(R.id.ll_download);
    }

    @Override
    public void initDatas() {
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("gameId", getArguments() == null ? 0 : getArguments().getLong("gameId"));
        BmRequestClient.getInstance().getUserApi().getGameDetail(params)
                .compose(RxScheduler.FlowableIoOnMain())
                .as(bindAutoDispose())
                .subscribe(this::setGameDetail, this::onError);
    }

    private void setGameDetail(DataObject<GameInfoBean> data) {
        if (data.getStatus() != 1 || data.getContent() == null) {
            toast(TextUtils.isEmpty(data.getMsg()) ? getString(R.string.network_err) : data.getMsg());
            return;
        }
        tvIntroduce.setText(data.getContent().getIntroduce());
        if (listener != null && data.getContent().getTags() != null) {
            listener.addTag(data.getContent().getTags());
        }
    }
}
