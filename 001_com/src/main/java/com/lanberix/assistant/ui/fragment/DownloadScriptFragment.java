/*
 * Shows a grid of hot games fetched through the presenter and, below it, the scripts already saved
 * in the local database. initViews wires pull-to-refresh to initDatas, which asks the presenter
 * for page 1 of eight hot games. The presenter answers through setHotGame, which fills the grid
 * and ends the refresh animation. Each onResume schedules a delayed read of the local download
 * table, so the saved-script section is rebuilt every time the fragment returns to the foreground.
 */
package com.lanberix.assistant.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.lanberix.assistant.LanberixApplication;
import com.lanberix.assistant.adapter.DownloadScriptInfoAdapter;
import com.lanberix.assistant.adapter.HotGameAdapter;
import com.lanberix.assistant.mvp.contract.DownloadScriptContract;
import com.lanberix.assistant.mvp.presenter.DownloadScriptPresenter;
import com.lanberix.assistant.ui.activity.DownloadGameActivity;
import com.lanberix.assistant.ui.activity.DownloadScriptAllActivity;
import com.lanberix.assistant.ui.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drasalia.basecommonlib.adapter.commadapter.MultiItemTypeAdapter;
import com.drasalia.basecommonlib.base.BamenMvpFragment;
import com.drasalia.basecommonlib.bean.DownloadScriptBean;
import com.drasalia.basecommonlib.bean.HotGameBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.ToastTools;

import java.util.List;
import java.util.Map;

/**
 * 下载脚本
 */
public class DownloadScriptFragment extends BamenMvpFragment<DownloadScriptPresenter> implements DownloadScriptContract.View, View.OnClickListener {

    /**
     * Pull-to-refresh container; load-more is turned off in initViews, which matches initDatas
     * only ever requesting page 1.
     */
    private SmartRefreshLayout srl;
    private HotGameAdapter hotGameAdapter;
    private DownloadScriptInfoAdapter scriptInfoAdapter;
    /**
     * Section holding the downloaded-script list; it is hidden whenever the local table has no
     * rows.
     */
    private LinearLayout llDownloadScript;

    @Override
    public int layoutId() {
        return com.lanberix.assistant.R.layout.fragment_script_download;
    }

    @Override
    public void initViews() {
        super.initViews();
        srl = rootView.findViewById(R.id.srl);
        srl.setEnableLoadMore(false);
        // A pull reruns initDatas, so the hot list is replaced rather than appended.
        srl.setOnRefreshListener(refreshLayout -> initDatas());
        RecyclerView rvHostGame = rootView.findViewById(com.lanberix.assistant.R.id.rv_hot_script);
        hotGameAdapter = new HotGameAdapter(getContext());
        rvHostGame.setAdapter(hotGameAdapter);
        hotGameAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                HotGameBean bean= hotGameAdapter.getDatas().get(position);
                // The tapped game's id and name are what the download page receives.
                DownloadGameActivity.jumpDownloadGame(getContext(),bean.getId(),bean.getName());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        llDownloadScript = rootView.findViewById(com.lanberix.assistant.R.id.ll_download_script);
        RecyclerView rvDownloadScript = rootView.findViewById(com.lanberix.assistant.R.id.rv_download);
        scriptInfoAdapter = new DownloadScriptInfoAdapter(getContext(),false);
        rvDownloadScript.setAdapter(scriptInfoAdapter);
        rootView.findViewById(com.lanberix.assistant.R.id.tv_more).setOnClickListener(this);
        rootView.findViewById(com.lanberix.assistant.R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The read is posted on the fragment's view one second after each resume, so it runs on
        // the main thread.
        getView().postDelayed(() -> refreshDownload(),1000);
    }

    /**
     * 刷新已下载的脚本
     */
    private void refreshDownload(){
        // loadAll reads the whole table in one go, here on the main thread because of the posted
        // runnable.
        List<DownloadScriptBean> downloadScript = LanberixApplication.getDaoSession(getContext()).getDownloadScriptBeanDao().
                loadAll();
        // A null or empty result only hides the section; the adapter keeps its previous rows,
        // which are simply not visible.
        if(downloadScript==null||downloadScript.size()==0){
            llDownloadScript.setVisibility(View.GONE);
        }else{
            llDownloadScript.setVisibility(View.VISIBLE);
            scriptInfoAdapter.setDatasAndNotify(downloadScript);
        }
    }

    @Override
    public DownloadScriptPresenter initPresenter() {
        return new DownloadScriptPresenter();
    }

    @Override
    public void initDatas() {
        // Public signing parameters are combined with paging values passed as strings, fixed at
        // page 1 with 8 items.
        Map<String, Object> pp = MD5Util.getPublicParams();
        pp.put("pageNum", "1");
        pp.put("pageSize", "8");
        mPresenter.getHotGame(pp);
    }

    @Override
    public void onClick(View v) {
        // Only the two labels register this listener, so any other id falls through without
        // action.
        switch (v.getId()){
            case com.lanberix.assistant.R.id.tv_more://更多
                startActivity(new Intent(context, DownloadScriptAllActivity.class));
                break;
            case com.lanberix.assistant.R.id.tv_search:
                SearchActivity.jumpSearch(getContext(),1);
                break;
        }
    }

    @Override
    public void setHotGame(DataObject<List<HotGameBean>> dataObject) {
        // Success needs status 1 and non-null content; an empty list still counts as success and
        // clears the grid.
        if (dataObject.getStatus() == 1&&dataObject.getContent()!=null) {
            hotGameAdapter.setDatasAndNotify(dataObject.getContent());
            srl.finishRefresh(true);
        } else {
            ALog.e("请求失败：" + dataObject.getMsg());
            // The server message is shown when present, otherwise the generic network error
            // string.
            ToastTools.showToast(TextUtils.isEmpty(dataObject.getMsg()) ?
                    getString(com.lanberix.assistant.R.string.network_err) : dataObject.getMsg());
            srl.finishRefresh(false);
        }
    }
}
