package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudVisualizationTimerView;
import com.zalrezo.gundam.manager.ydl.YDLManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import garvalix.LiveShow.ScriptData;
import garvalix.SurfacePlayer;
import stubs.server.BackendStub;

/** S1: the live view registers the streaming SDK (GarreTix_Http) with the stand-in and attaches to the order's session. */
@RunWith(RobolectricTestRunner.class)
public class YDLCloudVisualizationActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        YDLManager.getInstance().isInit = false;
    }

    private ActivityController<YDLCloudVisualizationActivity> open(int statue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YDLCloudVisualizationActivity.class)
                .putExtra("INTENT_KEY_ORDER_ID", 501L)
                .putExtra("INTENT_KEY_STATUE", statue)
                .putExtra("INTENT_KEY_GAME_PACKAGE", "com.example.game")
                .putExtra("INTENT_KEY_SECONDS_MILLONS", 600000L)
                .putExtra("INTENT_KEY_SESSION_ID", "s-30001");
        return Robolectric.buildActivity(YDLCloudVisualizationActivity.class, intent).setup();
    }

    @Test
    public void attachRegistersThenShowsTheConnectedSession() {
        YDLCloudVisualizationActivity activity = open(1).get();

        assertTrue(Waits.until(() -> !BackendStub.requests("/0/app/attach").isEmpty(), 15000));
        assertEquals(1, BackendStub.requests("/1/android_login").size());
        assertTrue(YDLManager.getInstance().isInit);
        assertTrue(BackendStub.requests("/0/app/attach").get(0).body.contains("s-30001"));
        View root = activity.getWindow().getDecorView();
        assertTrue(Waits.until(() -> find(root, SurfacePlayer.class) && find(root, CloudVisualizationTimerView.class), 5000));
    }

    @Test
    public void failedStartShowsTheSdkError() {
        BackendStub.fail("portal.gamehost.example", "/0/app/start", 500);
        open(2);

        assertTrue(Waits.until(() -> !BackendStub.requests("/0/app/start").isEmpty(), 15000));
        assertTrue(Waits.until(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("code = "), 5000));
    }

    @Test
    public void registerReplyWithoutEntriesEndsInAFailedStartReceipt() {
        BackendStub.answer("portal.gamehost.example", "/1/android_login", "{\"rtn\":0,\"msg\":\"ok\",\"media_available\":true}");
        open(6);

        assertTrue(Waits.until(() -> !BackendStub.requests("/XBY/OrderReceipt").isEmpty(), 15000));
        assertTrue(BackendStub.requests("/0/app/start").isEmpty());
    }

    @Test
    public void playInAnotherModeWhilePlayingKeepsTheStatsReadable() {
        SurfacePlayer player = playerWithSurface();
        player.play(SurfacePlayer.PlayMode.PlayMode_DirectBroadcast, "127.0.0.1", 1, "s-1", 1920, 1080, false, null);

        assertFalse(player.play(SurfacePlayer.PlayMode.PlayMode_Telecontrol, "127.0.0.1", 1, "s-1", 1920, 1080, false, null));
        assertEquals(0, player.getRtt(), 0);
        player.stop();
    }

    @Test
    public void stopAfterARecordPlayEndsPlayback() {
        SurfacePlayer player = playerWithSurface();
        assertTrue(player.play(SurfacePlayer.PlayMode.PlayMode_Record, "127.0.0.1", 1, "s-1", 1920, 1080, false, null));

        player.stop();
        assertFalse(player.isPlaying());
    }

    @Test
    public void stoppedDeferredPlayDoesNotRestartWithANewSurface() {
        SurfacePlayer player = new SurfacePlayer(Robolectric.buildActivity(Activity.class).setup().get());
        player.play(SurfacePlayer.PlayMode.PlayMode_Record, "127.0.0.1", 1, "s-1", 1920, 1080, false, null);
        player.surfaceCreated(player.getHolder());
        assertTrue(player.isPlaying());

        player.stop();
        player.surfaceDestroyed(player.getHolder());
        player.surfaceCreated(player.getHolder());
        assertFalse(player.isPlaying());
    }

    @Test
    public void inflatedPlayerReportsAFailedConnection() {
        final boolean[] failed = {false};
        SurfacePlayer player = new SurfacePlayer(Robolectric.buildActivity(Activity.class).setup().get(), null);
        player.play(SurfacePlayer.PlayMode.PlayMode_Telecontrol, "127.0.0.1", 1, "s-1", 1920, 1080, false, new SurfacePlayer.DataCallBack() {
            public void receiveVideoData(byte[] data, int timestamp) { }
            public void receiveAudioData(byte[] data, int timestamp) { }
            public void reveiveScriptData(ScriptData data) { }
            public void connectedFail() { failed[0] = true; }
            public void onVideoSizeChanged(int width, int height) { }
        });

        player.onConnectionFiled();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed[0]);
    }

    private static SurfacePlayer playerWithSurface() {
        SurfacePlayer player = new SurfacePlayer(Robolectric.buildActivity(Activity.class).setup().get());
        player.surfaceCreated(player.getHolder());
        return player;
    }

    private static boolean find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (find(g.getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
