package com.zalrezo.gundam.fengwo.ui.inf;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zalrezo.gundam.fengwo.model.LeftMenuModel;
import com.zalrezo.gundam.model.UserInfo;

import java.util.List;

/**
 * 侧滑菜单
 */
public interface ILeftMenuView {

    void initView(View view);

    void initListener();

    void setInfo(UserInfo info);

    /** 游客(未登录)状态 */
    void visitorView();

    /** 已登录状态 */
    void noVisitorView();

    void setMenuData(List<LeftMenuModel.LeftMenuItem> items);

    void setSlidingMenuOpenListener(DrawerLayout.DrawerListener listener);

    void closeSlidingMenu();

    void showUserPicDialog();

    void skipToMainAcitivityTab4View();

    void toPayVipView();

    void toReleaseActivity();

    void toFansActivity();

    void toAttentionListActivity();

    void toMyMessageActivity();

    void tostatisticsActivity();

    void toScriptNewRunActivity();

    void toMakedActivity();

    void toLoginRegisterActivity();

    void toLoginPhoneActivity();

    void toLoginChangeActivity();

    void toDevelopersActivity();

    void toHelpCenterActivity();

    void toSettingActivity();

    void toHookListActivity();

    void toOneKeyHookActivity();
}
