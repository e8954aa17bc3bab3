/*
 * Shows a three-column grid of apps that have scripts, with an A–Z side index, a filter popup and
 * pull-to-refresh. getDatas fetches the list, and filledData gives each item an index letter from
 * the pinyin of its name. The list is then sorted, and filterOtherData splits it into wool,
 * no-script and script lists. handData pads each of those lists so every letter group starts a new
 * row. initListView rebuilds the manager and adapter for the list on screen: the script list after
 * each load, or the one picked in the popup.
 */
package com.zaldetec.kaifaban.guagua.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.github.promeg.pinyinhelper.Pinyin;
import com.lanberix.assistant.sandbox.PinyinComparator;
import com.lanberix.assistant.ui.activity.MyScriptActivity;
import com.lanberix.assistant.ui.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaldetec.kaifaban.guagua.adapter.ScriptMarkitNewAdapter;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.base.BaseActivity;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.event.ShaheAutoInstallAndRunEvent;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.NoDataViewUtils;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.drasalia.basecommonlib.widget.sortrecyclerview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;

/**
 * 说明：脚本市场页面
 */
@Route(path = "/app/ScriptMarketActivity")
public class ScriptMarketActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Replaced on every initListView call, so the side index always scrolls the grid currently
     * shown.
     */
    private RecyclerView mRecyclerView;
    private GridLayoutManager manager;

    /**
     * All fetched apps, sorted and lettered but never padded. The other three lists are built from
     * it and hold the same item objects.
     */
    private List<AppItemBean> sourceDateList = new ArrayList<>();
    private List<AppItemBean> noScriptList = new ArrayList<>();
    private List<AppItemBean> scriptList = new ArrayList<>();
    /**
     * Items with column type 1. They also appear in scriptList or noScriptList, because the two
     * checks in filterOtherData are independent.
     */
    private List<AppItemBean> woolList = new ArrayList<>();

    private ScriptMarkitNewAdapter adapter;
    private PinyinComparator pinyinComparator;
    private SmartRefreshLayout refreshLayout;
    /**
     * Progress dialog used by the overrides at the end of the class; it is null whenever no dialog
     * is showing.
     */
    private AlertDialog mProgressDialog;

    private ImageView ivFilter;

    private PopupWindow popupWindow;

    private Disposable mDisposable;

    @Override
    public int layoutId() {
        return R.layout.activity_script_market;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so the auto-install event can close this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        setData();
        getDatas();
    }

    private void setData() {
        refreshLayout = findViewById(R.id.refreshLayout);

        SideBar indexBar = (SideBar) findViewById(R.id.apps_sideBar);
        TextView tvSideBarHint = (TextView) findViewById(R.id.apps_dialog);
        indexBar.setTextView(tvSideBarHint);

        findViewById(R.id.btn_retry).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(refreshLayout -> getDatas());
        BaseActionBar actionBar = findViewById(com.torvenix.shahe.R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(com.torvenix.shahe.R.drawable.back_black);
        actionBar.setRightTitle(com.torvenix.shahe.R.string.my_script, "#505050");
        actionBar.getRightTitle().setOnClickListener(v -> {
            if (SPUtils.isLogin()) {
                startActivity(new Intent(activity, MyScriptActivity.class));
            } else {
                ARouter.getInstance().build("/user/LoginActivity").navigation();
            }
        });
        actionBar.setMiddleTitle(com.torvenix.shahe.R.string.script_market, "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        // Tapping a letter puts the first item of that section at the top of the grid. When the
        // adapter returns -1 for a letter, nothing scrolls.
        indexBar.setOnTouchingLetterChangedListener(letter -> {
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        });

        ivFilter = findViewById(R.id.iv_filter);
        ivFilter.setOnClickListener(this);
        findViewById(R.id.ll_find).setOnClickListener(this);

        pinyinComparator = new PinyinComparator();
        mRecyclerView = (RecyclerView) findViewById(R.id.apps_recyclerview);
        // Starts with the still-empty source list, so the grid has an adapter before the first
        // response arrives.
        initListView(sourceDateList);
    }

    private void initListView(List<AppItemBean> list) {
        // Each call creates a new manager and adapter. The 3 columns here are the row width that
        // handData's padding assumes.
        manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ScriptMarkitNewAdapter(this, list, null);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns the same item objects in a new list, after sorting the input in place by
     * AppItemBean's natural order.
     */
    private List<AppItemBean> filledData(List<AppItemBean> list) {
        List<AppItemBean> filterDateList = new ArrayList<>();
        // 进行AZ排序。
        Collections.sort(list);

        for (int i = 0; i < list.size(); i++) {
            AppItemBean sortModel = list.get(i);

            try {

                String py = Pinyin.toPinyin(list.get(i).getMainName().toString(), "/");
                // Uses the first character of the pinyin string. A name starting with "a" gets
                // "A"; a name starting with a digit fails the A–Z match below and gets "#".
                String letter = py.trim().substring(0, 1);
                // 其中正则判断是否为字母
                String upperCase = letter.toUpperCase();
                // 设置汉字首字母并大写
                if (upperCase.matches("[A-Z]")) {
                    sortModel.setLetters(upperCase.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
            } catch (Exception e) {
                // Any failure puts the item under "#". Examples are a null name, or an empty
                // pinyin string from which substring cannot take one character.
                sortModel.setLetters("#");
            }
            filterDateList.add(sortModel);
        }
        return filterDateList;
    }

    @SuppressLint("CheckResult")
    private void getDatas() {
        showProgressDialog("请稍等");
        // The request is composed with RxScheduler.FlowableIoOnMain before subscribing. The
        // disposable is kept so onDestroy can cancel it.
        mDisposable = BmRequestClient.getInstance()
                .getUserApi()
                .getAllScript(6, BmConstant.PRODUCT_ID, AppUtils.getTjId(), "android")
                .compose(RxScheduler.FlowableIoOnMain()).subscribe(source -> {
            sourceDateList.clear();
            sourceDateList.addAll(source.getContent());
            // mainName is copied from name before filledData runs, because filledData reads
            // mainName to pick the letter.
            for (AppItemBean appItemBean : sourceDateList) {
                appItemBean.setMainName(appItemBean.getName());
            }
            ALog.i("TAG", "getDatas: sourceDateList.size =" + sourceDateList.size());
            if (!sourceDateList.isEmpty())
                ALog.i("TAG", "getDatas: sourceDateList.getMainName =" + sourceDateList.get(0).getMainName());

            // filledData assigns the letters, then the pinyin comparator sets the final order.
            // handData expects items with the same letter to sit next to each other in that order.
            sourceDateList = filledData(sourceDateList);
            Collections.sort(sourceDateList, pinyinComparator);

            filterOtherData(sourceDateList);
            ALog.i("TAG", "getDatas: sourceDateList.size根据a-z进行排序源数据 =" + sourceDateList.size());
            // The empty-data view is chosen from the full list, while the grid then shows only
            // apps that have scripts.
            NoDataViewUtils.showData(sourceDateList, findViewById(R.id.ll_nodata), mRecyclerView);
            initListView(scriptList);
            refreshLayout.finishRefresh();
            dismissProgressDialog();
        }, throwable -> {
            throwable.printStackTrace();
            // On error the list from the last successful load stays, and the empty view is chosen
            // from it.
            NoDataViewUtils.showData(sourceDateList, findViewById(R.id.ll_nodata), mRecyclerView);
            refreshLayout.finishRefresh();
            dismissProgressDialog();
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Clears and rebuilds the three filtered lists in dateList's order, then pads each one.
     * dateList itself is left unpadded.
     */
    public void filterOtherData(List<AppItemBean> dateList) {
        woolList.clear();
        noScriptList.clear();
        scriptList.clear();
        for (int i = 0; i < dateList.size(); i++) {
            AppItemBean bean = dateList.get(i);
            if (bean.getColumnType() == 1) {
                woolList.add(bean);
            }
            // scriptNum 0 goes to noScriptList and any other value to scriptList, so each item
            // lands in exactly one of the two.
            if (bean.getScriptNum() == 0) {
                noScriptList.add(bean);
            } else {
                scriptList.add(bean);
            }
        }
        handData(woolList);
        handData(noScriptList);
        handData(scriptList);
    }

    /**
     * Runs on the main thread when a ShaheAutoInstallAndRunEvent is posted, and closes the market.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shaheAutoInstallAndRunEvent(ShaheAutoInstallAndRunEvent event) {
        finish();
        ALog.i("tagLewan", "脚本市场页面自动退出回到mainActivity");
    }

    @Override
    protected void onDestroy() {
        // The subscriber is unregistered before super.onDestroy, and the request is disposed so
        // its callbacks do not touch views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retry) {
            getDatas();
        } else if (v.getId() == R.id.iv_filter) {
            // The popup is built on first use and reused afterwards. Its four entries route back
            // into this onClick.
            if (popupWindow == null) {
                View popupView = LayoutInflater.from(context).inflate(com.torvenix.shahe.R.layout.pop_filter, null);
                ((TextView) popupView.findViewById(com.torvenix.shahe.R.id.tv_all)).setOnClickListener(this);
                ((TextView) popupView.findViewById(com.torvenix.shahe.R.id.tv_no_script)).setOnClickListener(this);
                ((TextView) popupView.findViewById(com.torvenix.shahe.R.id.tv_script)).setOnClickListener(this);
                ((TextView) popupView.findViewById(com.torvenix.shahe.R.id.tv_wool)).setOnClickListener(this);
                // The popup is 96 by 180 dp, converted to pixels by AppUtils.dp2px.
                popupWindow = new PopupWindow(popupView, AppUtils.dp2px(96), AppUtils.dp2px(180));
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
                // A focusable, outside-touchable popup with a background drawable closes when the
                // user taps outside it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
            }
            popupWindow.showAsDropDown(ivFilter);
        } else if (v.getId() == com.torvenix.shahe.R.id.tv_script) {
            // Each filter entry swaps the grid to another list with a new adapter and closes the
            // popup. The "all" entry shows the unpadded source list.
            initListView(scriptList);
            if (popupWindow != null) popupWindow.dismiss();
        } else if (v.getId() == com.torvenix.shahe.R.id.tv_no_script) {
            initListView(noScriptList);
            if (popupWindow != null) popupWindow.dismiss();
        } else if (v.getId() == com.torvenix.shahe.R.id.tv_wool) {
            initListView(woolList);
            if (popupWindow != null) popupWindow.dismiss();
        } else if (v.getId() == com.torvenix.shahe.R.id.tv_all) {
            initListView(sourceDateList);
            if (popupWindow != null) popupWindow.dismiss();
        } else if (v.getId() == R.id.ll_find) {
            SearchActivity.jumpSearch(context, 0);
        }
    }

    // Pads each letter group with placeholder items so the next group starts on a new grid row
    public void handData(List<AppItemBean> list) {
        // A list with fewer than two items has no group boundary to pad.
        if (list.size() < 2) {
            return;
        }
        // list.size() is read again on each pass, so inserted placeholders are walked over too.
        // They carry the previous item's letter, so they never form a new boundary.
        for (int i = 0; i < list.size() - 1; i++) {
            String letter = list.get(i).getLetters();
            String nextLetter = list.get(i + 1).getLetters();
            if (!letter.equals(nextLetter)) {

                // i + 1 is the slot where the next group would start, and (i + 1) % 3 is its
                // column. For letters A,A,A,A,B at i = 3, (3+1)%3 = 1: two placeholders go in at
                // 4, and B moves to 6, column 0. At column 2 one placeholder is enough; at column
                // 0 the group already starts a row.
                switch ((i + 1) % 3) {
                    case 1:
                        list.add(i + 1, getItemBean(list.get(i).getLetters()));
                        list.add(i + 1, getItemBean(list.get(i).getLetters()));
                        break;
                    case 2:
                        list.add(i + 1, getItemBean(list.get(i).getLetters()));
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * A placeholder has only its letter set, which keeps it inside the group it pads.
     */
    private AppItemBean getItemBean(String letter) {
        AppItemBean itemBean = new AppItemBean();
        itemBean.setLetters(letter);
        return itemBean;
    }

    @Override
    protected void showProgressDialog(String desc) {
        // The dialog is built with desc only when none exists. While it exists, later calls reuse
        // it with the text it was created with.
        if (mProgressDialog == null) {
            AlertDialog.Builder builder = BMDialogUtils.createProgressDialog(this, desc);
            mProgressDialog = builder.create();
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Showing is skipped once the activity is finishing, because its window may no longer host
        // a dialog.
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field makes the next showProgressDialog build a new dialog with the new
            // text.
            mProgressDialog = null;
        }
    }

}
