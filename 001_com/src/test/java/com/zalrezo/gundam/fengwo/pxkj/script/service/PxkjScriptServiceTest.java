package com.zalrezo.gundam.fengwo.pxkj.script.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import com.lbd.moduleva.core.inf.VAppStatueCallback;
import com.lbd.moduleva.core.models.PXKJGameInfo;
import com.lbd.moduleva.core.models.PackageAppData;
import com.lody.virtual.client.stub.StubActivity;
import com.zalrezo.gundam.fengwo.pxkj.core.util.PXKJCoreUtils;
import com.zalrezo.gundam.fengwo.pxkj.ui.dialog.FloatLoadingAppDialog;
import com.zalrezo.gundam.fengwo.pxkj.tools.manager.PXKJCommonManager;
import com.zalrezo.gundam.fengwoscript.service.EnginService;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanberix.assistant.Waits;
import com.lanberix.assistant.Windows;
import com.zalrezo.gundam.fengwo.pxkj.bean.GameInfo;
import com.zalrezo.gundam.fengwo.pxkj.bean.GameScriptInfo;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.CurrOpenAppManager;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.PXKJScriptManager;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.ScriptHeartAndPermManager;
import com.zalrezo.gundam.fengwo.pxkj.script.model.ScriptRunPermModel;
import com.zalrezo.gundam.fengwo.pxkj.script.ui.view.ScriptControlSmallFlaot;
import com.zalrezo.gundam.fengwo.pxkj.tools.common.IntentUtil;
import com.zalrezo.gundam.fengwo.pxkj.tools.conection.EnginConnection;
import com.zalrezo.gundam.fengwo.pxkj.tools.constans.PXKJEvent;
import com.zalrezo.gundam.fengwo.pxkj.tools.manager.PXKJEnginInfoManager;
import com.zalrezo.gundam.fengwoscript.bean.ScriptGameInfo;
import com.zalrezo.gundam.fengwoscript.service.stub.EnginAidlStub;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.mobileanjian.ipc.script.MqRunnerLite;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import stubs.server.BackendStub;

/** O13: the VirtualApp script runner: RUN shows the float ball, the heartbeat and run permission, the engine link. */
@RunWith(RobolectricTestRunner.class)
public class PxkjScriptServiceTest {
    private static final String HEART_HOST = "check.heartbeat.example";
    private static final String HEART = "/api/ToolHeartbeat";

    /** Engine connection events the app posts. */
    public static class Events {
        final List<Object> events = new ArrayList<>();

        public void onEvent(PXKJEvent.PXKJEnginConnectionEvent event) {
            events.add(event);
        }
    }

    private ServiceController<ScriptService> service;

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void setUp() {
        BackendStub.reset();
    }

    @After
    public void tearDown() {
        ScriptHeartAndPermManager.getInstance().destory();
        CurrOpenAppManager.getInstance().onDestory();
        PXKJEnginInfoManager.getInstance().destory();
        if (service != null) service.destroy();
    }

    private static GameInfo game() {
        GameInfo game = new GameInfo();
        game.GameId = 3001;
        game.GameName = "王者世界";
        game.Package = "com.example.kinggame";
        return game;
    }

    /** PARAMS with the GameInfo, then RUN, as the service's key means. */
    private void run() {
        Context app = RuntimeEnvironment.getApplication();
        Intent params = new Intent(app, ScriptService.class);
        params.putExtra(ScriptService.SCRIPT_SETVICE_KEY, ScriptService.SERVCIE_PARAMS);
        params.putExtra(ScriptService.SCRIPT_SETVICE_PARAMS_KEY, game());
        service = Robolectric.buildService(ScriptService.class, params).create().startCommand(0, 1);
        Intent run = new Intent(app, ScriptService.class);
        run.putExtra(ScriptService.SCRIPT_SETVICE_KEY, ScriptService.RUN_SCRIPT);
        service.get().onStartCommand(run, 0, 2);
    }


    /** The engine (absent) reports the script started to the listener the manager set. */
    private static void engineStarts() {
        PXKJScriptManager.getInstance().init();
        MqRunnerLite.getInstance().getOnScriptListener().onStartScript();
    }

    @Test
    public void runShowsFloatBallAndHeartbeatPolls() {
        run();
        assertNotNull(Windows.shown(ScriptControlSmallFlaot.class));
        assertEquals(3001, CurrOpenAppManager.getInstance().getTopId());

        engineStarts();
        // Status 1 keeps polling
        assertTrue(Waits.until(() -> BackendStub.requests(HEART).size() >= 2, 15000));
    }

    @Test
    public void heartbeatSendsStartThenRunningFlag() {
        run();
        engineStarts();
        assertTrue(Waits.until(() -> BackendStub.requests(HEART).size() >= 2, 15000));
        assertTrue(BackendStub.requests(HEART).get(0).query, BackendStub.requests(HEART).get(0).query.contains("StartOrStop=1"));
        assertTrue(BackendStub.requests(HEART).get(1).query.contains("StartOrStop=2"));
    }

    @Test
    public void heartbeatStatusStopsTheScript() {
        BackendStub.answer(HEART_HOST, HEART, "{\"code\":1,\"data\":{\"Status\":2}}");
        run();
        engineStarts();
        assertTrue(Waits.until(() -> BackendStub.requests(HEART).size() == 1, 15000));
        // the heartbeat has stopped: no further poll
        Waits.until(() -> false, 1500);
        assertEquals(1, BackendStub.requests(HEART).size());
        assertTrue(!PXKJScriptManager.getInstance().isRunningScript());
    }

    @Test
    public void runPermissionRefusedSendsVipAd() {
        CurrOpenAppManager.getInstance().setAppData(game());
        List<Intent> perms = new ArrayList<>();
        List<Intent> infos = new ArrayList<>();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        lbm.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                perms.add(intent);
            }
        }, new IntentFilter(IntentUtil.ACTION_SCRIPT_PERM));
        lbm.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                infos.add(intent);
            }
        }, new IntentFilter(IntentUtil.ACTION_SCRIPT_INFO));
        GameScriptInfo script = new GameScriptInfo();
        script.OnlyId = "only-7";
        script.ScriptId = 77;

        new ScriptRunPermModel(script).load();

        assertTrue(Waits.until(() -> !perms.isEmpty(), 15000));
        assertTrue(BackendStub.requests("/api/GetRunPerm").get(0).query.contains("TopicId=3001"));
        VipAdResultInfo ad = (VipAdResultInfo) perms.get(0).getSerializableExtra(IntentUtil.KEY_DATA);
        assertEquals(2, ad.AdInfos.size());
        assertNull(ad.ScriptInfo);
        // no script info: the script is not started
        assertTrue(infos.isEmpty());
    }

    @Test
    public void engineLinkConnectsThroughStub() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            EnginAidlStub stub = new EnginAidlStub();
            ScriptGameInfo info = new ScriptGameInfo();
            info.GameID = 3001;
            stub.setmGameInfo(info);
            EnginConnection connection = new EnginConnection();
            connection.onServiceConnected(null, stub);

            assertEquals(1, events.events.size());
            assertSame(info, connection.getScriptGameInfo());
            assertSame(info, PXKJEnginInfoManager.getInstance().getmScriptGameInfo());
        } finally {
            EventBus.getDefault().unregister(events);
            PXKJEnginInfoManager.getInstance().destory();
        }
    }

    /** The game check installs a device game in the sandbox; launching it runs VaLifeCycle, which starts the runner, which binds the engine. */
    @Test
    public void gameCheckAndLaunchStartRunnerWithEngineLink() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo device = new PackageInfo();
        device.packageName = "com.example.kinggame";
        device.applicationInfo = new ApplicationInfo();
        device.applicationInfo.packageName = device.packageName;
        device.applicationInfo.sourceDir = device.applicationInfo.publicSourceDir = "/data/app/com.example.kinggame/base.apk";
        Shadows.shadowOf(app.getPackageManager()).installPackage(device);
        PXKJGameInfo info = new PXKJGameInfo();
        info.GameId = 3001;
        info.localGamePackage = device.packageName;
        List<Object> run = new ArrayList<>();
        PXKJCommonManager.getInstance().checkVAApp(new VAppStatueCallback() {
            public void runCallback(int userId, String[] key, PackageAppData data, int input) {
                run.add(data);
            }

            public void addCallback(int userId) {
            }

            public void failCallback(int userId) {
                run.add(userId);
            }
        }, app, info, null);
        assertTrue(Waits.until(() -> !run.isEmpty(), 5000));
        assertEquals(device.packageName, ((PackageAppData) run.get(0)).packageName);

        PXKJCoreUtils.launchApp(device.packageName, 0);
        ShadowApplication shadowApp = Shadows.shadowOf((Application) app);
        Intent[] game = new Intent[1];
        assertTrue(Waits.until(() -> (game[0] = shadowApp.getNextStartedActivity()) != null, 5000));
        // the loading window goes once the game is up
        assertTrue(Waits.until(() -> Windows.shown(FloatLoadingAppDialog.class) == null, 5000));
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, EnginService.class),
                Robolectric.buildService(EnginService.class).create().get().onBind(null));
        Robolectric.buildActivity(StubActivity.class, game[0]).setup();
        Intent runner;
        do {
            runner = shadowApp.getNextStartedService();
        } while (runner != null && !ScriptService.class.getName().equals(runner.getComponent().getClassName()));
        assertNotNull(runner);
        service = Robolectric.buildService(ScriptService.class, runner).create().startCommand(0, 1);
        assertTrue(Waits.until(() -> PXKJEnginInfoManager.getInstance().getmScriptGameInfo() != null, 5000));
        assertEquals(3001, PXKJEnginInfoManager.getInstance().getmScriptGameInfo().GameID);
    }
}
