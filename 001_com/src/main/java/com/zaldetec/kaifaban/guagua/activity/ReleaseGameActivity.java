/*
 * Shows the full game list for a release so the developer can pick one, and reports the pick back
 * through developer_release.msgHandler. initViews wires a search box, an A–Z side bar and the
 * adapter, then asks the presenter for all games. setGameAll tags each game with a first pinyin
 * letter via filledData, sorts the list by PinyinComparator and shows it. Typing re-filters the
 * loaded list with filterData, and tapping an item posts its name and id and closes the screen.
 */
package com.zaldetec.kaifaban.guagua.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.arouter.log.ALog;
import com.github.promeg.pinyinhelper.Pinyin;
import com.lanberix.assistant.sandbox.PinyinComparator;
import com.lanberix.developerlibrary.adapter.SelectGameAdapter;
import com.lanberix.developerlibrary.mvp.contract.SelectGameContract;
import com.lanberix.developerlibrary.mvp.presenter.SelectGamePresenter;
import com.torvenix.shahe.R;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.drasalia.basecommonlib.widget.sortrecyclerview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * desc   : 发布 选择游戏
 */
public class ReleaseGameActivity extends BamenMvpActivity<SelectGamePresenter> implements SelectGameContract.View {

    private SelectGameAdapter adapter;
    private PinyinComparator pinyinComparator;
    /**
     * Full sorted game list from the last successful load; it stays null until then, and
     * filterData does nothing while it is null.
     */
    private List<AppItemBean> data;

    @Override
    public int layoutId() {
        return com.zalrezo.gundam.R.layout.activity_release_game;
    }

    @Override
    public void initViews() {
        super.initViews();
        pinyinComparator = new PinyinComparator();
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        actionBar.setMiddleTitle(R.string.select_game, "#000000");
        findViewById(com.zalrezo.gundam.R.id.rl_service).setOnClickListener(this);

        EditText etFind = findViewById(com.zalrezo.gundam.R.id.et_find);
        SideBar sideBar = findViewById(com.zalrezo.gundam.R.id.sidebar);
        TextView tvHint = findViewById(R.id.tv_hint);
        RecyclerView recyclerView = findViewById(com.zalrezo.gundam.R.id.rv_game);

        adapter = new SelectGameAdapter();
        recyclerView.setAdapter(adapter);
        sideBar.setTextView(tvHint);
        // getPositionForSection returns -1 when no game starts with the touched letter, so the
        // list does not move; otherwise the first match scrolls to the top.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });

        etFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every text change.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The handler message carries arg1 1 and obj "name|id"; for a game named Foo with id 12
        // that is "Foo|12".
        adapter.setOnItemClickListener(appItemBean -> {
            Message message = developer_release.msgHandler.obtainMessage();
            message.arg1 = 1;
            message.obj = appItemBean.getName() + "|" + appItemBean.getId();
            ALog.e("测试选择游戏：" + message.obj);
            developer_release.msgHandler.sendMessage(message);
            ReleaseGameActivity.this.finish();
        });

        mPresenter.getGameAll(MD5Util.getPublicParams());
    }

    @Override
    public SelectGamePresenter initPresenter() {
        return new SelectGamePresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.zalrezo.gundam.R.id.rl_service) {//在线客服
            AppUtils.jumpQQServer(context);
        }
    }

    @Override
    public void setGameAll(@NotNull DataObject<List<AppItemBean>> dataObject) {
        // A failed status or null content leaves the current list as it is and only shows the
        // server message, or the network error string when the message is empty.
        if (dataObject.getStatus() == 1 && dataObject.getContent() != null) {
            this.data = filledData(dataObject.getContent());
            Collections.sort(data, pinyinComparator);
            adapter.setData(data);
        } else {
            toast(TextUtils.isEmpty(dataObject.getMsg()) ? getString(R.string.network_err) : dataObject.getMsg());
        }
    }

    private void filterData(String keyword) {
        // 过滤出现有数据
        List<AppItemBean> sortList = new ArrayList<>();
        // An empty keyword shows the whole loaded list again rather than a copy of it, and the
        // sort below then reorders that list in place.
        if (data != null) {
            if (TextUtils.isEmpty(keyword)) {
                sortList = data;
            } else {
                sortList.clear();
                for (AppItemBean bean : data) {
                    String name = bean.getName();
                    // Games without a name can never match a non-empty keyword.
                    if (name == null) {
                        continue;
                    }
                    //匹配文字，拼音
                    if (name.contains(keyword)
                            || Pinyin.toPinyin(name, "/").startsWith(keyword)
                            || Pinyin.toPinyin(name, "/").toLowerCase().startsWith(
                            keyword)
                            || Pinyin.toPinyin(name, "/").toUpperCase().startsWith(
                            keyword)) {
                        sortList.add(bean);
                    }
                }
            }
            // 根据a-z进行排序
            Collections.sort(sortList, pinyinComparator);
            adapter.setData(sortList);
        }
    }

    /**
     * 为列表数据填充首字母
     */
    private List<AppItemBean> filledData(List<AppItemBean> items) {
        List<AppItemBean> itemBeans = new ArrayList<>();
        // This sorts the caller's list in place by AppItemBean's own ordering, before setGameAll
        // sorts the returned list again by PinyinComparator.
        Collections.sort(items);
        for (int i = 0; i < items.size(); i++) {
            AppItemBean appItemBean = items.get(i);
            // 汉字转换成拼音
            try {
                // Takes the first character of the trimmed pinyin. Anything that is not A–Z after
                // upper-casing is filed under "#".
                String pinyin = Pinyin.toPinyin(appItemBean.getName(), "/").trim().substring(0, 1);
                String firstLetter = pinyin.substring(0, 1).toUpperCase();
                ALog.e("拼音转换：" + firstLetter + "====" + appItemBean.getName());
                // 正则表达式，判断首字母是否是英文字母
                if (firstLetter.matches("[A-Z]")) {
                    appItemBean.setLetters(firstLetter.toUpperCase());
                } else {
                    appItemBean.setLetters("#");
                }
            } catch (Exception e) {
                // Failures such as an empty name, where substring fails, also fall back to "#"
                // instead of dropping the game.
                appItemBean.setLetters("#");
            }
            itemBeans.add(appItemBean);
        }
        return itemBeans;
    }
}
