package com.torvenix.downframework.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;

import com.drasalia.basecommonlib.forum.event.NotifyProgressEvent;
import com.drasalia.downframework.data.entity.AppInfo;
import com.lanberix.assistant.Waits;
import com.lidroid.xutils.db.sqlite.Selector;
import com.torvenix.downframework.service.FileDownloadService;
import com.torvenix.downframework.utils.BuildAppInfoBiz;
import com.torvenix.downframework.utils.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import stubs.server.BackendStub;

/** N23: a download task is stored, fails on a server error, resumes and reports done (BuildAppInfoBiz builds the record). */
@RunWith(RobolectricTestRunner.class)
public class BMDownloadManagerTest {
    private static final String APK = "/files/games/wzry.apk";
    private static final long APP_ID = 880001L;

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    @Test
    public void storedTaskFailsThenResumesAndReportsDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not start bound services: hand the manager's bindService the real download service
        FileDownloadService service = Robolectric.setupService(FileDownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.class), service.onBind(null));
        BMDownloadManager manager = new BMDownloadManager(app);
        Waits.until(() -> false, 300);
        BackendStub.fail("api.example", APK, 500);
        AppInfo info = BuildAppInfoBiz.initAppInfo(2048, "http://api.example" + APK, "王者荣耀", "", APP_ID,
                "com.example.wzry", "1", "", "0", "1.0.0", "");

        manager.addNewDownloadForGameOkhttp(info, null);
        assertTrue(Waits.until(() -> manager.getDownloadInfo(APP_ID) != null && manager.getDownloadInfo(APP_ID).getState() == 6, 15000));
        List<AppInfo> rows = BMDownloadManager.getDb().findAll(Selector.from(AppInfo.class));
        assertTrue(rows.stream().anyMatch(r -> r.getAppid() == APP_ID));

        BackendStub.reset();
        manager.resumeDownloadOkhttp(manager.getDownloadInfo(APP_ID), null);
        assertTrue(Waits.until(() -> manager.getDownloadInfo(APP_ID).getState() == 5, 15000));
        AppInfo done = manager.getDownloadInfo(APP_ID);
        assertEquals(2048, new File(done.getApksavedpath()).length());
        assertEquals(1, BackendStub.requests(APK).size());
        Waits.until(() -> false, 300);
        NotifyProgressEvent last = EventBus.getDefault().getStickyEvent(NotifyProgressEvent.class);
        assertEquals(APP_ID, last.getAppInfo().getAppid());
        assertEquals(5, last.getAppInfo().getState());
    }

    @Test
    public void browserInstallServerServesOnlyTheApkFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(FileUtil.SAVED_PATH, "local.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[16]);
        File other = new File(app.getFilesDir(), "other.txt");
        Files.write(other.toPath(), new byte[16]);

        AppManage.getInstance().extracted(Robolectric.buildActivity(Activity.class).setup().get(), apk.getAbsolutePath());
        assertEquals(200, status(apk));
        assertNotEquals(200, status(other));
    }

    private static int status(File file) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:52100" + file.getAbsolutePath()).openConnection();
        return c.getResponseCode();
    }
}
