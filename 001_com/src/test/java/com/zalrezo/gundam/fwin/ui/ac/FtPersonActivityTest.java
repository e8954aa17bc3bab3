package com.zalrezo.gundam.fwin.ui.ac;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zalrezo.gundam.R;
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

/** O14: the floating-window person page shows the user and the VIP expiry. */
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
