package com.zalrezo.gundam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drasalia.basecommonlib.ui.CommonWebViewActivity;
import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.view.loadview.footview.FootTopicView;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** O4: a topic shows its posts and its list ad (which opens the ad's page), load more appends the next page, and a new post is sent from the topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicInfoActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        LoginManager.getInstance().clear();
        ADManager.adManager = null;
    }

    private static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void topicShowsItsPostsAndLoadMoreAppendsTheNextPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicInfoActivity.class);
        intent.putExtra("topic_id_key", 101L);
        TopicInfoActivity activity = Robolectric.buildActivity(TopicInfoActivity.class, intent).setup().get();
        RefreshListView lv = (RefreshListView) ((ReDefaultSwipeRefreshLayout) activity.findViewById(R.id.comm_swipe_refresh_ly)).getmListView();

        // the top post, the topic's list ad and the three posts of page 1
        assertTrue(Waits.until(() -> rows(lv) == 5, 10000));
        assertTrue(BackendStub.requests("/api/DTwitterListV6").get(0).query.contains("TopicID=101"));
        assertEquals("王者荣耀", ((TextView) activity.findViewById(R.id.topic_name_tv)).getText().toString());
        // the red-envelope card joins the list's head with its button
        assertTrue(Waits.until(() -> activity.findViewById(R.id.red_watch_btn) != null && activity.findViewById(R.id.red_watch_btn).isShown(), 10000));
        assertEquals("查看详情", ((TextView) activity.findViewById(R.id.red_watch_btn)).getText().toString());

        // the ad row, after the top post, shows the ad's name; a tap opens the ad's page (not a post)
        View ad = lv.getChildAt(lv.getHeaderViewsCount() + 1);
        assertEquals("王者荣耀活动专区", ((TextView) ad.findViewById(R.id.topic_twitter_name_tv)).getText().toString());
        ad.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://app.gamehelper.example/act/topic-list", next.getStringExtra(CommonWebViewActivity.EXTRA_URL));

        // the user scrolls to the end of the list
        lv.scrollListBy(lv.getHeight() * 5);
        assertTrue(Waits.until(() -> lv.getLastVisiblePosition() == lv.getCount() - 1, 5000));
        lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(Waits.until(() -> rows(lv) == 7, 10000));
        assertTrue(BackendStub.requests("/api/DTwitterListV6").get(1).query.contains("CurrentPage=2"));
    }

    @Test
    public void topicWithoutPostsShowsItsEmptyFooter() {
        // a new topic: no posts yet, and the reply has no top-post list at all
        BackendStub.answer("app.topic-service.example", "/api/DTwitterListV6", "{\"Code\":1,\"Msg\":\"\",\"Data\":{"
                + "\"TopicInfo\":{\"TopicID\":102,\"TopicName\":\"新话题\",\"ScriptCount\":0,\"SportYGJ\":false,\"SportXBY\":false},"
                + "\"Pages\":{\"CurrentPage\":1,\"PageSize\":20,\"DataCount\":0,\"IsLastPage\":1},\"Rdata\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicInfoActivity.class);
        intent.putExtra("topic_id_key", 102L);
        TopicInfoActivity activity = Robolectric.buildActivity(TopicInfoActivity.class, intent).setup().get();
        RefreshListView lv = (RefreshListView) ((ReDefaultSwipeRefreshLayout) activity.findViewById(R.id.comm_swipe_refresh_ly)).getmListView();

        assertTrue(Waits.until(() -> lv.getChildCount() > 0 && lv.getChildAt(lv.getChildCount() - 1) instanceof FootTopicView, 10000));
        assertEquals("新话题", ((TextView) activity.findViewById(R.id.topic_name_tv)).getText().toString());
        assertEquals(0, rows(lv));
    }

    @Test
    public void newPostOpensTheSendPageWhichPostsIt() {
        LoginResultInfo user = new LoginResultInfo();
        user.UserID = 10086;
        SharepreferenceUtils.saveClass(RuntimeEnvironment.getApplication(), "share_name_file", "user_Info", user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicInfoActivity.class);
        intent.putExtra("topic_id_key", 101L);
        TopicInfoActivity activity = Robolectric.buildActivity(TopicInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.topic_name_tv);
        assertTrue(Waits.until(() -> "王者荣耀".contentEquals(name.getText()), 10000));

        activity.findViewById(R.id.topic_send_twitter_tv).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendTwitterActivity.class.getName(), send.getComponent().getClassName());
        SendTwitterActivity page = Robolectric.buildActivity(SendTwitterActivity.class, send).setup().get();
        ((EditText) page.findViewById(R.id.send_twitter_content_et)).setText("每日任务心得");
        page.findViewById(R.id.send_twitter_send_btn).performClick();
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/ReleaseTwitter").isEmpty(), 10000));
        String body = BackendStub.requests("/api/ReleaseTwitter").get(0).body;
        assertTrue(body, body.contains("TopicID=101") && body.contains("UserID=10086"));
        assertTrue(Waits.until(page::isFinishing, 5000));
    }
}
