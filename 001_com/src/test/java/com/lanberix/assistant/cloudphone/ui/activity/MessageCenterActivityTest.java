package com.lanberix.assistant.cloudphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.cloudphone.ui.fragment.MessageFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendStub;

/** N16: the message centre lists the messages and marks them read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    private static final String LIST = "/api/renyu-phone/v2/message/list";
    private static final String READ = "/api/renyu-phone/v2/message/read-message";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    /** The "my messages" page's list. */
    private static RecyclerView myList(MessageCenterActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment && f.getArguments() == null && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerview_message);
            }
        }
        return null;
    }

    @Test
    public void listShowsAndReadAllIsSent() {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        assertTrue(Waits.until(() -> myList(activity) != null && myList(activity).getAdapter().getItemCount() == 3
                && myList(activity).findViewHolderForAdapterPosition(0) != null, 10000));
        assertTrue(BackendStub.requests(LIST).stream().anyMatch(r -> r.query.contains("type=1")));
        View first = myList(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("云手机即将到期", ((TextView) first.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_message_unread).getVisibility());

        activity.findViewById(R.id.tv_read_all).performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(READ).size() == 1, 10000));
        String body = BackendStub.requests(READ).get(0).body;
        assertTrue(body, body.contains("type=1") && body.contains("readAll=1"));
        View row = myList(activity).findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(row);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_message_unread).getVisibility());
    }
}
