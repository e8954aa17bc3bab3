package com.zalrezo.gundam.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.activity.PushMsgNoticeActivity;
import com.zalrezo.gundam.model.PushInfo;
import com.zalrezo.gundam.vip.view.activity.MessageNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** O6: a message push (type 2002) handed to PushServices shows a notification that opens the notice page, whose button opens the message page. */
@RunWith(RobolectricTestRunner.class)
public class PushServicesMsgTest {

    @Test
    public void aMessagePushReachesTheNoticePages() {
        PushInfo push = new PushInfo();
        push.type = "2002";
        push.messageId = "m-2002";
        push.messageTime = String.valueOf(System.currentTimeMillis() / 1000);
        push.pushTitle = "新消息";
        push.pushContent = "您的工单已处理";
        push.data = "{\"Title\":\"工单处理结果\",\"Content\":\"已处理\",\"AddTime\":\"2026-12-16\",\"MsgType\":1}";
        ServiceController<PushServices> service = Robolectric.buildService(PushServices.class,
                new Intent().putExtra(PushServices.PUSH_INFO_KEY, push)).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Waits.until(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 5000));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PushMsgNoticeActivity.class.getName(), open.getComponent().getClassName());

        PushMsgNoticeActivity notice = Robolectric.buildActivity(PushMsgNoticeActivity.class, open).setup().get();
        assertEquals("工单处理结果", ((TextView) notice.findViewById(R.id.noticeTitle)).getText().toString());
        notice.findViewById(R.id.noticeCheckBtn).performClick();
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals(MessageNoticeActivity.class.getName(), next.getComponent().getClassName());
        service.destroy();
    }
}
