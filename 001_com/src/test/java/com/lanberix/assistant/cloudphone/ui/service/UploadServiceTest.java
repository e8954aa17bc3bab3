package com.lanberix.assistant.cloudphone.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.constant.BmConstant;
import com.google.gson.Gson;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.cloudphone.data.FileUploadEntity;
import com.lanberix.assistant.cloudphone.db.BamenDBManager;
import com.lanberix.assistant.cloudphone.db.FileUploadEntityDao;
import com.lanberix.assistant.cloudphone.ui.activity.filemanager.FileUploadActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.BackendStub;

/** N14: files picked in FileUploadActivity go to the phone through UploadService, one at a time. */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {
    private static final String UPLOAD = "/ddy/obs/upload";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        BmConstant.sKeyList.clear();
    }

    /** Picks the file in FileUploadActivity and taps upload; returns the intent it starts UploadService with. */
    private static Intent pickAndUpload(String name, String content) throws Exception {
        Environment.getExternalStorageDirectory().mkdirs();
        Files.write(new File(Environment.getExternalStorageDirectory(), name).toPath(), content.getBytes(StandardCharsets.UTF_8));
        CloudPhoneInfo.ContentBean phone = new Gson().fromJson("{\"id\":501,\"cloudPhoneId\":10001,\"phoneId\":\"CP10001\",\"instanceId\":\"880001\"}", CloudPhoneInfo.ContentBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileUploadActivity.class)
                .putExtra("contentBean", phone).putExtra(FileUploadActivity.SOURCE_PATH, "/mnt/sdcard");
        FileUploadActivity page = Robolectric.buildActivity(FileUploadActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview_file);
        int[] row = {-1};
        assertTrue(Waits.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.tv_file_name);
                if (name.contentEquals(label.getText())) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        }, 5000));
        list.getChildAt(row[0]).performClick();
        Waits.until(() -> false, 600); // the upload button's click filter
        page.findViewById(R.id.tv_upload).performClick();
        Intent service = shadowOf(page).getNextStartedService();
        assertEquals(UploadService.class.getName(), service.getComponent().getClassName());
        return service;
    }

    private static FileUploadEntity record(Intent service) {
        return BamenDBManager.getInstance().getDaoSession().getFileUploadEntityDao().queryBuilder()
                .where(FileUploadEntityDao.Properties.Key.eq(service.getStringExtra("key"))).unique();
    }

    @Test
    public void twoQueuedUploadsReachTheStandInInOrder() throws Exception {
        Intent first = pickAndUpload("first.txt", "first file bytes");
        Intent second = pickAndUpload("second.txt", "second file bytes");
        ServiceController<UploadService> controller = Robolectric.buildService(UploadService.class).create();
        UploadService service = controller.get();
        controller.withIntent(first).startCommand(0, 1);
        // the second one comes while the first is still uploading: it waits in the queue
        assertTrue(Waits.until(() -> service.uploadProgress > 0 || !BackendStub.requests(UPLOAD).isEmpty(), 10000));
        controller.withIntent(second).startCommand(0, 2);
        assertTrue(Waits.until(() -> BackendStub.requests(UPLOAD).size() == 2 && record(second).getCurrentProgress() == -1, 15000));
        assertEquals("first file bytes", BackendStub.requests(UPLOAD).get(0).body);
        assertEquals("second file bytes", BackendStub.requests(UPLOAD).get(1).body);
        assertTrue(BackendStub.requests(UPLOAD).get(0).query.contains("fileName=first.txt"));
        assertEquals(false, record(first).getIsFailed());
        assertEquals(false, record(second).getIsFailed());
        assertEquals(-1, record(first).getCurrentProgress());
    }

    @Test
    public void queuedUploadStartsAfterAnEarlierQueuedOneIsDeleted() throws Exception {
        Intent first = pickAndUpload("one.txt", "one file bytes");
        Intent second = pickAndUpload("two.txt", "two file bytes");
        Intent third = pickAndUpload("three.txt", "three file bytes");
        ServiceController<UploadService> controller = Robolectric.buildService(UploadService.class).create();
        // the second and third come before the first has sent anything: they wait in the queue
        controller.withIntent(first).startCommand(0, 1);
        controller.withIntent(second).startCommand(0, 2);
        controller.withIntent(third).startCommand(0, 3);
        // the user deletes the second one from the list while it waits
        BamenDBManager.getInstance().getDaoSession().getFileUploadEntityDao().delete(record(second));
        assertTrue(Waits.until(() -> BackendStub.requests(UPLOAD).size() == 2 && record(third).getCurrentProgress() == -1, 15000));
        Waits.until(() -> false, 1000);
        assertEquals(2, BackendStub.requests(UPLOAD).size());
        assertEquals("one file bytes", BackendStub.requests(UPLOAD).get(0).body);
        assertEquals("three file bytes", BackendStub.requests(UPLOAD).get(1).body);
    }

    @Test
    public void failedUploadIsMarkedFailed() throws Exception {
        BackendStub.fail("sdk.cloudphone.example", UPLOAD, 500);
        Intent upload = pickAndUpload("broken.txt", "some bytes");
        ServiceController<UploadService> controller = Robolectric.buildService(UploadService.class).create();
        controller.withIntent(upload).startCommand(0, 1);
        assertTrue(Waits.until(() -> record(upload).getCurrentProgress() == -1, 10000));
        assertEquals(true, record(upload).getIsFailed());
        assertEquals(1, BackendStub.requests(UPLOAD).size());
    }
}
