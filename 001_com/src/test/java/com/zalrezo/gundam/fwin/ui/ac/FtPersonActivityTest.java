package com.zalrezo.gundam.fwin.ui.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lanberix.assistant.Windows;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fwin.FloatWindowManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** O14: the floating-window person page shows the user and the VIP expiry; its pages' close and hide controls work. */
@RunWith(RobolectricTestRunner.class)
public class FtPersonActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @After
    public void logout() {
        LoginManager.getInstance().setmInfo(null);
    }

    @Test
    public void closeAndHideControlsOfThePersonPages() {
        LoginResultInfo user = new LoginResultInfo();
        user.UserID = 501;
        LoginManager.getInstance().setmInfo(user);
        Application app = RuntimeEnvironment.getApplication();
        FtPersonActivity page = Robolectric.buildActivity(FtPersonActivity.class).setup().get();

        // 我的脚本: its back control closes it
        page.findViewById(R.id.my_script).performClick();
        FtMyScriptActivity scripts = Robolectric.buildActivity(FtMyScriptActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        scripts.findViewById(R.id.back).performClick();
        assertTrue(scripts.isFinishing());

        // 我的关注: hide takes the floating window away
        FloatWindowManager.getInstance(app).showView(TextView.class.getName(), false, new Class[0], new Object[0]);
        assertNotNull(Windows.shown(TextView.class));
        page.findViewById(R.id.myattention).performClick();
        FtMyAttentionActivity attention = Robolectric.buildActivity(FtMyAttentionActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        attention.findViewById(R.id.hine_lgy).performClick();
        assertNull(Windows.shown(TextView.class));

        // 关闭 (outside the panel) closes the person page
        page.findViewById(R.id.outside).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void showsUserAndVipExpiry() {
        LoginResultInfo user = new LoginResultInfo();
        user.UserID = 501;
        user.UserName = "fengwo_user";
        user.Ucid = 880123;
        user.IsVip = 1;
        user.VIPExpireTime = "2027-01-31";
        LoginManager.getInstance().setmInfo(user);

        Application app = RuntimeEnvironment.getApplication();
        FtPersonActivity.toFtPersonActivity(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FtPersonActivity.class.getName(), intent.getComponent().getClassName());
        FtPersonActivity page = Robolectric.buildActivity(FtPersonActivity.class, intent).setup().get();

        assertEquals("fengwo_user", ((TextView) page.findViewById(R.id.username)).getText().toString());
        assertEquals("蜂窝号：880123", ((TextView) page.findViewById(R.id.fw_account)).getText().toString());
        assertEquals("VIP2027-01-31到期", ((TextView) page.findViewById(R.id.vip_time)).getText().toString());
        assertEquals("续费", ((TextView) page.findViewById(R.id.renew)).getText().toString());
    }
}
