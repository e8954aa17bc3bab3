package com.zalrezo.gundam.vip.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.pay.VipPayJsCallAndroid;
import com.zalrezo.gundam.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** O8: the VIP instructions page shows the stand-in's privileges; "open VIP" reaches the pay screen, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipInstructionsActivityTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        VipPayJsCallAndroid.isPaySuccess = false;
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the instructions page, taps "open VIP" and starts the pay screen it asks for. */
    private WXPayEntryActivity openPayScreen() {
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.toVipInstructionsActivity(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        VipInstructionsActivity page = Robolectric.buildActivity(VipInstructionsActivity.class, started).setup().get();
        View pagerView = page.findViewById(R.id.viewpager_botton_tab_view);
        assertTrue(Waits.until(() -> pager(pagerView) != null && pager(pagerView).getAdapter() != null
                && pager(pagerView).getAdapter().getCount() == 4, 10000));
        assertEquals(View.VISIBLE, pagerView.getVisibility());

        page.findViewById(R.id.open_vip_tv).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
    }

    @Test
    public void openVipReachesThePayScreenWhichReportsUnpaid() {
        WXPayEntryActivity payScreen = openPayScreen();
        WebView web = payScreen.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://app.gamehelper.example/RedirectToPay?"));
        VipPayJsCallAndroid bridge = (VipPayJsCallAndroid) shadowOf(web).getJavascriptInterface(VipPayJsCallAndroid.JS_CALL_ANDROID);
        assertNotNull(bridge);

        // the page asks for an Alipay payment; the payment stand-in answers, and the order is not paid
        bridge.pay("out_trade_no=V1001&total_amount=30.00", "http://app.gamehelper.example/pay/success.html");
        assertTrue(Waits.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(VipPayJsCallAndroid.isPaySuccess);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("RedirectToPay"));
    }

    @Test
    public void weChatPayRequestIsRefused() {
        WXPayEntryActivity payScreen = openPayScreen();
        VipPayJsCallAndroid bridge = (VipPayJsCallAndroid) shadowOf((WebView) payScreen.findViewById(R.id.webView))
                .getJavascriptInterface(VipPayJsCallAndroid.JS_CALL_ANDROID);
        assertTrue(bridge.checkMobile().contains("\"isInstallWX\":false"));

        bridge.wxPay("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\","
                + "\"package\":\"Sign=WXPay\",\"sign\":\"s\",\"UCOrderId\":\"V1002\"}", "http://app.gamehelper.example/pay/success.html");
        assertEquals("当前微信版本不支持支付", ShadowToast.getTextOfLatestToast());
        assertFalse(VipPayJsCallAndroid.isPaySuccess);
    }
}
