package com.zalrezo.gundam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.activity.DevelopersActivity;
import com.zalrezo.gundam.fengwo.ui.activity.ScriptStatisticsDetailActivity;
import com.zalrezo.gundam.fengwo.ui.activity.ScrpitStatisticsDetailActivity;
import com.zalrezo.gundam.fengwo.ui.widget.MyPublicMakedView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.model.ScriptPathInfo;
import com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.service.ScriptService;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.view.RunScriptBtn;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;
import com.zalrezo.util.MD5Util;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.server.BackendStub;

/** O5: recently run scripts (运行 downloads a script and starts it, 删除 removes it), yesterday's script statistics (a row opens its detail), a developer's daily-active cell opening that day's scripts and published scripts, and a failed load that is retried. */
@RunWith(RobolectricTestRunner.class)
public class ScrpitStatisticsActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void login() {
        BackendStub.reset();
        LoginManager.getInstance().clear();
        LoginResultInfo info = new LoginResultInfo();
        info.UserID = 10086;
        SharepreferenceUtils.saveClass(RuntimeEnvironment.getApplication(), "share_name_file", "user_Info", info);
    }

    private static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
    }

    private static ListView list(ScrpitStatisticsActivity activity) {
        return ((ReDefaultSwipeRefreshLayout) activity.findViewById(R.id.comm_swipe_refresh_ly)).getmListView();
    }

    @Test
    public void yesterdaysStatisticsListAndARowOpensItsDetail() {
        ScrpitStatisticsActivity activity = Robolectric.buildActivity(ScrpitStatisticsActivity.class).setup().get();
        ListView lv = list(activity);
        assertTrue(Waits.until(() -> rows(lv) == 3, 10000));
        assertTrue(BackendStub.requests("/api/YesterdayLiving").get(0).query.contains("UserID=10086"));

        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("s-1002", intent.getStringExtra("onlyid"));

        ScrpitStatisticsDetailActivity detail = Robolectric.buildActivity(ScrpitStatisticsDetailActivity.class, intent).setup().get();
        RecyclerView rv = detail.findViewById(R.id.recycler_view_list);
        assertTrue(Waits.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3, 10000));
        assertTrue(BackendStub.requests("/api/LivingDetailV1").get(0).query.contains("OnlyID=s-1002"));
    }

    @Test
    public void aDailyActiveCellOpensThatDaysScripts() {
        DevelopersActivity developers = Robolectric.buildActivity(DevelopersActivity.class).setup().get();
        TextView androidVip = developers.findViewById(R.id.androidVipYesterdayData);
        assertTrue(Waits.until(() -> androidVip.getText().length() > 0, 10000));
        assertTrue(BackendStub.requests("/api/UserDAU").get(0).query.contains("UserID=10086"));

        developers.findViewById(R.id.androidYesterdayLayout).performClick();
        Intent intent = shadowOf(developers).getNextStartedActivity();
        assertEquals(ScriptStatisticsDetailActivity.class.getName(), intent.getComponent().getClassName());

        ScriptStatisticsDetailActivity detail = Robolectric.buildActivity(ScriptStatisticsDetailActivity.class, intent).setup().get();
        ListView lv = list(detail);
        assertTrue(Waits.until(() -> rows(lv) == 3, 10000));
        String query = BackendStub.requests("/api/UserDAUDetail").get(0).query;
        assertTrue(query, query.contains("DAUChannel=1") && query.contains("UserID=10086") && query.contains("DateInfo=2026-12-14"));
    }

    @Test
    public void developersPublishedScriptsTabListsTheirScripts() {
        DevelopersActivity developers = Robolectric.buildActivity(DevelopersActivity.class).setup().get();
        developers.findViewById(R.id.developerScriptTab).performClick();
        ListView lv = ((ReDefaultSwipeRefreshLayout) published(developers).getChildAt(0)).getmListView();
        assertTrue(Waits.until(() -> rows(lv) == 3, 10000));
        assertTrue(BackendStub.requests("/api/MyScriptListV1").get(0).query.contains("UserID=10086"));
        assertEquals("我的梦幻挂机", ((TextView) lv.getChildAt(1).findViewById(R.id.topic_twitter_name_tv)).getText().toString());
    }

    @Test
    public void noPublishedScriptsShowsTheirEmptyState() {
        BackendStub.answer("app.gamehelper.example", "/api/MyScriptListV1",
                "{\"Code\":1,\"Msg\":\"\",\"Data\":{\"Pages\":{\"CurrentPage\":1,\"IsLastPage\":1},\"Rdata\":[]}}");
        DevelopersActivity developers = Robolectric.buildActivity(DevelopersActivity.class).setup().get();
        ViewGroup page = published(developers);
        assertTrue(Waits.until(() -> shown(page, R.string.fw_my_public_empty) != null, 10000));
        assertEquals(1, BackendStub.requests("/api/MyScriptListV1").size());
        assertEquals(View.GONE, page.getChildAt(0).getVisibility());
    }

    /** The developer centre's page of published scripts. */
    private static ViewGroup published(DevelopersActivity developers) {
        ViewGroup pager = developers.findViewById(R.id.adl_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof MyPublicMakedView) {
                return (ViewGroup) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no published-scripts page");
    }

    @Test
    public void recentlyRunScriptsList() {
        ScriptNewRunActivity activity = Robolectric.buildActivity(ScriptNewRunActivity.class).setup().get();
        ListView lv = ((ReDefaultSwipeRefreshLayout) activity.findViewById(R.id.comm_swipe_refresh_ly)).getmListView();
        assertTrue(Waits.until(() -> rows(lv) == 3, 10000));
        assertTrue(BackendStub.requests("/api/MyFavoriteListV5").get(0).query.contains("UserID=10086"));
        assertEquals("梦幻自动挂机", ((TwitterInfo) lv.getItemAtPosition(1)).getScriptName());
    }

    private static ListView recentRuns() {
        ScriptNewRunActivity activity = Robolectric.buildActivity(ScriptNewRunActivity.class).setup().get();
        ListView lv = ((ReDefaultSwipeRefreshLayout) activity.findViewById(R.id.comm_swipe_refresh_ly)).getmListView();
        assertTrue(Waits.until(() -> rows(lv) == 3 && lv.getChildCount() > lv.getHeaderViewsCount(), 10000));
        return lv;
    }

    @Test
    public void runDownloadsTheScriptAndStartsItInTheScriptService() {
        View row = recentRuns().getChildAt(0);
        RunScriptBtn run = row.findViewById(R.id.script_run_tv);
        assertEquals("运行", ((TextView) run.getChildAt(0)).getText().toString());
        run.performClick();

        // the script's zip is downloaded, unpacked into its folder and handed to the script service
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        assertTrue(Waits.until(() -> (started[0] = shadowOf(app).getNextStartedService()) != null, 10000));
        assertEquals(ScriptService.RUN_SCRIPT, started[0].getIntExtra(ScriptService.SCRIPT_SETVICE_KEY, 0));
        String dir = started[0].getStringExtra("md5_down_url_key");
        assertEquals(MD5Util.MD5("http://api.example/files/scripts/5001.zip"), dir);
        assertTrue(new File(ScriptPathInfo.SCRIPT_FILE_PATH + dir, "main.lc").exists());
        ScriptRunTJRequestInfo info = (ScriptRunTJRequestInfo) started[0].getSerializableExtra("scriptruntjrequest_info_key");
        assertEquals(5001, info.getScriptID());
        assertEquals(101, info.getTopicID());
    }

    @Test
    public void deleteRemovesTheScriptFromRecentRuns() {
        ListView lv = recentRuns();
        ViewGroup head = lv.getChildAt(0).findViewById(R.id.tool_head_view);
        TextView delete = (TextView) head.getChildAt(1);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        assertTrue(Waits.until(() -> rows(lv) == 2, 10000));
        String query = BackendStub.requests("/api/DeleteScript").get(0).query;
        assertTrue(query, query.contains("TwitterID=5001") && query.contains("UserID=10086"));
        assertEquals("梦幻自动挂机", ((TwitterInfo) lv.getItemAtPosition(0)).getScriptName());
    }

    @Test
    public void failedLoadShowsTheFailedViewAndRetries() {
        BackendStub.fail("app.example", "/api/YesterdayLiving", 500);
        ScrpitStatisticsActivity activity = Robolectric.buildActivity(ScrpitStatisticsActivity.class).setup().get();
        ListView lv = list(activity);
        View content = activity.findViewById(R.id.comm_swipe_refresh_ly);
        ViewGroup parent = (ViewGroup) content.getParent();
        assertTrue(Waits.until(() -> shown(parent, R.string.fw_load_failed_retry) != null, 10000));
        assertEquals(View.GONE, content.getVisibility());

        BackendStub.reset();
        shown(parent, R.string.fw_load_failed_retry).performClick();
        assertTrue(Waits.until(() -> rows(lv) == 3, 10000));
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    /** The visible state view with that text ("load failed, tap to retry", empty...) beside the list. */
    private static View shown(ViewGroup parent, int text) {
        String wanted = parent.getContext().getString(text);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE && wanted.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }
}
