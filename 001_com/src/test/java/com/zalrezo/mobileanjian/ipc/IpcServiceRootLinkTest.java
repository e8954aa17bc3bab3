package com.zalrezo.mobileanjian.ipc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanberix.assistant.Waits;
import com.zalrezo.mobileanjian.ipc.interfaces.ScriptStateObserver;
import com.zalrezo.mobileanjian.ipc.log.MetaData;
import com.zalrezo.mobileanjian.rootprocess.RootProcessStub;
import com.zalrezo.rootipc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** O10: the root process connects to the app's IPC server, gets the device info, and its script states reach the observers. */
@RunWith(RobolectricTestRunner.class)
public class IpcServiceRootLinkTest {

    private ServiceController<IpcService> controller;
    private IpcService service;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private RootProcessStub root;

    @Before
    public void startService() {
        controller = Robolectric.buildService(IpcService.class).create();
        service = controller.get();
        service.addScriptObserver(new ScriptStateObserver() {
            @Override
            public void onStartScript() {
                events.add("start");
            }

            @Override
            public void onScriptIsRunning() {
                events.add("running");
            }

            @Override
            public void onStopScript(int errCode, String extraLog) {
                events.add("stop:" + errCode);
            }
        });
    }

    @After
    public void stop() throws Exception {
        if (root != null) {
            root.close();
        }
        MqAgent.getInstance().stopRootIpc(service);
        controller.destroy();
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rootProcessRunsAndStopsScript() throws Exception {
        root = RootProcessStub.connect(IpcServer.PORT);
        assertTrue(Waits.until(() -> root.hasReceived(RootProcessStub.DEVICE_INFO), 5000));

        MqAgent.getInstance().runScript(service, "/sdcard/script/a.lc");
        String started = service.getString(R.string.toast_on_start_script);
        assertTrue(Waits.until(() -> events.contains("start") && started.equals(toast()), 5000));
        assertTrue(MqAgent.getInstance().isRunningScript());

        MqAgent.getInstance().stopScript();
        String stopped = service.getString(R.string.toast_on_stop_script);
        assertTrue(Waits.until(() -> events.contains("stop:0") && stopped.equals(toast()), 5000));
        assertTrue(root.hasReceived(RootProcessStub.STOP));
        assertFalse(MqAgent.getInstance().isRunningScript());
    }

    @Test
    public void rootProcessNotConnectedTimesOut() {
        String noRoot = String.format(service.getString(R.string.toast_failed_got_root), MetaData.getInstance().appName);
        MqAgent.getInstance().runScript(service, "/sdcard/script/a.lc");
        assertTrue(Waits.until(() -> noRoot.equals(toast()),
                MqAgent.ROOT_CONNECT_TIMEOUT + 5000));
        assertFalse(MqAgent.getInstance().isRunningScript());
        assertFalse(events.contains("start"));
    }

    @Test
    public void ipcPortTakesConnectionsOnTheLoopbackAddressOnly() throws Exception {
        root = RootProcessStub.connect(IpcServer.PORT);
        // 127.0.0.2: another address of this machine, not the one the root process connects to
        assertThrows(ConnectException.class, () -> new Socket("127.0.0.2", IpcServer.PORT).close());
    }
}
