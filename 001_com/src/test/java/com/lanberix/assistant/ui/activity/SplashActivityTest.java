package com.lanberix.assistant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.dialog.PermissionAlertDialog;
import com.drasalia.basecommonlib.dialog.ProtocolAlertDialog;
import com.drasalia.basecommonlib.service.LoginService;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.server.BackendStub;

/** N1: the splash screen, from the server list to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String CONFIG_KEY = "/api/public/v1/config/key";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    /** The next Activity the screen starts (Android's permission prompt is not one of the app's). */
    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        Waits.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null, 15000);
        return next[0];
    }

    private static boolean configFrom(String host) {
        return BackendStub.requests(CONFIG_KEY).stream()
                .anyMatch(r -> r.host.equals(host) && "key=app_config".equals(r.query));
    }

    private static void clickWhenShown(Class<? extends Dialog> type) {
        assertTrue(type.getSimpleName(), Waits.until(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
    }

    @Test
    public void firstRunAcceptsProtocolAndPermissionsThenOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        clickWhenShown(ProtocolAlertDialog.class);
        clickWhenShown(PermissionAlertDialog.class);
        assertTrue(Waits.until(() -> shadowOf(splash).getLastRequestedPermission() != null, 5000));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        Intent main = started(splash);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(configFrom("api.example"));
        assertEquals(1, (int) SPUtils.get("isFirstStart", 0));
        assertEquals("http://api.example/", SPUtils.getApiUrl());
    }

    @Test
    public void laterRunShowsAdCountdownLogsInAndOpensMain() {
        SPUtils.put("isFirstStart", 1);
        SPUtils.setUserTokenFromServer("tkn-demo-0001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(Waits.until(() -> ((TextView) splash.findViewById(R.id.tv_jump)).getText().toString().matches("跳过\\d+s"), 10000));
        assertTrue(splash.findViewById(R.id.rl_ad).isShown());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProtocolAlertDialog);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LoginService.class.getName(), login.getComponent().getClassName());
        Robolectric.buildService(LoginService.class, login).create().startCommand(0, 1);
        assertTrue(Waits.until(SPUtils::isLogin, 10000));
        assertEquals("游戏玩家", SPUtils.getNickname());

        Intent main = started(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void configServerWithoutAnswerFallsBackToDefaultAddress() {
        SPUtils.put("isFirstStart", 1);
        BackendStub.fail("config.example", "/config/ip.json", 500);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent main = started(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(configFrom("api.example"));
    }

    @Test
    public void addressFailingTwiceSwitchesToTheNextOne() {
        SPUtils.put("isFirstStart", 1);
        BackendStub.answer("config.example", "/config/ip.json", "{\"ip\":[\"http://api.host.example/\",\"http://api.example/\"]}");
        BackendStub.fail("api.host.example", CONFIG_KEY, 500);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent main = started(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, BackendStub.requests(CONFIG_KEY).stream()
                .filter(r -> r.host.equals("api.host.example") && "key=app_config".equals(r.query)).count());
        assertTrue(configFrom("api.example"));
        assertEquals("http://api.example/", SPUtils.getApiUrl());
    }

    @Test
    public void flavorUnderReviewTakesConfigFromReviewAddress() {
        SPUtils.put("isFirstStart", 1);
        BackendStub.answer("config.example", "/config/ip.json", "{\"ip\":[\"http://api.host.example/\"]}");
        BackendStub.answer("api.host.example", CONFIG_KEY, "{\"status\":1,\"content\":{\"key\":\"review_config\",\"value\":\""
                + "%7B%22reviewFlavor%22%3A%22hwrenyu2%22%2C%22reviewUrl%22%3A%22http%3A%2F%2Fapi.example%2F%22%7D\"}}");
        String flavor = BmConstant.FLAVOR;
        BmConstant.FLAVOR = "hwrenyu2";
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent main = started(splash);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(configFrom("api.example"));
            assertEquals("http://api.example/", SPUtils.getApiUrl());
        } finally {
            BmConstant.FLAVOR = flavor;
        }
    }

    @Test
    public void leavingDuringAdCountdownOpensNothing() {
        SPUtils.put("isFirstStart", 1);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertTrue(Waits.until(() -> ((TextView) splash.findViewById(R.id.tv_jump)).getText().toString().matches("跳过\\d+s"), 10000));

        controller.pause().stop().destroy();
        // longer than the 4 s countdown
        Waits.until(() -> false, 6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
