package com.zalrezo.gundam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.view.RippleView;
import com.zalrezo.gundam.vip.view.activity.AccountInsureActivity;
import com.zalrezo.gundam.vip.view.activity.MessageCheckActivity;
import com.zalrezo.gundam.vip.view.activity.MessageNoticeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** O6: the message centre lists notifications and comments (回复 posts a reply), a notice opens MessageNoticeActivity, and a failed review offers to resubmit. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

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

    @Test
    public void notificationsAndCommentsListAndANoticeOpensItsPage() {
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView notices = ((ReDefaultSwipeRefreshLayout) activity.findViewById(R.id.comm_swipe_refresh_ly_notification)).getmListView();
        assertTrue(Waits.until(() -> rows(notices) == 4, 10000));

        activity.findViewById(R.id.my_message_activity_comment_ll).performClick();
        ListView comments = ((ReDefaultSwipeRefreshLayout) activity.findViewById(R.id.comm_swipe_refresh_ly)).getmListView();
        assertTrue(Waits.until(() -> rows(comments) == 3, 10000));
        assertTrue(BackendStub.requests("/api/GetMsgBoxV4").get(0).query.contains("UserID=10086"));
        // 回复 on a comment opens the reply box, which posts the reply
        ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter().getView(0, null, comments)
                .findViewById(R.id.my_message_reback).performClick();
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.comment_etx)).setText("谢谢");
        box.findViewById(R.id.comment_send_tv).performClick();
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/Reply").isEmpty(), 10000));
        String body = BackendStub.requests("/api/Reply").get(0).body;
        assertTrue(body, body.contains("TwitterID=6001") && body.contains("ReplyID=801") && body.contains("ReplyUserID=20001"));

        notices.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageNoticeActivity.class.getName(), intent.getComponent().getClassName());
        MessageNoticeActivity notice = Robolectric.buildActivity(MessageNoticeActivity.class, intent).setup().get();
        assertEquals("系统维护通知", ((TextView) notice.findViewById(R.id.message_notice_activity_txt_title)).getText().toString());
    }

    @Test
    public void aFailedReviewOffersResubmitWhichOpensTheInsuranceForm() {
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView notices = ((ReDefaultSwipeRefreshLayout) activity.findViewById(R.id.comm_swipe_refresh_ly_notification)).getmListView();
        assertTrue(Waits.until(() -> rows(notices) == 4, 10000));
        notices.performItemClick(null, 3, 3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageCheckActivity.class.getName(), intent.getComponent().getClassName());
        MessageCheckActivity page = Robolectric.buildActivity(MessageCheckActivity.class, intent).setup().get();
        assertEquals("未通过", ((TextView) page.findViewById(R.id.message_check_activity_txt_check_situation)).getText().toString());

        RippleView again = page.findViewById(R.id.message_check_activity_ll_again_commit);
        assertTrue(again.getHeight() > 0);
        assertEquals("重新提交", ((TextView) again.getChildAt(0)).getText().toString());
        again.performClick();
        assertEquals(AccountInsureActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
