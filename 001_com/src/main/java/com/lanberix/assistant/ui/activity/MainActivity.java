package com.lanberix.assistant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.arouter.log.ALog;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.ui.fragment.HomeFragment;
import com.lanberix.assistant.ui.fragment.DownloadScriptFragment;
import com.lanberix.assistant.ui.fragment.MainFragment;
import com.drasalia.basecommonlib.bean.BannerBean;
import com.drasalia.basecommonlib.bean.SignInRewardDetailBean;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.BmGsonUtils;
import com.drasalia.basecommonlib.utils.SPUtils;

/**
 * 主页：首页、脚本、云手机、我的 四个标签。
 * extras: indexTab 打开的标签（默认首页），openBanner 启动页广告（BannerBean 的 json），进入后直接打开。
 */
@Route(path = "/app/MainActivity")
// The cloud-phone tab (cloudphone HomeFragment) is hosted only by a cloud-phone BaseActivity (it reads me_2.isActive).
public class MainActivity extends com.lanberix.assistant.cloudphone.base.BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_SCRIPT = 1;
    public static final int TAB_CLOUD_PHONE = 2;
    public static final int TAB_MINE = 3;

    private static final int[] TAB_BUTTONS = {
            R.id.rb_main_home, R.id.rb_main_script, R.id.rb_main_cloud, R.id.rb_main_mine
    };
    private static final String TAG_TAB = "main_tab_";

    private final Fragment[] pages = new Fragment[TAB_BUTTONS.length];
    private int currentTab = -1;
    private RadioGroup rgTab;
    private SignInRewardDetailBean signDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < pages.length; i++) {
            pages[i] = fm.findFragmentByTag(TAG_TAB + i);
            if (pages[i] != null && !pages[i].isHidden()) {
                currentTab = i;
            }
        }
        rgTab = findViewById(R.id.rg_main_tab);
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_BUTTONS.length; i++) {
                if (TAB_BUTTONS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        selectTab(getIntent().getIntExtra("indexTab", currentTab < 0 ? TAB_HOME : currentTab));
        if (savedInstanceState == null) {
            openBanner(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("indexTab")) {
            selectTab(intent.getIntExtra("indexTab", TAB_HOME));
        }
        openBanner(intent);
    }

    private void openBanner(Intent intent) {
        String json = intent.getStringExtra("openBanner");
        if (!TextUtils.isEmpty(json)) {
            BannerBean bean = BmGsonUtils.getGson().fromJson(json, BannerBean.class);
            ALog.i("打开启动页广告：" + json);
            AppUtils.jumpPage(this, bean, null);
        }
    }

    /**
     * 切换到第 index 个标签，超出范围时打开首页
     */
    public void selectTab(int index) {
        rgTab.check(TAB_BUTTONS[index >= 0 && index < TAB_BUTTONS.length ? index : TAB_HOME]);
    }

    private void showTab(int index) {
        if (index == currentTab && pages[index] != null && pages[index].isAdded()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentTab >= 0 && currentTab != index && pages[currentTab] != null) {
            transaction.hide(pages[currentTab]);
        }
        if (pages[index] == null) {
            pages[index] = createPage(index);
            transaction.add(R.id.fl_main_content, pages[index], TAG_TAB + index);
        } else {
            transaction.show(pages[index]);
        }
        currentTab = index;
        transaction.commitAllowingStateLoss();
    }

    private Fragment createPage(int index) {
        switch (index) {
            case TAB_SCRIPT:
                return new DownloadScriptFragment();
            case TAB_CLOUD_PHONE:
                return new HomeFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                return new MainFragment();
        }
    }

    /**
     * 打开“我的”标签
     */
    public void gotoMine() {
        selectTab(TAB_MINE);
    }

    /**
     * 首页查到的签到详情，“我的”页显示
     */
    public void setSignDetail(SignInRewardDetailBean signDetail) {
        this.signDetail = signDetail;
        if (pages[TAB_MINE] instanceof MineFragment) {
            ((MineFragment) pages[TAB_MINE]).showUser();
        }
    }

    public SignInRewardDetailBean getSignDetail() {
        return signDetail;
    }

    /**
     * 我的：当前用户与今日签到状态
     */
    public static class MineFragment extends Fragment {

        public MineFragment() {
            super(R.layout.fragment_main_mine);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            showUser();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (!hidden) {
                showUser();
            }
        }

        void showUser() {
            View view = getView();
            if (view == null || !(getActivity() instanceof MainActivity)) {
                return;
            }
            TextView tvName = view.findViewById(R.id.tv_mine_name);
            tvName.setText(SPUtils.isLogin() ? SPUtils.getNickname() : getString(R.string.main_mine_not_login));
            SignInRewardDetailBean sign = ((MainActivity) getActivity()).getSignDetail();
            TextView tvSign = view.findViewById(R.id.tv_mine_sign);
            tvSign.setVisibility(sign == null ? View.GONE : View.VISIBLE);
            if (sign != null) {
                tvSign.setText(sign.getSignIsOrNot() == 1 ? R.string.main_mine_signed : R.string.main_mine_not_signed);
            }
        }
    }
}
