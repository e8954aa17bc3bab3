package com.lanberix.assistant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ArouterRebind;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** N10: group-buy records, reached from the group-buy page; a row opens that group. */
@RunWith(RobolectricTestRunner.class)
public class JoinGroupRecordActivityTest {
    private static final String RECORD = "/api/activity/v1/team/record";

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
}
