package com.lanberix.assistant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ArouterRebind;
import com.drasalia.basecommonlib.dialog.PayCodeDialog;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** N10: the group-buy page (configuration, own group, pool, join or open by an order that stays unpaid) and its records. */
@RunWith(RobolectricTestRunner.class)
public class JoinGroupRecordActivityTest {
    private static final String RECORD = "/api/activity/v1/team/record";
    private static final String ORDER = "/api/activity/v1/team/order";

    @BeforeClass
    public static void server() {
        BackendStub.start();
        BackendStub.reset();
    }

    @Test
    public void recordTabsListGroupsAndARowOpensThatGroup() {
        Application app = RuntimeEnvironment.getApplication();
        ArouterRebind.rebind(app);   // ARouter keeps an earlier test's Application otherwise
        JoinGroupActivity group = Robolectric.buildActivity(JoinGroupActivity.class).setup().get();
        ((BaseActionBar) group.findViewById(R.id.action_bar)).getRightTitle().performClick();
        Intent intent = shadowOf(group).getNextStartedActivity();
        assertEquals(JoinGroupRecordActivity.class.getName(), intent.getComponent().getClassName());
        JoinGroupRecordActivity records = Robolectric.buildActivity(JoinGroupRecordActivity.class, intent).setup().get();

        ViewPager pager = records.findViewById(R.id.vp_record);
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView list = records.findViewById(R.id.rv_record);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3, 15000));
        // each tab asks for its own record type
        for (String type : new String[]{"captain=0", "captain=1", "captain=2"}) {
            assertTrue(type, Waits.until(() -> BackendStub.requests(RECORD).stream().anyMatch(r -> r.query.contains(type)), 5000));
        }

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent other = shadowOf(app).getNextStartedActivity();
        assertEquals(JoinGroupOtherActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(7002, other.getIntExtra("groupId", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")   // a phone's height: the pool's three rows show below the page's head
    public void groupPageShowsPoolAndJoiningOrOpeningOrdersUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        ArouterRebind.rebind(app);
        JoinGroupActivity group = Robolectric.buildActivity(JoinGroupActivity.class).setup().get();
        RecyclerView pool = group.findViewById(R.id.rv_group_pool);
        TextView mine = group.findViewById(R.id.tv_my_group);
        assertTrue(Waits.until(() -> pool.getChildCount() == 3 && mine.getText().toString().contains("VIP季卡拼团  1/3人  拼团中"), 15000));
        assertTrue(((TextView) group.findViewById(R.id.tv_group_config)).getText().toString().contains("3人成团  拼团价¥30"));

        pool.getChildAt(1).performClick();   // a pool row opens that group
        assertEquals(7012, shadowOf(app).getNextStartedActivity().getIntExtra("groupId", 0));
        // a group the check refuses is not ordered
        pool.getChildAt(2).findViewById(R.id.tv_join).performClick();
        assertTrue(Waits.until(() -> "您已参加过该玩家发起的拼团".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertTrue(BackendStub.requests(ORDER).isEmpty());

        pool.getChildAt(0).findViewById(R.id.tv_join).performClick();
        assertTrue(Waits.until(() -> group.getSupportFragmentManager().findFragmentByTag("payCodeDialog") != null, 15000));
        String body = BackendStub.requests(ORDER).get(0).body;
        assertTrue(body, body.contains("teamId=7011") && body.contains("totalAmount=3000") && body.contains("channelId=11"));
        PayCodeDialog dialog = (PayCodeDialog) group.getSupportFragmentManager().findFragmentByTag("payCodeDialog");
        Waits.until(() -> dialog.getDialog() != null && dialog.getDialog().isShowing(), 5000);
        dialog.getDialog().findViewById(com.drasalia.basecommonlib.R.id.tv_dialog_cancel).performClick();   // 未支付
        assertTrue(Waits.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertTrue(BackendStub.requests("/pay/api/order/queryOrder").get(0).query.contains("orderNo=GB202612160001"));

        group.findViewById(R.id.btn_open_group).performClick();   // a new group: ordered with no team
        assertTrue(Waits.until(() -> BackendStub.requests(ORDER).size() == 2, 15000));
        assertTrue(BackendStub.requests(ORDER).get(1).body.contains("teamId=0"));
    }
}
