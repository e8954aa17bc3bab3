package com.lanberix.assistant.cloudphone.ui.activity.payorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalia.basecommonlib.constant.BmConstant;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendStub;

/** N15: buying a cloud phone from the cloud-phone tab; the payment stand-in leaves the order unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCloudPhoneActivityTest {
    private static final String ORDER = "/api/renyu-phone/v1/order/generate-order";
    private static final String QUERY = "/api/renyu-phone/v1/order/query-order";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        BmConstant.sPhoneParamsList.clear();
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
    public void purchasePostsAnOrderThatStaysUnpaid() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("indexTab", MainActivity.TAB_CLOUD_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        Waits.until(() -> false, 300);
        main.findViewById(R.id.iv_home_device_buy).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseCloudPhoneActivity.class.getName(), buy.getComponent().getClassName());

        ActivityController<PurchaseCloudPhoneActivity> controller = Robolectric.buildActivity(PurchaseCloudPhoneActivity.class, buy).setup();
        PurchaseCloudPhoneActivity page = controller.get();
        TextView pay = page.findViewById(R.id.textview_pay);
        assertTrue(Waits.until(() -> "立即支付".contentEquals(pay.getText())
                && !BackendStub.requests("/api/renyu-phone/v1/pay/list-channel").isEmpty(), 15000));
        Waits.until(() -> false, 500); // the channel rows bind
        pay.performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(ORDER).size() == 1, 10000));
        String body = BackendStub.requests(ORDER).get(0).body;
        assertTrue(body, body.contains("billingCycleId=101") && body.contains("num=1") && body.contains("payType=wechat"));
        // the pay page opens; back in the app the user says it is paid, and the order is asked for
        assertTrue(Waits.until(() -> shadowOf(page).getNextStartedActivity() != null, 5000));
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        text(dialog.getWindow().getDecorView(), "已支付").performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(QUERY).size() == 1, 10000));
        assertTrue(BackendStub.requests(QUERY).get(0).query.contains("orderNo=CPO202600001"));
        // unpaid: no success page, the page closes
        assertTrue(Waits.until(page::isFinishing, 5000));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertFalse(next != null && PaySuccessActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
