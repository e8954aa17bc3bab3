package com.zalrezo.gundam.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.LoginManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** O3: login by phone and password from the left menu, logout, and the empty-password check. */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        LoginManager.getInstance().clear();
        ADManager.adManager = null;
    }

    /** A user's swipe (closing it first if it is still open). */
    private static void openMenu(GunDamMainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
    }

    /** The left menu's login entry opens the login page (once the start's auto login has been refused). */
    private static LoginPhoneActivity openLogin(GunDamMainActivity main) {
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/AutoLogin").isEmpty(), 10000));
        Waits.until(() -> false, 1000);
        openMenu(main);
        assertTrue(Waits.until(() -> main.findViewById(R.id.left_menu_login_tv).getVisibility() == View.VISIBLE, 10000));
        main.findViewById(R.id.left_menu_login_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), intent.getComponent().getClassName());
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get();
        // the form draws: the login button with its word, the QQ and WeChat entries on screen
        assertEquals("登录", ((TextView) login.findViewById(R.id.login_submit_tv)).getText().toString());
        assertTrue(login.findViewById(R.id.login_submit_tv).getGlobalVisibleRect(new Rect()));
        assertTrue(login.findViewById(R.id.login_phone_activity_txt_qq_login).getGlobalVisibleRect(new Rect()));
        assertTrue(login.findViewById(R.id.login_phone_activity_txt_wx_login).getGlobalVisibleRect(new Rect()));
        return login;
    }

    private static void submit(LoginPhoneActivity login, String name, String pwd) {
        ((EditText) login.findViewById(R.id.login_phone_number_tv)).setText(name);
        ((EditText) login.findViewById(R.id.login_pwd_tv)).setText(pwd);
        login.findViewById(R.id.login_submit_tv).performClick();
    }

    @Test
    public void phoneLoginShowsTheUserAndLogoutClearsIt() {
        GunDamMainActivity main = Robolectric.buildActivity(GunDamMainActivity.class).setup().get();
        LoginPhoneActivity login = openLogin(main);
        submit(login, "13800000000", "secret");

        assertTrue(Waits.until(() -> LoginManager.getInstance().isLoginV70(), 10000));
        String query = BackendStub.requests("/api/LoginV1").get(0).query;
        assertTrue(query, query.contains("13800000000"));
        assertFalse(query, query.contains("secret"));
        assertTrue(login.isFinishing());

        openMenu(main);
        TextView name = (TextView) main.findViewById(R.id.left_menu_name_tv);
        assertTrue(Waits.until(() -> "蜂窝玩家".equals(name.getText().toString()), 10000));
        assertEquals(View.GONE, main.findViewById(R.id.left_menu_login_tv).getVisibility());

        LoginManager.getInstance().exitLogin(main);
        assertFalse(LoginManager.getInstance().isLoginV70());
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/Logout").isEmpty(), 10000));
        openMenu(main);
        assertTrue(Waits.until(() -> main.findViewById(R.id.left_menu_login_tv).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void emptyPasswordSendsNothing() {
        GunDamMainActivity main = Robolectric.buildActivity(GunDamMainActivity.class).setup().get();
        LoginPhoneActivity login = openLogin(main);
        submit(login, "13800000000", "");
        Waits.until(() -> false, 500);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStub.requests("/api/LoginV1").isEmpty());
        assertFalse(LoginManager.getInstance().isLoginV70());
    }
}
