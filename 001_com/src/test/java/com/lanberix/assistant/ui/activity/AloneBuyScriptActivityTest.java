package com.lanberix.assistant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalia.basecommonlib.dialog.PayCodeDialog;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.server.BackendStub;

/** N9: buying a single-script card; the order is created on the stand-in and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the channel list must lay out every channel
public class AloneBuyScriptActivityTest {
    private static final String ORDER = "/api/script/v1/member/order";
    private static final String QUERY = "/pay/api/order/queryOrder";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    /** Opens the page from the bought scripts' 单买 row, picks the second card and channel, QR pay, agrees, pays. */
    private static AloneBuyScriptActivity payForSecondCard() {
        SPUtils.setIsLogin(true);
        MyScriptActivity bought = Robolectric.buildActivity(MyScriptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyScriptActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView list = bought.findViewById(R.id.rv_script);
        assertTrue(Waits.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ll_alone_script).isShown(), 15000));
        list.getChildAt(0).findViewById(R.id.ll_alone_script).performClick();
        Intent intent = shadowOf(bought).getNextStartedActivity();
        assertEquals(611, intent.getIntExtra("scriptId", 0));
        AloneBuyScriptActivity activity = Robolectric.buildActivity(AloneBuyScriptActivity.class, intent).setup().get();
        RecyclerView cards = activity.findViewById(R.id.rv_card);
        RecyclerView channels = activity.findViewById(R.id.rv_pay_channel);
        assertTrue(Waits.until(() -> cards.getAdapter().getItemCount() == 4
                && channels.getAdapter().getItemCount() == 3 && channels.getChildCount() == 3, 15000));
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((CheckBox) activity.findViewById(R.id.cb_qrcode)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        activity.findViewById(R.id.btn_pay).performClick();
        return activity;
    }

    @Test
    public void chosenCardAndChannelPostAnOrderThatStaysUnpaid() {
        AloneBuyScriptActivity activity = payForSecondCard();
        assertTrue(Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("payCodeDialog") != null, 15000));
        String body = BackendStub.requests(ORDER).get(0).body;
        assertTrue(body, body.contains("scriptCardId=302") && body.contains("channelId=12")
                && body.contains("identification=wechat_wap") && body.contains("totalAmount=2800"));
        assertTrue(body, URLDecoder.decode(body, StandardCharsets.UTF_8).contains("productName=人与助手单买-"));
        PayCodeDialog dialog = (PayCodeDialog) activity.getSupportFragmentManager().findFragmentByTag("payCodeDialog");
        Waits.until(() -> dialog.getDialog() != null && dialog.getDialog().isShowing(), 5000);
        // the user has not paid: "未支付"
        dialog.getDialog().findViewById(com.drasalia.basecommonlib.R.id.tv_dialog_cancel).performClick();
        assertTrue(Waits.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 15000));
        List<BackendStub.Request> queries = BackendStub.requests(QUERY);
        assertEquals(1, queries.size());
        assertTrue(queries.get(0).query.contains("orderNo=SC202612150001"));

        // the title's right side opens the purchase records
        activity.findViewById(R.id.tv_title_right).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        RecyclerView list = Robolectric.buildActivity(AloneBuyScriptRecordActivity.class, records).setup().get()
                .findViewById(R.id.rv_record);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 3, 15000));
    }

    @Test
    public void failedOrderRequestShowsTheNetworkError() {
        BackendStub.fail("api.example", ORDER, 500);
        AloneBuyScriptActivity activity = payForSecondCard();
        assertTrue(Waits.until(() -> BackendStub.requests(ORDER).size() == 1
                && activity.getString(R.string.network_err).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("payCodeDialog"));
        assertTrue(BackendStub.requests(QUERY).isEmpty());
    }
}
