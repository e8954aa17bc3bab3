package com.zaldetec.kaifaban.guagua.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.bean.IntegralMemberBean;
import com.drasalia.basecommonlib.event.GotoPageEvent;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.google.gson.Gson;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.UI.myEventClick;
import com.zaldetec.kaifaban.guagua.activity.ReturnAppActivity;
import com.zaldetec.kaifaban.guagua.engine.ScriptEngine;
import com.zalrezo.gundam.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendStub;

/** N22: a script run from the app opens the floating ball and the big window with the script list; licence checks. */
@RunWith(RobolectricTestRunner.class)
public class FloatingScriptWindowTest {
    private static final String GAME = "com.example.kinggame";
    private static final String TRIAL = "/api/script/v1/script/check-trial";

    /** Pages the floating window asks the app to open. */
    public static class Pages {
        final List<GotoPageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(GotoPageEvent event) {
            events.add(event);
        }
    }

    private final Pages pages = new Pages();

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void setUp() {
        BackendStub.reset();
        FloatingShow.smallWindow = null;
        FloatingShow.bigWindow = null;
        FloatingShow.mSmallWindowShow = false;
        FloatingShow.mBigWindowShow = false;
        myEventClick.mRunState = false;
        // the ball's edge-snapping thread outlives each test: keep it from snapping a later test's ball
        FloatingView.adsorptionTime = 100000;
        runScript.mRunOnline = false;
        ScriptEngine.events.clear();
        ScriptEngine.running = false;
        Application app = RuntimeEnvironment.getApplication();
        Ones.sdFilePath = app.getFilesDir().getPath();
        Ones.scriptRootPath = Ones.sdFilePath;
        SPUtils.put("isLogin", true);
        SPUtils.put("userId", 1234L);
        SPUtils.put("vipStatus", 0);
        // the game is installed
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = GAME;
        game.activityInfo.name = GAME + ".MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(GAME), game);
        EventBus.getDefault().register(pages);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(pages);
    }

    /** Runs a script from the app's run path (ShaheUtils.runGameHandle, as MyScriptActivity does) and waits for its panel. */
    private static FloatingInterface runFromApp(String title) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShaheUtils.runGameHandle(activity, "王者荣耀", "王者荣耀", GAME, t -> {
            if (t != null && t == 1) {
                Ones.appName = "王者荣耀";
                Ones.packageName = GAME;
                Ones.scriptTitle = title;
                Ones.scriptLoad = true;
            }
        });
        assertTrue(Waits.until(() -> FloatingShow.bigWindow != null
                && title.equals(text(FloatingShow.bigWindow, butterknife.R.id.title))
                && FloatingShow.bigWindow.findViewById(R.id.run).getVisibility() == View.VISIBLE, 15000));
        return FloatingShow.bigWindow;
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    @Test
    public void runningAScriptShowsBallAndListThenStopRemovesThem() {
        FloatingInterface big = runFromApp("自动日常");
        assertTrue(FloatingShow.mSmallWindowShow && FloatingShow.mBigWindowShow);
        assertEquals(View.VISIBLE, FloatingShow.smallWindow.getVisibility());
        // the list came from the server and holds the scripts of this user
        assertEquals(1, BackendStub.requests("/api/script/v1/script/list-by-use").size());
        ViewGroup rows = (ViewGroup) ((ScrollView) big.findViewById(R.id.list2)).getChildAt(0);
        assertEquals(5, rows.getChildCount());
        assertTrue(String.valueOf(((TextView) rows.getChildAt(0)).getText()).startsWith("自动日常"));
        // a free script: the run button, and running hands it to the engine
        assertEquals("运行脚本", text(big, R.id.tv_run));
        big.findViewById(R.id.ll_run).performClick();
        assertTrue(ScriptEngine.events.contains("run:自动日常"));
        assertFalse(FloatingShow.mBigWindowShow);
        // stop from the ball removes both windows
        FloatingView.stopScript();
        assertTrue(Waits.until(() -> !FloatingShow.mSmallWindowShow && !FloatingShow.mBigWindowShow, 5000));
        assertEquals(View.GONE, FloatingShow.smallWindow.getVisibility());
        assertEquals(View.GONE, FloatingShow.bigWindow.getVisibility());
    }

    @Test
    public void vipScriptIsRefusedForAUserWithoutVip() {
        FloatingInterface big = runFromApp("VIP刷图");
        assertEquals(1, BackendStub.requests(TRIAL).size());
        assertEquals(View.GONE, big.findViewById(R.id.ll_run).getVisibility());
        assertEquals("开通VIP", text(big, R.id.tv_buy_state));
        big.findViewById(R.id.ll_buy).performClick();
        assertFalse(ScriptEngine.events.toString(), ScriptEngine.events.contains("run:VIP刷图"));
        assertEquals(1, pages.events.size());
        assertEquals(4, pages.events.get(0).getToPage());
        assertFalse(FloatingShow.mSmallWindowShow || FloatingShow.mBigWindowShow);
    }

    @Test
    public void expiredTrialIsRefused() {
        BackendStub.answer("api.example", TRIAL, "{\"status\":1,\"msg\":\"\",\"content\":1}");
        FloatingInterface big = runFromApp("限时试玩");
        assertEquals("开通VIP", text(big, R.id.tv_buy_state));
        big.findViewById(R.id.ll_buy).performClick();
        assertFalse(ScriptEngine.events.toString(), ScriptEngine.events.contains("run:限时试玩"));
        assertEquals(4, pages.events.get(0).getToPage());
    }

    @Test
    public void backToAppHidesBothWindows() {
        FloatingInterface big = runFromApp("自动日常");
        big.findViewById(R.id.back).performClick();
        assertTrue(Waits.until(() -> big.findViewById(R.id.tip).getVisibility() == View.GONE
                && big.findViewById(R.id.list2).getVisibility() == View.VISIBLE, 15000));
        big.findViewById(R.id.back).performClick();
        assertFalse(FloatingShow.mSmallWindowShow || FloatingShow.mBigWindowShow);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !ReturnAppActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(next != null);
        Robolectric.buildActivity(ReturnAppActivity.class, next).setup();
        assertEquals(View.GONE, FloatingShow.smallWindow.getVisibility());
    }

    @Test
    public void pointsExchangeShowsTheMembershipsAndCloses() {
        BmConstant.INTEGRAL_CONFIG = new Gson().fromJson("{\"vipIntegralRule\":6,\"svipIntegralRule\":8,\"cipIntegralRule\":5}", IntegralMemberBean.class);
        BackendStub.answer("api.example", "/api/integral/v1/integral/member-commodity-exchange", "{\"status\":1,\"msg\":\"\",\"content\":{"
                + "\"integralUserVo\":{\"amount\":100,\"withdrawalAmount\":0,\"cipExchangeDay\":3,\"vipExchangeDay\":3,\"svipExchangeDay\":3},"
                + "\"integralMallMap\":{\"cip\":{\"id\":1,\"originalPrice\":5},\"vip\":{\"id\":2,\"originalPrice\":6},\"svip\":{\"id\":3,\"originalPrice\":8}}}}");
        SPUtils.put("integral", 100);
        try {
            FloatingInterface big = runFromApp("VIP刷图");
            big.findViewById(R.id.ll_integral_exchange).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(Waits.until(() -> dialog.findViewById(R.id.rl_exchange).getVisibility() == View.VISIBLE, 10000));
            assertEquals("(6积分/天)", text(dialog.getWindow().getDecorView(), R.id.tv_vip_rule));
            assertEquals("立即兑换", text(dialog.getWindow().getDecorView(), R.id.tv_exchange));
            dialog.findViewById(R.id.iv_close).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            BmConstant.INTEGRAL_CONFIG = null;
        }
    }
}
