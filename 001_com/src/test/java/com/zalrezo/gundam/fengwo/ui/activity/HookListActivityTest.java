package com.zalrezo.gundam.fengwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.js.JsCallAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** The hook list web page (side menu): it loads its page, and the page opens a hook's detail through the JsCallAndroid bridge. */
@RunWith(RobolectricTestRunner.class)
public class HookListActivityTest {

    @Test
    public void pageOpensAHookDetailThroughItsBridge() {
        HookListActivity page = Robolectric.buildActivity(HookListActivity.class).setup().get();
        WebView webView = page.findViewById(R.id.activity_hook_list_HookListWebView);
        assertEquals("http://web.example/WebSite?moduleName=hooklist", shadowOf(webView).getLastLoadedUrl());

        JsCallAndroid bridge = (JsCallAndroid) shadowOf(webView).getJavascriptInterface(JsCallAndroid.JS_CALL_ANDROID);
        bridge.toHookListDetailActivity("http://web.example/WebSite?moduleName=hookdetail&id=3", "挂机详情");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(HookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://web.example/WebSite?moduleName=hookdetail&id=3", detail.getStringExtra("url"));
    }

    @Test
    public void detailPageSendsLinksToOtherSitesOutOfItsBridgedView() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HookDetailActivity.class)
                .putExtra("url", "http://web.example/WebSite?moduleName=hookdetail&id=3");
        HookDetailActivity detail = Robolectric.buildActivity(HookDetailActivity.class, start).setup().get();
        WebView webView = detail.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(webView, "http://web.example/WebSite?moduleName=toorder"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://cards.vendor.example/deck"));
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://cards.vendor.example/deck", browser.getDataString());
    }

    @Test
    public void pageLoadsTheUrlItIsStartedWith() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HookListActivity.class)
                .putExtra("url", "http://web.example/WebSite?moduleName=hooklist&gameId=7");
        HookListActivity page = Robolectric.buildActivity(HookListActivity.class, start).setup().get();
        WebView webView = page.findViewById(R.id.activity_hook_list_HookListWebView);
        assertEquals("http://web.example/WebSite?moduleName=hooklist&gameId=7", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bridgeReadsAnEmptyClipboard() {
        HookListActivity page = Robolectric.buildActivity(HookListActivity.class).setup().get();
        WebView webView = page.findViewById(R.id.activity_hook_list_HookListWebView);
        JsCallAndroid bridge = (JsCallAndroid) shadowOf(webView).getJavascriptInterface(JsCallAndroid.JS_CALL_ANDROID);
        assertEquals("", bridge.getStringFromClipboard());
    }

    @Test
    public void bridgeSendsSignedRequestsOnlyToTheAppsServer() {
        BackendStub.start();
        BackendStub.reset();
        HookListActivity page = Robolectric.buildActivity(HookListActivity.class).setup().get();
        WebView webView = page.findViewById(R.id.activity_hook_list_HookListWebView);
        JsCallAndroid bridge = (JsCallAndroid) shadowOf(webView).getJavascriptInterface(JsCallAndroid.JS_CALL_ANDROID);
        bridge.requestService("http://cards.vendor.example/api/GetDeckTop", "a=1");
        bridge.requestService("http://app.gamehelper.example/api/GetDeckTop", "a=1");
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/GetDeckTop").isEmpty(), 5000));
        assertEquals("app.gamehelper.example", BackendStub.requests("/api/GetDeckTop").get(0).host);
    }
}
