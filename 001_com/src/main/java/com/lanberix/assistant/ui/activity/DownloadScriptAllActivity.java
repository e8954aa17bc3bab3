/*
 * Lists every game for the script download market in a three-column grid, grouped by the first
 * letter of each name's pinyin. initDatas shows a progress dialog and asks the presenter for all
 * games. setHotGame receives them, tags each game with a section letter in filledData, sorts them
 * with PinyinComparator and rebuilds the grid. The letter side bar scrolls the grid to the first
 * game in the touched section, and the find row opens the search screen.
 */
package com.lanberix.assistant.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.github.promeg.pinyinhelper.Pinyin;
import com.lanberix.assistant.adapter.DownloadScriptAllAdapter;
import com.lanberix.assistant.mvp.contract.DownloadScriptContract;
import com.lanberix.assistant.mvp.presenter.DownloadScriptPresenter;
import com.lanberix.assistant.sandbox.PinyinComparator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.bean.HotGameBean;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.NoDataViewUtils;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.drasalia.basecommonlib.widget.sortrecyclerview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 脚本下载市场：按首字母排序的全部游戏
 */

public class DownloadScriptAllActivity extends BamenMvpActivity<DownloadScriptPresenter> implements DownloadScriptContract.View {
    /**
     * Backing list for the grid. setHotGame clears and refills it, then replaces it with the
     * letter-tagged, sorted copy.
     */
    private List<HotGameBean> sourceDateList = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    private DownloadScriptAllAdapter adapter;
    private RecyclerView mRecyclerView;
    private AlertDialog mProgressDialog;
    private SmartRefreshLayout refreshLayout;
    private GridLayoutManager manager;

    @Override
    public int layoutId() {
        return com.lanberix.assistant.R.layout.activity_download_script_all;
    }

    @Override
    public void initViews() {
        super.initViews();

        refreshLayout = findViewById(R.id.refreshLayout);
        SideBar sideBar = findViewById(com.lanberix.assistant.R.id.apps_sideBar);
        TextView dialog = findViewById(com.lanberix.assistant.R.id.apps_dialog);
        sideBar.setTextView(dialog);
        findViewById(com.lanberix.assistant.R.id.btn_retry).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(layout -> initDatas());
        refreshLayout.setEnableLoadMore(false);


        BaseActionBar baseActionBar = findViewById(com.torvenix.shahe.R.id.action_bar);
        baseActionBar.setActionBarBackgroundColor("#ffffff");
        baseActionBar.setBackBtnResource(com.lanberix.assistant.R.drawable.back_black);
        baseActionBar.setMiddleTitle(com.lanberix.assistant.R.string.script_download_market, "#000000");
        baseActionBar.getBackBtn().setOnClickListener(v -> DownloadScriptAllActivity.this.finish());


        // The listener reads adapter and manager at touch time, so it always uses the objects
        // rebuilt by the latest initListView call.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            // getPositionForSection returns -1 when no game is filed under that letter, and the
            // grid then stays where it is. Otherwise the first match is scrolled to the top with
            // no offset.
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        });
        findViewById(com.lanberix.assistant.R.id.ll_find).setOnClickListener(this);

        pinyinComparator = new PinyinComparator();
        mRecyclerView = findViewById(com.lanberix.assistant.R.id.apps_recyclerview);
        initListView(sourceDateList);
    }

    @Override
    public DownloadScriptPresenter initPresenter() {
        return new DownloadScriptPresenter();
    }

    private void initListView(List<HotGameBean> data) {
        // A new layout manager and adapter are made on every call: once with the empty list at
        // start-up, and again after each successful load.
        manager = new GridLayoutManager(DownloadScriptAllActivity.this, 3);
        mRecyclerView.setLayoutManager(manager);
        adapter = new DownloadScriptAllAdapter(data);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Assigns each game its section letter and returns a new list holding the same objects. The
     * input is first sorted in place by HotGameBean's own ordering.
     */
    private List<HotGameBean> filledData(List<HotGameBean> date) {
        List<HotGameBean> mSortList = new ArrayList<>();
        Collections.sort(date);
        for (int i = 0; i < date.size(); i++) {
            HotGameBean sortModel = date.get(i);
            try {
                // The name's pinyin is joined with "/" and its first character is upper-cased. A
                // name such as "apex" gives "A", while one starting with a digit, such as "3D",
                // gives "3" and is filed under #. A blank pinyin makes substring throw, and the
                // catch also files that game under #.
                String pinyin = Pinyin.toPinyin(date.get(i).getName(), "/").trim();
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetters(sortString.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
            } catch (Exception e) {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    public void initDatas() {
        // The dialog is dismissed in setHotGame, on both success and failure answers.
        showProgressDialog("加载中");
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("queryAll", "1");
        mPresenter.getHotGame(params);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.lanberix.assistant.R.id.btn_retry) {
            initDatas();
        } else if (v.getId() == com.lanberix.assistant.R.id.ll_find) {
            SearchActivity.jumpSearch(context, 0);
        }
    }

    @Override
    protected void showProgressDialog(String msg) {
        // The dialog is built once and kept until dismissProgressDialog clears it, so msg only
        // takes effect when a new dialog is created.
        if (mProgressDialog == null) {
            mProgressDialog = BMDialogUtils.createProgressDialog(this, msg).create();
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Showing a dialog on a finishing activity can fail, so the show is skipped in that case.
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    protected void dismissProgressDialog() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void setHotGame(DataObject<List<HotGameBean>> listDataObject) {
        // On success the list is replaced and regrouped. On any other status the previous list
        // stays, and it only decides whether the no-data view shows.
        if (listDataObject.getStatus() == 1) {
            sourceDateList.clear();
            sourceDateList.addAll(listDataObject.getContent());
            for (HotGameBean game : sourceDateList) {
                game.setName(game.getName());
            }

            ALog.i("TAG", "getDatas: sourceDateList.size =" + sourceDateList.size());

            if (!sourceDateList.isEmpty()) {
                ALog.i("TAG", "getDatas: sourceDateList.getMainName =" + sourceDateList.get(0).getName());
            }

            // 根据a-z进行排序源数据
            sourceDateList = filledData(sourceDateList);
            // filledData returned a new list, so after the pinyin sort the grid is rebuilt around
            // it rather than reusing the adapter built on the old list.
            Collections.sort(sourceDateList, pinyinComparator);
            ALog.i("TAG", "getDatas: sourceDateList.size根据a-z进行排序源数据 =" + sourceDateList.size());

            NoDataViewUtils.showData(sourceDateList, findViewById(com.lanberix.assistant.R.id.ll_nodata), mRecyclerView);
            initListView(sourceDateList);
        } else {
            NoDataViewUtils.showData(sourceDateList, findViewById(com.lanberix.assistant.R.id.ll_nodata), mRecyclerView);
        }
        // Both paths end the pull-to-refresh and close the loading dialog.
        refreshLayout.finishRefresh();
        dismissProgressDialog();
    }
}
