package com.zalrezo.gundam.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.TopicSearchInfoActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.model.ScriptPathInfo;
import com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.view.FloatView;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.vip.view.floatview.VipAdViewV2;
import com.zalrezo.gundam.vip.view.floatview.VipPermStatueView;
import com.zalrezo.mobileanjian.ipc.IpcService;
import com.zalrezo.mobileanjian.ipc.MqAgent;
import com.zalrezo.mobileanjian.rootprocess.RootProcessStub;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;

import stubs.server.BackendStub;

/** O9: a script started from a script page shows the floating ball and runs in the root process; stop ends it. */
@RunWith(RobolectricTestRunner.class)
public class ScriptServiceFloatViewTest {

    private ServiceController<IpcService> ipc;
    private ServiceController<ScriptService> service;
    private RootProcessStub root;

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void setUp() throws Exception {
        BackendStub.reset();
        LoginManager.getInstance().clear();
        File dir = new File(ScriptPathInfo.SCRIPT_FILE_PATH + "abc");
        dir.mkdirs();
        new FileWriter(new File(dir, "a.lc")).close();
        ipc = Robolectric.buildService(IpcService.class).create();
    }

    @After
    public void tearDown() throws Exception {
        if (root != null) root.close();
        if (service != null) service.destroy();
        MqAgent.getInstance().stopRootIpc(ipc.get());
        ipc.destroy();
    }

    private static void login() {
        LoginResultInfo info = new LoginResultInfo();
        info.UserID = 10086;
        SharepreferenceUtils.saveClass(RuntimeEnvironment.getApplication(), "share_name_file", "user_Info", info);
    }

    /** The script page's start: ScriptService RUN_SCRIPT with the request info and the script's folder. */
    private void startService() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ScriptService.class);
        intent.putExtra(ScriptService.SCRIPT_SETVICE_KEY, ScriptService.RUN_SCRIPT);
        intent.putExtra("class_key", GunDamMainActivity.class);
        intent.putExtra("scriptruntjrequest_info_key", new ScriptRunTJRequestInfo("only1", 11, 22));
        intent.putExtra("md5_down_url_key", "abc");
        service = Robolectric.buildService(ScriptService.class, intent).create().startCommand(0, 1);
    }

    private FloatView start() {
        startService();
        Waits.until(() -> false, 600);
        FloatView ball = service.get().getFloatView();
        assertTrue(ball.isAttachedToWindow());
        return ball;
    }

    @Test
    public void runAndStopThroughRootProcess() throws Exception {
        login();
        BackendStub.answer("app.gamehelper.example", "/api/GetRunPerm", "{\"Code\":1,\"Msg\":\"\",\"Data\":{}}");
        root = RootProcessStub.connect(10092);
        FloatView ball = start();
        ball.findViewById(R.id.float_run_iv).performClick();
        assertTrue(Waits.until(() -> root.hasReceived(RootProcessStub.RUN), 5000));
        TextView runTv = ball.findViewById(R.id.float_run_tv);
        String stopText = ball.getResources().getString(R.string.float_script_stop);
        assertTrue(Waits.until(() -> stopText.equals(runTv.getText().toString()), 5000));

        ball.findViewById(R.id.float_run_iv).performClick();
        String runText = ball.getResources().getString(R.string.float_script_run);
        assertTrue(Waits.until(() -> runText.equals(runTv.getText().toString()), 5000));
        assertTrue(root.hasReceived(RootProcessStub.STOP));
        assertFalse(MqAgent.getInstance().isRunningScript());
    }

    @Test
    public void closeTapRightAfterTheStartEndsTheScript() throws Exception {
        startService();
        Context app = RuntimeEnvironment.getApplication();
        // the notification's close icon, tapped before the float window's delayed setup has run
        app.sendBroadcast(new Intent("button_listener"));
        Waits.until(() -> false, 600);
        assertNull(service.get().getFloatView());
    }

    @Test
    public void noLoginAsksForLogin() throws Exception {
        root = RootProcessStub.connect(10092);
        FloatView ball = start();
        ball.findViewById(R.id.float_run_iv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zalrezo.gundam.activity.login.LoginPhoneActivity", next.getComponent().getClassName());
        Waits.until(() -> false, 1000);
        assertFalse(root.hasReceived(RootProcessStub.RUN));
    }

    @Test
    public void refusedRunPermissionShowsVip() throws Exception {
        login();
        // the stand-in refuses this script (ToolID 11) to a user without VIP
        root = RootProcessStub.connect(10092);
        FloatView ball = start();
        ball.findViewById(R.id.float_run_iv).performClick();
        assertTrue(Waits.until(() -> ShadowDialog.getLatestDialog() instanceof VipPermStatueView, 5000));
        assertFalse(root.hasReceived(RootProcessStub.RUN));
        assertFalse(MqAgent.getInstance().isRunningScript());
    }

    @Test
    public void topicAdOpensItsTopicFromTheFloatingWindow() throws Exception {
        FloatView ball = start();
        VipAdResultInfo.AdInfoEntity ad = new VipAdResultInfo.AdInfoEntity();
        ad.AdType = 1;
        ad.JumpType = 4;
        ad.JumpUrl = "{\"ID\":3001,\"SType\":2}";
        ball.vipAd(ad, 5);
        assertTrue(Waits.until(() -> ShadowDialog.getLatestDialog() instanceof VipAdViewV2, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.viewpager_botton_tab_view).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicSearchInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3001, next.getLongExtra("STID", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
