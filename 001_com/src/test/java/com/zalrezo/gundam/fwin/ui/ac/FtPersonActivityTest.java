package com.zalrezo.gundam.fwin.ui.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanberix.assistant.Waits;
import com.lanberix.assistant.Windows;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.view.index.YgjScriptNewRunView;
import com.zalrezo.gundam.fengwo.ui.widget.YgjMyPublicMakedView;
import com.zalrezo.gundam.fwin.FloatWindowManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.view.attention.YgjAttentionPersonListView;
import com.zalrezo.gundam.view.attention.YgjAttentionTopicListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** O14: the floating-window person page shows the user and the VIP expiry, opens the user's followed topics and people, recent runs and published scripts, and its pages' close and hide controls work. */
@RunWith(RobolectricTestRunner.class)
public class FtPersonActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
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

    @Test
    public void myAttentionListsTheFollowedTopicsAndPeople() {
        FtMyAttentionActivity page = open(R.id.myattention, FtMyAttentionActivity.class);
        ViewPager pager = page.findViewById(R.id.page_view);
        ListView topics = list(pager, YgjAttentionTopicListView.class);
        ListView people = list(pager, YgjAttentionPersonListView.class);
        assertTrue(Waits.until(() -> topics.getCount() == 4 && people.getCount() == 4, 10000));
        assertTrue(BackendStub.requests("/api/TopicAttentionList").get(0).query.contains("UserID=501"));
        assertTrue(BackendStub.requests("/api/AttentionList").get(0).query.contains("UserID=501"));
        assertEquals("王者荣耀", ((TextView) topics.getChildAt(0).findViewById(R.id.topic_name)).getText().toString());
        assertEquals("脚本作者乙", ((TextView) people.getChildAt(1).findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void myScriptsListRecentRunsThenPublishedScripts() {
        FtMyScriptActivity page = open(R.id.my_script, FtMyScriptActivity.class);
        ViewPager pager = page.findViewById(R.id.page_view);
        ListView runs = list(pager, YgjScriptNewRunView.class);
        assertTrue(Waits.until(() -> runs.getCount() == 4, 10000));
        assertTrue(BackendStub.requests("/api/MyFavoriteListV5").get(0).query.contains("UserID=501"));
        assertEquals("梦幻自动挂机", ((TextView) runs.getChildAt(1).findViewById(R.id.item_body_title_tv)).getText().toString());

        page.findViewById(R.id.adl_layout).performClick();
        ListView published = list(pager, YgjMyPublicMakedView.class);
        assertTrue(Waits.until(() -> published.getCount() == 4, 10000));
        assertTrue(BackendStub.requests("/api/MyScriptListV1").get(0).query.contains("UserID=501"));
        assertEquals("我的御魂十层", ((TextView) published.getChildAt(2).findViewById(R.id.topic_twitter_name_tv)).getText().toString());
    }

    /** Logs user 501 in, taps that entry of the person page and starts the page it opens. */
    private static <T extends Activity> T open(int entry, Class<T> type) {
        LoginResultInfo user = new LoginResultInfo();
        user.UserID = 501;
        LoginManager.getInstance().setmInfo(user);
        FtPersonActivity person = Robolectric.buildActivity(FtPersonActivity.class).setup().get();
        person.findViewById(entry).performClick();
        Intent intent = shadowOf(person).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list (rows and its footer) of the pager's page of that type. */
    private static ListView list(ViewPager pager, Class<?> type) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (type.isInstance(pager.getChildAt(i))) {
                return ((ReDefaultSwipeRefreshLayout) ((ViewGroup) pager.getChildAt(i)).getChildAt(0)).getmListView();
            }
        }
        throw new AssertionError(type + " not in the pager");
    }
}
