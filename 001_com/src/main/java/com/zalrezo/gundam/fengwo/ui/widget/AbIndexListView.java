/*
 * Home title bar with an avatar area, a search icon, a code icon and a red-dot badge. Clicks route
 * to the main activity's left menu, the search screen, or the scan or login screen depending on
 * login state. The badge follows the new-version flag and the stored message count. It is set once
 * during inflation and then refreshed by EventBus events, which arrive only while the view is
 * attached, because registration follows window attach and detach.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

public class AbIndexListView extends LinearLayout implements View.OnClickListener {
    /**
     * Used for inflation, navigation and image loading. openSlidingMenu casts it to
     * GunDamMainActivity, so the view must be created with that activity as its context.
     */
    private Context mContext;
    private ImageView homeAvatar, rcodeIv, mSearchTv;
    private ImageView homeTitleRedIv;
    private RelativeLayout homeAvatarLayout;


    public AbIndexListView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AbIndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AbIndexListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {

        LayoutInflater.from(mContext).inflate(R.layout.ab_index_list_layout, this);

        homeAvatar = (ImageView) findViewById(R.id.homeAvatar);
        homeTitleRedIv = (ImageView) findViewById(R.id.home_title_red_iv);
        rcodeIv = (ImageView) findViewById(R.id.home_title_rcode_iv);
        mSearchTv = (ImageView) findViewById(R.id.home_title_search_iv);
        homeAvatarLayout = (RelativeLayout) findViewById(R.id.home_title_root_layout);
        homeAvatarLayout.setOnClickListener(this);

        rcodeIv.setOnClickListener(this);
        mSearchTv.setOnClickListener(this);

        // Calls the handler directly to set the badge's first state, because EventBus registration
        // only happens later in onAttachedToWindow.
        onEventMainThread(new VipEvent.HomeTitleReceiveRedEvent());
    }


    /**
     * 登录消息
     *
     * @param eventRed
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent eventRed) {
        // Badge rule: shown whenever isNewVersion is set. Otherwise it is hidden only when the
        // message count equals "0", so a count such as "3" shows it.
        if (GunDamMainActivity.isNewVersion) {
            homeTitleRedIv.setVisibility(VISIBLE);
        } else if (LoginManager.getInstance().getMsgNum().equals("0")) {
            homeTitleRedIv.setVisibility(GONE);
        } else {
            homeTitleRedIv.setVisibility(VISIBLE);
        }
    }

    /**
     * 首页消息刷新的时候
     *
     * @param eventRed
     */
    public void onEventMainThread(VipEvent.HomeTitleReceiveRedEvent eventRed) {
        // Same rule as the login handler. The class-level lock makes runs of this handler, across
        // all instances, happen one at a time.
        synchronized (AbIndexListView.class) {
            if (GunDamMainActivity.isNewVersion) {
                homeTitleRedIv.setVisibility(VISIBLE);
            } else if (LoginManager.getInstance().getMsgNum().equals("0")) {
                homeTitleRedIv.setVisibility(GONE);
            } else {
                homeTitleRedIv.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view's id with each child's id. A click matching none of the three
        // does nothing.
        if (v.getId() == mSearchTv.getId()) {
            IntentUtil.toSearchActivity(getContext());
        } else if (v.getId() == homeAvatarLayout.getId()) {
            openSlidingMenu();
        } else if (v.getId() == rcodeIv.getId()) {
            // Scanning needs a login, so a logged-out user is sent to the login screen instead.
            if (LoginManager.getInstance().isLoginV70()) {
                IntentUtil.toSweepCodeActivity(mContext);
            } else {
                IntentUtil.toLoginChangeActivity(mContext);
            }
        }
    }

    /**
     * 设置标题内容
     */
    public void setTitle() {
        // Nothing in this class calls this, so the avatar only updates when the owner calls it.
        // The drawable passed with the URL depends on login state.
        String headUrl = LoginManager.getInstance().getHeadImgPath();
        int resId = LoginManager.getInstance().isLogin() ?
                R.drawable.fw_nav_left_login_img : R.drawable.fw_nav_left_nologin_img;
        GlideManager.glide(mContext, homeAvatar, headUrl, resId);
    }

    /**
     * 打开滑动菜单
     */
    private void openSlidingMenu() {
        // Only null is checked; any context that is not a GunDamMainActivity throws
        // ClassCastException here.
        if (mContext != null) {
            ((GunDamMainActivity) mContext).openLeftMenu();
        }
    }

    /**
     * @param isWhite
     * @desc:设置标题搜索框和二维码图标是否为白色
     * @return: void
     */
    public void setTitleImage(boolean isWhite) {
        if (isWhite) {
            mSearchTv.setImageResource(R.drawable.fw_index_head_search_white);
            rcodeIv.setImageResource(R.drawable.fw_index_head_code_white);
        } else {
            mSearchTv.setImageResource(R.drawable.fw_index_head_search);
            rcodeIv.setImageResource(R.drawable.fw_index_head_code);
        }
    }

    /**
     * @desc:设置白色背景
     * @return: void
     */
    public void setWhiteBackground() {
    }

    /**
     * @desc:设置黑色背景
     * @return: void
     */
    public void setBlackBackground() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With greenrobot EventBus, the onEventMainThread methods receive posted events on the
        // main thread. Events are delivered from this point until the unregister in
        // onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }
}
