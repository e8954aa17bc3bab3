package com.zaldetec.kaifaban.guagua.activity.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ArouterRebind;
import com.drasalia.basecommonlib.ui.CommonWebViewActivity;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.zaldetec.kaifaban.guagua.activity.bt.activity.CouponPackageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** N19: the coupon package lists the user's cards from the stand-in; 去买卡 opens the mall. */
@RunWith(RobolectricTestRunner.class)
public class CouponPackageActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    @Test
    public void listsCards() {
        CouponPackageActivity coupons = Robolectric.buildActivity(CouponPackageActivity.class).setup().get();
        RecyclerView cards = coupons.findViewById(R.id.recycler_view);
        assertTrue(Waits.until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3
                && cards.getChildCount() > 0, 15000));
        assertEquals("¥100", ((TextView) cards.getChildAt(0).findViewById(R.id.bmcard_total)).getText().toString());
        assertTrue(BackendStub.requests("/api/taurus/v1/card/list").stream().anyMatch(r -> r.query.contains("state=1")));
        // the buy-card entry follows the page switch
        assertTrue(Waits.until(() -> coupons.findViewById(R.id.txt_buy_card).getVisibility() == View.VISIBLE, 5000));
        // no discount plan: 去买卡 opens the mall's page
        assertEquals("去买卡", ((TextView) coupons.findViewById(R.id.txt_buy_card)).getText().toString());
        ArouterRebind.rebind(RuntimeEnvironment.getApplication());   // ARouter keeps an earlier test's Application otherwise
        coupons.findViewById(R.id.txt_buy_card).performClick();
        assertTrue(Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent mall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), mall.getComponent().getClassName());
        assertTrue(mall.getStringExtra("url").endsWith("help/bmb.html"));
    }
}
