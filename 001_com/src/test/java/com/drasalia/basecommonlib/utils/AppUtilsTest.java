package com.drasalia.basecommonlib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The saved logins stay with the app: other apps with storage access cannot read them. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void savedLoginIsKeptInTheAppsOwnFiles() {
        AppUtils.saveLoginToFile("user1", "secret");
        assertTrue(AppUtils.getLoginInfoStr().startsWith("user1:secret:"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "ryUserInfo.config").exists());
    }
}
