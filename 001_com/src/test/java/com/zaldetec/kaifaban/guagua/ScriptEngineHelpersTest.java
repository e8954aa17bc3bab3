package com.zaldetec.kaifaban.guagua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zaldetec.kaifaban.guagua.file.MyFileHoop;
import com.zaldetec.kaifaban.guagua.shotscreen.ScreenShotUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScriptEngineHelpersTest {

    /** 启动页与“我的脚本”读写的工程配置：文件不存在时读到空串，写入时建好目录 */
    @Test
    public void configFileMissingReadsEmptyThenRoundTrips() {
        String path = Ones.sdFilePath + "/工程文件/用户配置/双开免权限.pz";
        assertEquals("", MyFileHoop.readFile(path));
        MyFileHoop.writeFile(path, "关闭", false);
        MyFileHoop.writeFile(path, "开启", false);
        assertEquals("开启", MyFileHoop.readFile(path));
    }

    /** 免 root 运行前：截图服务未授权时请求录屏授权，用户同意后服务可用 */
    @Test
    public void screencapServerRunsOnlyAfterUserGrants() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertEquals(0, new guagua().checkScreencapServer());

        ScreenShotUtil.startService(activity, true, 10);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, request.requestCode);

        ScreenShotUtil.activityResult(activity, 10, Activity.RESULT_CANCELED, null);
        assertEquals(0, new guagua().checkScreencapServer());
        ScreenShotUtil.activityResult(activity, 10, Activity.RESULT_OK, new Intent());
        assertEquals(1, new guagua().checkScreencapServer());
    }
}
