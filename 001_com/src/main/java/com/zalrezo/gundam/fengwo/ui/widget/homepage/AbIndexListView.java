/*
 * The home page's title bar: an avatar that opens the left menu, a search box that opens search, a
 * scan icon that needs a login, and a red dot plus a search bubble driven by events. Construction
 * inflates the layout, registers with the default EventBus, and sets the first state from
 * PreparaLoadManager (hint text, whether the search bar is hidden) before wiring click listeners.
 * The two onEventMainThread handlers update the red dot and the bubble afterwards. Registration
 * happens only during construction and is removed on detach, so events arrive from construction
 * until the first detach.
 */
package com.zalrezo.gundam.fengwo.ui.widget.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.tools.preparadata.PreparaLoadManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

public class AbIndexListView extends LinearLayout implements View.OnClickListener {

    private ImageView homeAvatar, rcodeIv;
    private ImageView homeTitleRedIv;
    /**
     * Bubble over the search box; it stays GONE whenever PreparaLoadManager reports the search bar
     * hidden.
     */
    private TextView searchBubble;
    private RelativeLayout mSearchLayout;
    /**
     * Constructor context, used for navigation and later cast to GunDamMainActivity to open the
     * menu.
     */
    private Context mContext;
    //搜索框内部的控件
    private ImageView headSearchIconIv;
    private TextView headSearchTipsTv;
    //搜索区域一排
    private RelativeLayout headSearchAllLayout;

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

    public AbIndexListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.ab_index_list_layout, this);
        // Registration must precede any post of the events handled below; onDetachedFromWindow
        // undoes it.
        EventBus.getDefault().register(this);
        findId(this);
        initListener();
    }

    private void findId(View view) {
        homeAvatar = (ImageView) view.findViewById(R.id.homeAvatar);
        homeTitleRedIv = (ImageView) view.findViewById(R.id.home_title_red_iv);
        rcodeIv = (ImageView) view.findViewById(R.id.home_title_rcode_iv);
        mSearchLayout = (RelativeLayout) view.findViewById(R.id.go_to_new_search);
        headSearchAllLayout = (RelativeLayout) view.findViewById(R.id.abill_search_layout);
        homeAvatarLayout = (RelativeLayout) view.findViewById(R.id.home_title_root_layout);
        headSearchIconIv = (ImageView) view.findViewById(R.id.abill_search_icon_iv);
        headSearchTipsTv = (TextView) view.findViewById(R.id.abill_search_tips_iv);
        searchBubble = (TextView) view.findViewById(R.id.searchBubble);

        headSearchTipsTv.setText(PreparaLoadManager.getInstance().getSearchHint());
        boolean isHide = PreparaLoadManager.getInstance().getSearchBarIsHide();
        mSearchLayout.setVisibility(isHide ? View.INVISIBLE : View.VISIBLE);
        searchBubble.setVisibility(isHide ? View.GONE : View.VISIBLE);
        // Runs the red-dot handler directly so the dot matches the current state before any event
        // is posted; it must come after homeTitleRedIv is looked up above.
        onEventMainThread(new VipEvent.HomeTitleReceiveRedEvent());
    }

    private void initListener() {
        homeAvatarLayout.setOnClickListener(this);
        rcodeIv.setOnClickListener(this);
        mSearchLayout.setOnClickListener(this);
    }

    public void onEventMainThread(VipEvent.HomeTitleReceiveRedEvent event) {
        synchronized (AbIndexListView.class) {
            // When GunDamMainActivity.isNewVersion is set, the dot is shown whatever the message
            // count.
            if (GunDamMainActivity.isNewVersion) {
                homeTitleRedIv.setVisibility(VISIBLE);
            } else {
                // The count is compared as the string "0", so only that exact value hides the dot;
                // "3" or "00" shows it.
                if (LoginManager.getInstance().getMsgNum().equals("0")) {
                    homeTitleRedIv.setVisibility(GONE);
                } else {
                    homeTitleRedIv.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void onEventMainThread(IndexListViewEvent.ShowBubble event) {
        boolean isHide = PreparaLoadManager.getInstance().getSearchBarIsHide();
        // While the search bar is hidden the event is ignored, so the bubble keeps the GONE set in
        // findId.
        if (!isHide) {
            searchBubble.setVisibility(event.showBubble ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_title_root_layout:
                openSlidingMenu();
                break;
            case R.id.go_to_new_search:
                // The bubble is dismissed as the user enters search.
                searchBubble.setVisibility(GONE);
                IntentUtil.toSearchActivity(getContext());
                break;
            case R.id.home_title_rcode_iv://扫一扫
                // Scanning needs isLoginV70; otherwise the login screen opens instead.
                if (LoginManager.getInstance().isLoginV70()) {
                    IntentUtil.toSweepCodeActivity(mContext);
                } else {
                    IntentUtil.toLoginChangeActivity(mContext);
                }
                break;
        }
    }

    public void setTitle() {
        // The avatar is loaded only here, not at construction; the placeholder is the logged-in or
        // logged-out drawable, chosen from isLogin.
        GlideManager.glide(mContext, homeAvatar, LoginManager.getInstance().getHeadImgPath(), LoginManager.getInstance().isLogin() ? R.drawable.fw_nav_left_login_img : R.drawable.fw_nav_left_nologin_img);
    }

    private void openSlidingMenu() {
        // Only null is guarded; any context that is not a GunDamMainActivity throws
        // ClassCastException on the cast.
        if (mContext != null)
            ((GunDamMainActivity) mContext).openLeftMenu();
    }

    /**
     * 首页顶部标题栏特殊布局
     *
     * @param isWhite 是否设定为白色界面
     */
    public void setTitleImage(boolean isWhite) {
        // true picks the search background, icon and tips colour without the "_white" suffix but
        // the code icon with it; false swaps each of the four.
        if (isWhite) {
            mSearchLayout.setBackgroundResource(R.drawable.fw_index_head_search_bg);
            headSearchTipsTv.setTextColor(getResources().getColor(R.color.head_search_tips_edit));
            headSearchIconIv.setImageResource(R.drawable.fw_index_head_search);
            rcodeIv.setImageResource(R.drawable.fw_index_head_code_white);
        } else {
            mSearchLayout.setBackgroundResource(R.drawable.fw_index_head_search_white_bg);
            headSearchIconIv.setImageResource(R.drawable.fw_index_head_search_white);
            headSearchTipsTv.setTextColor(getResources().getColor(R.color.head_search_tips_edit_white));
            rcodeIv.setImageResource(R.drawable.fw_index_head_code);
        }
    }

    public void setWhiteBackground() {
    }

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
    }

    /**
     * Returns the whole search row, not the clickable box held in mSearchLayout.
     */
    public RelativeLayout getSearchLayout() {
        return headSearchAllLayout;
    }
}
