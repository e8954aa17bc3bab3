package com.pc.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.pc.android.core.api.Pingcoo;
import com.pc.android.video.api.PingcooVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** S3: with no ad service, a video request takes the no-video path and the SDK keeps the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class PingcooVideoTest {

    @Test
    public void playAndAvailabilityFallBackToNoVideo() {
        Context context = RuntimeEnvironment.getApplication();
        Pingcoo.getInstance().init(context, "key", "secret", null, null);
        assertEquals("0", Pingcoo.getInstance().getUserId());
        List<String> events = new ArrayList<>();
        com.pc.android.video.api.VideoPlayListener listener = msg -> events.add("fail " + msg);
        PingcooVideo.getInstance().play(context, 7, listener);
        PingcooVideo.getInstance().isAvailable(context, available -> events.add("available " + available));
        assertEquals("[fail no video, available false]", events.toString());
        assertSame(listener, PingcooVideo.getInstance().getVideoPlayListener());
    }
}
