package com.zalrezo.gundam.fengwo.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.ReleasedActivity;
import com.zalrezo.gundam.activity.SettingActivity;
import com.zalrezo.gundam.fengwo.model.LeftMenuModel;
import com.zalrezo.gundam.fengwo.presenter.LeftMenuPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.ILeftMenuView;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.fwin.ui.ac.FtFaqActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页左侧的侧滑菜单: 头部为用户信息(游客时为登录入口), 下面是菜单列表
 */
public class LeftMenuFragment extends Fragment implements ILeftMenuView {

    private static final String STATE_KEY = "left_menu_state";

    private LeftMenuPresenter mPresenter;
    private ImageView mHeadIv;
    private TextView mNameTv;
    private TextView mVipTv;
    private TextView mLoginTv;
    private ListView mMenuLv;
    private final MenuAdapter mAdapter = new MenuAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fw_left_menu_fragment, container, false);
        mPresenter = new LeftMenuPresenter(this);
        mPresenter.bindActivity(getActivity());
        mPresenter.initViewAndListener(view);
        if (savedInstanceState != null) {
            mPresenter.onRestoreInstanceState(savedInstanceState.getBundle(STATE_KEY));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) {
            outState.putBundle(STATE_KEY, mPresenter.onSaveInstance());
        }
    }

    private GunDamMainActivity mainActivity() {
        return getActivity() instanceof GunDamMainActivity ? (GunDamMainActivity) getActivity() : null;
    }

    @Override
    public void initView(View view) {
        mHeadIv = (ImageView) view.findViewById(R.id.left_menu_head_iv);
        mNameTv = (TextView) view.findViewById(R.id.left_menu_name_tv);
        mVipTv = (TextView) view.findViewById(R.id.left_menu_vip_tv);
        mLoginTv = (TextView) view.findViewById(R.id.left_menu_login_tv);
        mMenuLv = (ListView) view.findViewById(R.id.left_menu_lv);
        mMenuLv.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mMenuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(id);
            }
        });
        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.visitorLoginEvent();
            }
        });
        mHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.getInstance().isLoginV70()) {
                    mPresenter.userPicEvent();
                } else {
                    mPresenter.visitorLoginEvent();
                }
            }
        });
        mVipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.payEvent();
            }
        });
    }

    @Override
    public void setInfo(UserInfo info) {
        mNameTv.setText(info.getNickName());
        mVipTv.setText(vipText(info.getIsVip(), info.getVIPExpireTime()));
        GlideManager.glide(getActivity(), mHeadIv, info.getHeadImgPath(), R.drawable.fw_nav_left_login_img);
    }

    private static String vipText(int isVip, String expireTime) {
        if (isVip == 1) {
            return "VIP 会员" + (expireTime == null ? "" : " 到期: " + expireTime);
        }
        return "开通 VIP";
    }

    @Override
    public void visitorView() {
        mLoginTv.setVisibility(View.VISIBLE);
        mNameTv.setVisibility(View.GONE);
        mVipTv.setVisibility(View.GONE);
        mHeadIv.setImageResource(R.drawable.fw_nav_left_nologin_img);
    }

    @Override
    public void noVisitorView() {
        mLoginTv.setVisibility(View.GONE);
        mNameTv.setVisibility(View.VISIBLE);
        mVipTv.setVisibility(View.VISIBLE);
        // 还没有取到用户信息时先显示登录时的昵称
        if (mNameTv.getText().length() == 0) {
            LoginManager manager = LoginManager.getInstance();
            mNameTv.setText(manager.getNickName());
            mVipTv.setText(vipText(manager.isVip(), manager.VIPExpireTime()));
        }
    }

    @Override
    public void setMenuData(List<LeftMenuModel.LeftMenuItem> items) {
        mAdapter.setItems(items);
    }

    @Override
    public void setSlidingMenuOpenListener(DrawerLayout.DrawerListener listener) {
        if (mainActivity() != null) {
            mainActivity().setSlidingMenuOpenListener(listener);
        }
    }

    @Override
    public void closeSlidingMenu() {
        if (mainActivity() != null) {
            mainActivity().closeSlidingMenu();
        }
    }

    @Override
    public void showUserPicDialog() {
    }

    @Override
    public void skipToMainAcitivityTab4View() {
        closeSlidingMenu();
        if (mainActivity() != null) {
            mainActivity().SkipToMainAcitivityTab4View();
        }
    }

    @Override
    public void toPayVipView() {
        skipToMainAcitivityTab4View();
    }

    @Override
    public void toReleaseActivity() {
        startActivity(new Intent(getActivity(), ReleasedActivity.class));
    }

    @Override
    public void toFansActivity() {
        IntentUtil.toFansActivity(getActivity());
    }

    @Override
    public void toAttentionListActivity() {
        IntentUtil.toAttentionListActivity(getActivity());
    }

    @Override
    public void toMyMessageActivity() {
        IntentUtil.toMyMessageActivity(getActivity());
    }

    @Override
    public void tostatisticsActivity() {
        IntentUtil.toScrpitStatisticsActivity(getActivity());
    }

    @Override
    public void toScriptNewRunActivity() {
        IntentUtil.toScriptNewRunActivity(getActivity());
    }

    @Override
    public void toMakedActivity() {
        IntentUtil.toMakedActivity(getActivity());
    }

    @Override
    public void toLoginRegisterActivity() {
        IntentUtil.toLoginRegisterActivity(getActivity(), 1);
    }

    @Override
    public void toLoginPhoneActivity() {
        IntentUtil.toLoginPhoneActivity(getActivity(), 0);
    }

    @Override
    public void toLoginChangeActivity() {
        IntentUtil.toLoginChangeActivity(getActivity());
    }

    @Override
    public void toDevelopersActivity() {
        IntentUtil.toDevelopersActivity(getActivity());
    }

    @Override
    public void toHelpCenterActivity() {
        FtFaqActivity.toFtFaqActivity(getActivity());
    }

    @Override
    public void toSettingActivity() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @Override
    public void toHookListActivity() {
        IntentUtil.toHookListActivity(getActivity());
    }

    @Override
    public void toOneKeyHookActivity() {
        IntentUtil.toOneKeyHookActivity(getActivity(), null);
    }

    /**
     * 菜单列表, 项 id 为图标资源 id
     */
    private class MenuAdapter extends BaseAdapter {

        private List<LeftMenuModel.LeftMenuItem> mItems = new ArrayList<LeftMenuModel.LeftMenuItem>();

        void setItems(List<LeftMenuModel.LeftMenuItem> items) {
            mItems = items == null ? new ArrayList<LeftMenuModel.LeftMenuItem>() : items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mItems.get(position).icon;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            LeftMenuModel.LeftMenuItem item = mItems.get(position);
            int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(15);
            tv.setCompoundDrawablePadding(pad);
            tv.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            tv.setText(item.name);
            return tv;
        }
    }
}
