package com.zalrezo.gundam.mall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.mall.js.MallJsCallAndroid;
import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.view.dialog.ShareGetDoubleVipPopupWindow;
import com.zalrezo.gundam.wxapi.HookDredgeVSServiceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** O8: the mall page's "buy" opens the cashier; sharing for double VIP without a share client grants nothing. */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    private static final String MALL = "http://app.gamehelper.example/mall/index.html";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    private MallActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MallActivity.class);
        intent.putExtra("url", MALL);
        intent.putExtra("from", 1);
        return Robolectric.buildActivity(MallActivity.class, intent).setup().get();
    }

    @Test
    public void mallBuyOpensTheCashier() {
        MallActivity mall = open();
        WebView web = mall.findViewById(R.id.webView);
        assertEquals(MALL, shadowOf(web).getLastLoadedUrl());

        // the page's "buy" button calls the bridge as mall/index.html does
        MallJsCallAndroid bridge = (MallJsCallAndroid) shadowOf(web).getJavascriptInterface(MallJsCallAndroid.JS_CALL_ANDROID);
        bridge.mallToBuy("http://app.gamehelper.example/mall/cashier.html?goods=3");
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HookDredgeVSServiceActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("收银台", cashier.getStringExtra("title"));

        HookDredgeVSServiceActivity page = Robolectric.buildActivity(HookDredgeVSServiceActivity.class, cashier).setup().get();
        assertEquals("http://app.gamehelper.example/mall/cashier.html?goods=3",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        bridge.closeActivity();
        assertTrue(mall.isFinishing());
    }

    @Test
    public void shareForDoubleVipWithoutClientGrantsNothing() {
        Activity activity = open();
        ShareItemInfo info = new ShareItemInfo();
        info.setShareName("分享领双倍VIP");
        ShareGetDoubleVipPopupWindow popup = new ShareGetDoubleVipPopupWindow(activity, info, 7);
        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);

        // QQ is the first item of the panel
        ((android.view.ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        assertEquals("抱歉,分享失败！", ShadowToast.getTextOfLatestToast());
        Waits.until(() -> false, 500);
        assertTrue(BackendStub.requests("/api/DayFreeVipShare").isEmpty());
    }
}
