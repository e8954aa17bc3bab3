package com.zalrezo.gundam.tools.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.drasalia.basecommonlib.ui.CommonWebViewActivity;
import com.zalrezo.gundam.activity.TopicSearchInfoActivity;
import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Ad clicks from the floating script list (popToNewAd): an in-app link ad opens the in-app web page, a script-topic ad its topic page. */
@RunWith(RobolectricTestRunner.class)
public class AdOnClickPopupTest {

    @Test
    public void inAppLinkAdOpensWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        AdBaseInfo ad = new AdBaseInfo();
        ad.Command = "NL";
        ad.CommandArgs = "http://app.example/ad/page.html";
        ad.Title = "活动";
        new AdOnClick().popToNewAd(app, ad, 3);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://app.example/ad/page.html", started.getStringExtra(CommonWebViewActivity.EXTRA_URL));
        assertEquals("活动", started.getStringExtra(CommonWebViewActivity.EXTRA_TITLE));
    }

    @Test
    public void scriptTopicAdOpensTheTopicPage() {
        Application app = RuntimeEnvironment.getApplication();
        AdBaseInfo ad = new AdBaseInfo();
        ad.Command = "ZT";
        ad.CommandArgs = "12";
        new AdOnClick().popToNewAd(app, ad, 3);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicSearchInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12L, started.getLongExtra("STID", 0));
    }

    @Test
    public void badTopicIdOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        AdBaseInfo ad = new AdBaseInfo();
        ad.Command = "ZQ";
        ad.CommandArgs = "12a";
        new AdOnClick().popToNewAd(app, ad, 3);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
