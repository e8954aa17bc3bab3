package com.zaldetec.kaifaban.guagua.activity.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.zaldetec.kaifaban.guagua.activity.bt.activity.SecurePaymentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** N19: a one-yuan gift paid through the secure payment page stays unpaid (the payment stand-in never pays). */
@RunWith(RobolectricTestRunner.class)
public class SecurePaymentActivityTest {
    private static final String ORDER = "/api/app-surround/v1/gift-bag/order";
    private static final String QUERY = "/pay/api/order/query";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void paymentStaysUnpaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurePaymentActivity.class)
                .putExtra("amount", 100L).putExtra("priceStr", "¥1").putExtra("giftBagId", 6102);
        ActivityController<SecurePaymentActivity> controller = Robolectric.buildActivity(SecurePaymentActivity.class, intent).setup();
        SecurePaymentActivity pay = controller.get();
        assertEquals("¥1", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
        RecyclerView channels = pay.findViewById(R.id.recycler_view);
        assertTrue(Waits.until(() -> channels.getChildCount() == 3, 15000));

        channels.getChildAt(0).performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(ORDER).size() == 1, 10000));
        assertTrue(BackendStub.requests(ORDER).get(0).body.contains("giftBagId=6102"));
        Waits.until(() -> false, 300);

        // back from the (stand-in) payment client: the page asks whether the order was paid
        controller.pause().resume();
        Dialog prompt = ShadowDialog.getLatestDialog();
        View notPaid = withText(prompt.getWindow().getDecorView(), pay.getString(R.string.i_no_pay));
        notPaid.performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(QUERY).size() == 1, 10000));
        assertTrue(BackendStub.requests(QUERY).get(0).query.contains("orderNo=GB202612160001"));
        assertTrue(Waits.until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(pay.isFinishing());
    }
}
