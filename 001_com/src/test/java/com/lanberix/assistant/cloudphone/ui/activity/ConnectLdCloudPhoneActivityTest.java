package com.lanberix.assistant.cloudphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalia.basecommonlib.constant.BmConstant;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.cloudphone.ui.adapter.HomeSingleItemQuickAdapter;
import com.lanberix.assistant.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendStub;

/** N13: a cloud phone's session, entered from its card on the cloud-phone tab. */
@RunWith(RobolectricTestRunner.class)
public class ConnectLdCloudPhoneActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        BmConstant.sPhoneParamsList.clear();
        BmConstant.isConnectCloudPhoneForground = false;
        SPUtils.setIsLogin(true);
        SPUtils.put("userId", 10001L);
    }

    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeKeyInTheSessionReachesTheDevice() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("indexTab", MainActivity.TAB_CLOUD_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerview_single);
        assertTrue(Waits.until(() -> ((HomeSingleItemQuickAdapter) list.getAdapter()).getData().size() == 4
                && list.findViewHolderForAdapterPosition(0) != null
                && ((HomeSingleItemQuickAdapter) list.getAdapter()).getData().get(0).getDdyOrderInfo() != null, 15000));
        Waits.until(() -> false, 600); // the cards' click filter
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_show_capture).performClick();
        // on mobile data the app asks first
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && text(dialog.getWindow().getDecorView(), "继续连接") != null) {
            text(dialog.getWindow().getDecorView(), "继续连接").performClick();
        }
        Intent[] started = new Intent[1];
        assertTrue(Waits.until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && ConnectLdCloudPhoneActivity.class.getName().equals(started[0].getComponent().getClassName()), 15000));

        ConnectLdCloudPhoneActivity session = Robolectric.buildActivity(ConnectLdCloudPhoneActivity.class, started[0]).setup().get();
        assertTrue(Waits.until(() -> !BackendStub.requests("/ddy/media/play").isEmpty(), 10000));
        Waits.until(() -> false, 600); // the session's click filter
        View home = session.findViewById(R.id.iv_home);
        assertNotNull(home);
        // the key bar's keys show their words
        assertEquals("主页", ((TextView) home).getText().toString());
        assertTrue(home.getHeight() > 0);
        home.performClick();
        assertTrue(Waits.until(() -> !BackendStub.requests("/ddy/media/key").isEmpty(), 10000));
        String body = BackendStub.requests("/ddy/media/key").get(0).body;
        assertTrue(body, body.contains("keyCode=3"));
        assertEquals(BackendStub.requests("/ddy/media/play").get(0).body.contains("orderId="), true);
    }
}
