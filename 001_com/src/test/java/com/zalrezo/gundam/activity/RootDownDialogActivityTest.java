package com.zalrezo.gundam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.manager.DownloadApkManager;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.view.download.DownloadApkButton;
import com.zalrezo.gundam.view.download.RootDownloadErrorView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.server.BackendStub;

/** O9 (root guidance): the root-tool dialog downloads the root tool from the backend and offers to install it. */
@RunWith(RobolectricTestRunner.class)
public class RootDownDialogActivityTest {

    private static final String PATH = "/help/jiaoben/rootdashi.apk";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        new File(Constants.APK_FILE, Util.ROOT_TOOL_PACKAGE + ".apk").delete();
    }

    @Test
    public void downloadsRootTool() {
        RootDownDialogActivity activity = Robolectric.buildActivity(RootDownDialogActivity.class).setup().get();
        DownloadApkButton button = activity.findViewById(R.id.down_progress);
        button.performClick();
        String install = activity.getString(R.string.install);
        assertTrue(Waits.until(() -> install.equals(button.getText())
                && DownloadApkManager.getInstance().getmInfo().getDownloadStatue() == DownloadStatueEnum.INSTALL, 10000));
        assertEquals(1, BackendStub.requests(PATH).size());
        assertTrue(new File(Constants.APK_FILE, Util.ROOT_TOOL_PACKAGE + ".apk").length() > 0);
    }

    @Test
    public void failedDownloadShowsRetry() {
        BackendStub.fail("tools.example", PATH, 500);
        RootDownDialogActivity activity = Robolectric.buildActivity(RootDownDialogActivity.class).setup().get();
        DownloadApkButton button = activity.findViewById(R.id.down_progress);
        RootDownloadErrorView error = activity.findViewById(R.id.root_down_error_view);
        button.performClick();
        String failed = activity.getString(R.string.down_failed);
        assertTrue(Waits.until(() -> failed.equals(button.getText()) && error.getVisibility() == View.VISIBLE, 10000));
        assertEquals(activity.getString(R.string.network_quest_retry), error.getText().toString());
        assertFalse(new File(Constants.APK_FILE, Util.ROOT_TOOL_PACKAGE + ".apk").exists());
    }
}
