package com.zalrezo.gundam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fwin.ui.ac.FtFaqActivity;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInBottom;
import com.zalrezo.util.SharepreferenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** O2: the main screen's left menu (help and settings open their pages), its ads (a tap opens the ad), the bottom tabs' fallback and two-press exit. */
@RunWith(RobolectricTestRunner.class)
public class GunDamMainActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        // singletons of the one process outlive each test's activity
        LoginManager.getInstance().clear();
        ADManager.adManager = null;
    }

    private static GunDamMainActivity start() {
        return Robolectric.buildActivity(GunDamMainActivity.class).setup().get();
    }

    /** A user's swipe: the drawer opens at once (Robolectric draws no animation frames for openLeftMenu's slide). */
    private static void openMenu(GunDamMainActivity activity) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
    }

    private static String text(GunDamMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void leftMenuOpensWithTheLoggedInUser() {
        SharepreferenceUtil.putSharePreStr(RuntimeEnvironment.getApplication(), "share_cache_file",
                "share_cache_user_token_node", "token-10086");
        BackendStub.answer("app.service.example", "/api/AutoLogin", "{\"Code\":1,\"Msg\":\"\",\"Data\":{\"ReturnType\":0,"
                + "\"UserId\":10086,\"AutoLoginToken\":\"token-2\",\"UserInfo\":{\"UserID\":10086,\"NickName\":\"本地昵称\",\"Ucid\":20086}}}");
        GunDamMainActivity activity = start();
        assertTrue(Waits.until(() -> LoginManager.getInstance().isLoginV70(), 10000));

        openMenu(activity);
        assertTrue(Waits.until(() -> "蜂窝玩家".equals(text(activity, R.id.left_menu_name_tv)), 10000));
        // the stand-in's user has no VIP: the menu offers it
        assertEquals("开通 VIP", text(activity, R.id.left_menu_vip_tv));
        assertEquals(0, LoginManager.getInstance().isVip());
        assertEquals(View.GONE, activity.findViewById(R.id.left_menu_login_tv).getVisibility());
        assertEquals(8, ((ListView) activity.findViewById(R.id.left_menu_lv)).getAdapter().getCount());
        assertTrue(BackendStub.requests("/api/UserInfo").get(0).query.contains("UserID=10086"));
    }

    @Test
    public void leftMenuOfAVisitorOffersLogin() {
        GunDamMainActivity activity = start();
        openMenu(activity);
        assertTrue(Waits.until(() -> activity.findViewById(R.id.left_menu_login_tv).getVisibility() == View.VISIBLE
                && ((ListView) activity.findViewById(R.id.left_menu_lv)).getAdapter().getCount() == 3, 10000));
        assertTrue(BackendStub.requests("/api/UserInfo").isEmpty());

        // 帮助中心 and 设置 open their pages
        ListView menu = activity.findViewById(R.id.left_menu_lv);
        menu.performItemClick(null, 1, menu.getAdapter().getItemId(1));
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(FtFaqActivity.class.getName(), faq.getComponent().getClassName());
        // the help page's web view fills the page under its back and customer-service controls
        FtFaqActivity help = Robolectric.buildActivity(FtFaqActivity.class, faq).setup().get();
        LinearLayout web = help.findViewById(R.id.ll_root);
        assertTrue(web.getHeight() > 0 && web.getChildAt(0).getMeasuredHeight() == web.getHeight());
        assertNotNull(((ImageView) help.findViewById(R.id.back)).getDrawable());
        assertNotNull(((ImageView) help.findViewById(R.id.kf_img)).getDrawable());
        menu.performItemClick(null, 2, menu.getAdapter().getItemId(2));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homePopupAdShows() {
        start();
        assertTrue(Waits.until(() -> {
            IndexADpopwinInBottom popup = ADManager.getInstance().getmIndexADpopwinInBottom();
            return popup != null && popup.isShowing();
        }, 15000));
        IndexADpopwinInBottom popup = ADManager.getInstance().getmIndexADpopwinInBottom();
        assertEquals("新人福利", popup.getAdItem().Title);

        // a tap on the ad opens its link (command WL: the phone's browser)
        ((ViewGroup) popup.getContentView()).getChildAt(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://app.gamehelper.example/act/newbie", next.getDataString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void noPopupWithoutAd() {
        BackendStub.answer("api.adhost.example", "/api/AppAd", "{\"Code\":1,\"Msg\":\"\",\"Data\":[]}");
        start();
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/AppAd").isEmpty(), 10000));
        Waits.until(() -> false, 3000);
        assertNull(ADManager.getInstance().getmIndexADpopwinInBottom());
    }

    @Test
    public void failedTabRequestKeepsTheHomeTab() {
        BackendStub.fail("app.gamehelper.example", "/api/GetHomeShortcuts", 500);
        GunDamMainActivity activity = start();
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/GetHomeShortcuts").isEmpty(), 10000));
        Waits.until(() -> false, 1000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.foot_rly).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_home).getVisibility());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void secondBackWithinThreeSecondsExits() {
        GunDamMainActivity activity = start();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
