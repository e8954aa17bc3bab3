/*
 * Shows a searchable grid of scripts grouped by first letter, plus a panel of past searches.
 * initViews wires the views, then asks the presenter for the full list. setAllScript stores that
 * list in sourceDateList, tags each item with its first pinyin letter, sorts it and rebuilds the
 * grid adapter. A search filters the stored list locally and records the query in history. If the
 * list has not arrived yet, a search only requests it and sets isNotDataSearchLoad, so
 * initListView applies the filter when the data comes back.
 */
package com.zaldetec.kaifaban.guagua.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanberix.assistant.sandbox.PinyinComparator;
import com.lanberix.developerlibrary.adapter.SearchRecordAdapter;
import com.tendcloud.tenddata.TCAgent;
import com.zaldetec.kaifaban.guagua.adapter.ScriptMarkitAdapter;
import com.zaldetec.kaifaban.guagua.mvp.contract.ScriptSearchContract;
import com.zaldetec.kaifaban.guagua.mvp.presenter.ScriptSearchPresenter;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.drasalia.basecommonlib.dialog.BmCommonDialog;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.event.ShaheAutoInstallAndRunEvent;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.CheckVersionUtil;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.NoDataViewUtils;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.basecommonlib.widget.sortrecyclerview.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:脚本市场
 */
public class ScriptSearchActivity extends BamenMvpActivity<ScriptSearchPresenter> implements ScriptSearchContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Empty-state view; NoDataViewUtils shows either this or the grid.
     */
    private View llNoData;

    /**
     * History panel: hidden while results are shown, and shown again when the input is cleared.
     */
    private LinearLayout ll_search;
    private RelativeLayout rl_record_head;
    /**
     * Built with the key "gameList", which is the same key search() and the clear dialog pass to
     * SPUtils.
     */
    private SearchRecordAdapter recordAdapter;
    private TextView tvNotHint;
    private RecyclerView mRecyclerView;
    private ClearEditText mClearEditText;
    private AlertDialog mProgressDialog;
    private PinyinComparator pinyinComparator;//自己定义的排序规则类
    /**
     * Full fetched list that every filter starts from; setAllScript replaces it with the list
     * filledData returns.
     */
    private List<AppItemBean> sourceDateList = new ArrayList<>();
    //无数据下的搜索加载
    private boolean isNotDataSearchLoad = false;
    private ScriptMarkitAdapter adapter;

    /**
     * setData must run before getDatas, because the response path reaches initListView, which uses
     * the comparator and views set up in setData.
     */
    @Override
    public void initViews() {
        super.initViews();
        setData();
        getDatas();
    }

    @Override
    public boolean initEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_script_search;
    }

    /**
     * 跳转到求脚本搜索页面
     */
    public static void jumpScriptSearch(Context activity) {
        activity.startActivity(new Intent(activity, ScriptSearchActivity.class));
    }

    private void setData() {
        tvNotHint = findViewById(R.id.tv_not_hint);
        tvNotHint.setText("未搜索相关内容，点击求脚本吧");
        Button btn = findViewById(R.id.btn_retry);
        btn.setText("求脚本");
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(this);
        llNoData = findViewById(R.id.ll_nodata);
        ll_search = findViewById(R.id.ll_search);
        rl_record_head = findViewById(R.id.rl_record_head);
        RecyclerView rv_record = findViewById(R.id.rv_record);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        rv_record.setLayoutManager(flexboxLayoutManager);
        recordAdapter = new SearchRecordAdapter("gameList");
        recordAdapter.setItemClick(text -> {
            mClearEditText.setText(text);
            ll_search.setVisibility(View.GONE);
            search();
        });//客户点击记录在查询
        rv_record.setAdapter(recordAdapter);
        // The history header only appears when at least one stored query exists.
        if (recordAdapter.getItemCount() == 0) {
            rl_record_head.setVisibility(View.GONE);
        } else {
            rl_record_head.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btn_retry).setOnClickListener(this);
        findViewById(com.torvenix.shahe.R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.iv_record_delete).setOnClickListener(this);
        // 根据a-z进行排序
        pinyinComparator = new PinyinComparator();
        mRecyclerView = findViewById(R.id.apps_recyclerview);
        Collections.sort(filledData(sourceDateList), pinyinComparator);//得到排序之后的数据
        // Builds the grid over the still-empty list; the flag is false here, so nothing is
        // filtered yet.
        initListView();

        // initListView above runs before this assignment, which works only because
        // isNotDataSearchLoad is still false and mClearEditText is not read there.
        mClearEditText = findViewById(R.id.apps_search_edit);
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框清空时重新显示搜索记录
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    if (recordAdapter.getItemCount() > 0) {
                        rl_record_head.setVisibility(View.VISIBLE);
                    }
                    ll_search.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initListView() {
        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);//创建布局管理
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ScriptMarkitAdapter(this, sourceDateList, null, false);
        mRecyclerView.setAdapter(adapter);
        // The flag is consumed once, so the pending search runs against the list that just arrived
        // and is not repeated on later loads.
        if (isNotDataSearchLoad) {
            isNotDataSearchLoad = false;
            filterData(mClearEditText.getText().toString());
            ll_search.setVisibility(View.GONE);
        }
    }

    /**
     * 为RecyclerView填充数据
     */
    private List<AppItemBean> filledData(List<AppItemBean> list) {
        List<AppItemBean> mSortList = new ArrayList<>();
        Collections.sort(list);//给一个序列排序
        for (int i = 0; i < list.size(); i++) {
            AppItemBean instanceBean = list.get(i);
            try {
                // 汉字转换成拼音
                String pinyin = Pinyin.toPinyin(list.get(i).getMainName().toString(), "/").trim().substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (pinyin.matches("[A-Z]")) {
                    instanceBean.setLetters(pinyin.toUpperCase());//用于界面上的赋值。就是首字母展示的东西。转大写
                } else {
                    instanceBean.setLetters("#");
                }
            } catch (Exception e) {
                instanceBean.setLetters("#");
            }
            mSortList.add(instanceBean);
        }
        return mSortList;
    }

    /**
     * An empty filter uses sourceDateList itself, so the sort below reorders the source list in
     * place.
     */
    private void filterData(String filterStr) {
        List<AppItemBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (AppItemBean sortModel : sourceDateList) {
                if (sortModel.getMainName() == null) {
                    continue;
                }
                String mainName = sortModel.getMainName().toString();
                // An item matches if its name contains the text, or if its pinyin, joined with
                // "/", starts with the text as typed, in lower case or in upper case. For example,
                // "wa" matches pinyin "WANG/ZHE" through the lower-case check, but "wz" does not,
                // because the check is a prefix test on the whole joined string.
                if (mainName.contains(filterStr) || Pinyin.toPinyin(mainName, "/").startsWith(filterStr)
                        || Pinyin.toPinyin(mainName, "/").toLowerCase().startsWith(filterStr)
                        || Pinyin.toPinyin(mainName, "/").toUpperCase().startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // An empty result shows the empty-state view; otherwise the visibility decision is based
        // on the full source list.
        if (filterDateList.isEmpty()) {
            NoDataViewUtils.showNoData(llNoData, mRecyclerView);
        } else {
            NoDataViewUtils.showData(sourceDateList, llNoData, mRecyclerView);
        }
        adapter.updateList(filterDateList);
    }

    @SuppressLint("CheckResult")
    private void getDatas() {
        Map<String, Object> publicParams = MD5Util.getPublicParams();
        mPresenter.getAllScript(publicParams);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        NoDataViewUtils.showNoData(llNoData, mRecyclerView);
        ll_search.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Runs on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shaheAutoInstallAndRunEvent(ShaheAutoInstallAndRunEvent event) {
        finish();
        ALog.i("tagLewan", "脚本市场页面自动退出回到mainActivity");
    }

    @Override
    public ScriptSearchPresenter initPresenter() {
        return new ScriptSearchPresenter();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.torvenix.shahe.R.id.iv_back) {
            // Each analytics event uses getClassName() as its label.
            TCAgent.onEvent(this, getClassName(), "返回按钮被点击");
            finish();
        } else if (id == R.id.tv_search) {
            search();
            TCAgent.onEvent(this, getClassName(), "查询按钮被点击");
        } else if (id == R.id.btn_retry) {
            TCAgent.onEvent(this, getClassName(), "无数据点击去求脚本被点击");
            ARouter.getInstance().build("/developer/MakeWishActivity").navigation();
        } else if (id == R.id.iv_record_delete) {
            BmCommonDialog dialogTwoBtn = BMDialogUtils.getDialogTwoBtn(this, "是否清空历史记录？", "取消", "确定", (dialog, which) -> {
                // History is cleared only when the callback reports which == 3; any other value
                // leaves the stored queries and the header as they are.
                if (which == 3) {
                    SPUtils.deleteRecording("gameList");
                    recordAdapter.changeData();
                    rl_record_head.setVisibility(View.GONE);
                }
            });
            dialogTwoBtn.show();
        }
    }

    public String getClassName() {
        // Prefixes the installed version name, so the analytics labels vary with the app version.
        return CheckVersionUtil.getAppVersionName(this) + "脚本市场查询页";
    }

    private void search() {
        // Trimmed text is used; whitespace-only input counts as empty and is rejected with a toast
        // before any request or history change.
        final String requestGame = mClearEditText.getText().toString().trim();
        if (TextUtils.isEmpty(requestGame)) {
            toast("搜索游戏不能为空");
            return;
        }
        AppUtils.hideSoftKeyboard(this);
        // 数据尚未加载时先请求数据，返回后再过滤
        if (sourceDateList.size() == 0) {
            // On this path the query is neither reported through addSearch nor saved to history;
            // the later filter reads the untrimmed field text.
            isNotDataSearchLoad = true;
            getDatas();
        } else {
            // The query is reported to the server and saved to history, then the history view is
            // refreshed and the local list is filtered.
            Map<String, Object> publicParams = MD5Util.getPublicParams();
            publicParams.put("content", requestGame);
            mPresenter.addSearch(publicParams);
            ll_search.setVisibility(View.GONE);
            SPUtils.addRecoding(requestGame, "gameList");
            recordAdapter.changeData();
            filterData(requestGame);
        }
    }

    @Override
    protected void showProgressDialog(String msg) {
        // The dialog is created once and reused until it is dismissed, so the message only takes
        // effect when the dialog is first created.
        if (mProgressDialog == null) {
            mProgressDialog = BMDialogUtils.createProgressDialog(this, msg).create();
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Skips showing while the activity is finishing.
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the reference makes the next showProgressDialog build a fresh dialog with
            // its new message.
            mProgressDialog = null;
        }
    }

    @Override
    public void setAllScript(DataObject<List<AppItemBean>> item) {
        // Replaces the previous contents instead of appending, so reloads do not duplicate items.
        sourceDateList.clear();
        sourceDateList.addAll(item.getContent());
        for (AppItemBean appItemBean : sourceDateList) {
            // Copies name into mainName, because letter tagging and filtering read only mainName.
            appItemBean.setMainName(appItemBean.getName());
        }
        Log.i("TAG", "getDatas: sourceDateList.size =" + sourceDateList.size());
        if (!sourceDateList.isEmpty()) {
            Log.i("TAG", "getDatas: sourceDateList.getMainName =" + sourceDateList.get(0).getMainName());
        }
        // filledData first sorts by natural order; the comparator sort that follows sets the final
        // a-z order.
        sourceDateList = filledData(sourceDateList);
        Collections.sort(sourceDateList, pinyinComparator);//根据a-z进行排序源数据
        Log.i("TAG", "getDatas: sourceDateList.size根据a-z进行排序源数据 =" + sourceDateList.size());
        NoDataViewUtils.showData(sourceDateList, llNoData, mRecyclerView);
        // Rebuilds the adapter over the new list and applies any search that was waiting for data.
        initListView();
    }

}
