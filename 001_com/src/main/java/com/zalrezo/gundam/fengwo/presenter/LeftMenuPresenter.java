/*
 * Drives a side drawer menu: the constructor builds a LeftMenuModel from a decoder that turns the
 * reply into UserInfo and a listener that applies it, and the navigation methods forward to the
 * ILeftMenuView. Opening the drawer shows the visitor layout and menu at once when logged out, or
 * otherwise requests the user's info, whose callback updates the view, push tags, stored login
 * data and VIP views before choosing the menu by login state. initViewAndListener must run before
 * any request, since it supplies the Context sent with it, and bindActivity before the
 * exchange-card item is tapped. The last user info is kept across state saves in a Bundle.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.dialog.ChangeCardDialog;
import com.zalrezo.gundam.fengwo.model.LeftMenuModel;
import com.zalrezo.gundam.fengwo.ui.inf.ILeftMenuView;
import com.zalrezo.gundam.fengwoscript.presenter.inf.IBasePresenter;
import com.zalrezo.gundam.inf.ISaveRstore;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/**
 * 侧滑菜单 Presenter
 */

public class LeftMenuPresenter implements IBasePresenter, ISaveRstore {

    /**
     * Last user info from a successful reply or a restored Bundle; null until one arrives.
     */
    private UserInfo mInfo;
    private ILeftMenuView leftMenuView;
    /**
     * Taken from the root view in initViewAndListener and passed with each request; null before
     * that call.
     */
    private Context mContext;
    private DrawerLayout.DrawerListener openListener;
    /**
     * Set only by bindActivity and used as the context for the exchange-card dialog.
     */
    private Context activity;

    public LeftMenuPresenter(@NonNull ILeftMenuView mView) {
        leftMenuView = mView;

        dataListener = new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                try {
                    ResultWrapper<UserInfo> result = (ResultWrapper<UserInfo>) o;
                    // Only code 1 with non-null data changes state; any other reply skips this but
                    // still reaches the finally block.
                    if (result.getCode() == 1) {
                        UserInfo info = result.getData();
                        if (info != null) {
                            mInfo = info;
                            leftMenuView.setInfo(mInfo);
                            HookPushManager.setUserInfoTags(mInfo);
                            LoginManager.getInstance().updateUserInfo(BaseApplication.getInstance(), info);
                            EventBus.getDefault().post(new VipEvent.VipViewRefreshEvent(mInfo));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after every success callback, whatever the code or any exception, so
                    // the menu matches the current login state: the logged-out menu for visitors,
                    // the logged-in one otherwise.
                    if (!LoginManager.getInstance().isLoginV70()) {
                        leftMenuView.visitorView();
                        leftMenuView.setMenuData(mLeftMenuModel.setUnLoginMenuData());
                    } else {
                        leftMenuView.noVisitorView();
                        leftMenuView.setMenuData(mLeftMenuModel.setLoginMenuData());
                    }
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                // Errors only print their stack trace, so the view keeps whatever it showed
                // before.
                error.printStackTrace();
            }
        };

        analysisJson = new IAnalysisJson() {
            @Override
            public Object getData(String result) {
                // The anonymous TypeToken subclass carries the UserInfo type to the decoder, which
                // produces the object handed to uiDataSuccess.
                return HttpUtil.dataDecode(result, new TypeToken<UserInfo>() {
                });
            }
        };
        // Built after both callbacks exist so the model receives the listener and decoder just
        // created.
        mLeftMenuModel = new LeftMenuModel(dataListener, analysisJson);
    }

    /**
     * 初始化View实例和监听
     *
     * @param view
     */
    public void initViewAndListener(View view) {
        mContext = view.getContext();
        leftMenuView.initView(view);
        leftMenuView.initListener();

        // Installed after the view is initialised and mContext is set, so drawer events can safely
        // send requests.
        setLeftMenuOpenListener();
    }


    private IUIDataListener dataListener;
    private IAnalysisJson analysisJson;
    private LeftMenuModel mLeftMenuModel;

    /**
     * 获取用户信息
     */
    public void sendGetRequest() {
        mLeftMenuModel.sendGetRequest(mContext);
    }

    @Override
    public void register() {

    }

    @Override
    public void unregister() {

    }

    @Override
    public Bundle onSaveInstance() {
        Bundle bundle = new Bundle();
        // putSerializable needs UserInfo to be Serializable; a null mInfo is stored as null.
        bundle.putSerializable("user_info", mInfo);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null Bundle leaves mInfo unchanged; a restored value is not pushed to the view here.
        if (savedInstanceState != null) {
            mInfo = (UserInfo) savedInstanceState.getSerializable("user_info");
        }
    }

    public void releaseEvent() {
        leftMenuView.toReleaseActivity();
    }

    public void fansEvent() {
        leftMenuView.toFansActivity();
    }

    public void attentionEvent() {
        leftMenuView.toAttentionListActivity();
    }

    public void myMessageEvent() {
        leftMenuView.toMyMessageActivity();
    }

    public void payEvent() {
        leftMenuView.toPayVipView();
    }

    public void closeLeftMenu() {
        leftMenuView.closeSlidingMenu();
    }


    private void setLeftMenuOpenListener() {
        openListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.i(LeftMenuPresenter.class.getSimpleName(), "slideOffset:" + slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.i(LeftMenuPresenter.class.getSimpleName(), "onDrawerOpened");
                // Visitors get their menu immediately with no request; logged-in users get theirs
                // from dataListener's finally block once the reply arrives, and if the request
                // fails the menu stays as it was.
                if (!LoginManager.getInstance().isLoginV70()) {
                    leftMenuView.visitorView();
                    leftMenuView.setMenuData(mLeftMenuModel.setUnLoginMenuData());
                } else {
                    leftMenuView.noVisitorView();
                    sendGetRequest();
                }
                ADManager.getInstance().hiddenADPWinBottom();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // When the drawer's context is GunDamMainActivity, closing it calls that
                // activity's onResume directly; other hosts get nothing beyond the log.
                Log.i(LeftMenuPresenter.class.getSimpleName(), "onDrawerClosed");

                //onResume
                if (drawerView.getContext() instanceof GunDamMainActivity) {
                    ((GunDamMainActivity) drawerView.getContext()).onResume();

                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.i(LeftMenuPresenter.class.getSimpleName(), "onDrawerStateChanged:" + newState);
            }
        };

        leftMenuView.setSlidingMenuOpenListener(openListener);
    }

    public void dataCountEvent() {
        leftMenuView.tostatisticsActivity();
    }

    public void newRunEvent() {
        leftMenuView.toScriptNewRunActivity();
    }

    public void userPicEvent() {
        leftMenuView.showUserPicDialog();
    }

    public void makeScriptEvent() {
        leftMenuView.toMakedActivity();
    }

    //游客注册跳转
    public void visitorRegisterEvent() {
        leftMenuView.toLoginRegisterActivity();
    }

    public void skipTab4View() {
        leftMenuView.skipToMainAcitivityTab4View();
    }

    public void visitorLoginEvent() {
        leftMenuView.toLoginPhoneActivity();
    }

    public void loginChangeEvent() {
        leftMenuView.toLoginChangeActivity();
    }

    /**
     * 左侧列表的点击处理
     */
    public void onItemClick(long itemId) {
        // Item ids are drawable resource ids cast to int, so each case matches an entry by its
        // icon; an id with no case does nothing but still closes the menu below.
        switch ((int) itemId) {
            case R.drawable.fw_nav_left_icon_message: {//我的消息
                // The stored message count is reset to "0" before opening messages, then
                // HomeTitleReceiveRedEvent is posted for EventBus subscribers.
                SharepreferenceUtils.setSharedPreferencesToString(
                        "MsgNum", "0");
                leftMenuView.toMyMessageActivity();
                EventBus.getDefault().post(new VipEvent.HomeTitleReceiveRedEvent());
                break;
            }
            case R.drawable.fw_nav_left_icon_zy: {
                leftMenuView.toScriptNewRunActivity();
                break;
            }
            case R.drawable.fw_nav_left_icon_kf: {
                leftMenuView.toDevelopersActivity();
                break;
            }
            case R.drawable.fw_nav_left_icon_help: {
                leftMenuView.toHelpCenterActivity();
                break;
            }
            case R.drawable.fw_nav_left_icon_dh: {
                // Needs bindActivity to have been called first, since activity is otherwise null.
                ChangeCardDialog dialog = new ChangeCardDialog(activity);
                dialog.show();
            }
            break;
            case R.drawable.fw_nav_left_icon_set: {
                leftMenuView.toSettingActivity();
                break;
            }
            case android.R.drawable.ic_menu_agenda:
                leftMenuView.toHookListActivity();
                break;
            case android.R.drawable.ic_menu_edit:
                leftMenuView.toOneKeyHookActivity();
                break;
        }
        // Every click closes the drawer, including ids no case matches.
        leftMenuView.closeSlidingMenu();
    }

    public void bindActivity(Context activity) {
        this.activity = activity;
    }
}
