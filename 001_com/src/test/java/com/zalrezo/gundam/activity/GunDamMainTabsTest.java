package com.zalrezo.gundam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.fengwo.appmarket.activity.AppMarketGameDetailActivity;
import com.zalrezo.gundam.fengwo.ui.widget.PowerLevelingView;
import com.zalrezo.gundam.fengwo.ui.widget.homepage.HomeHeaderCrackGamesView;
import com.zalrezo.gundam.js.JsCallAndroid;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.TopicInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.BackendStub;

/** O2: the four bottom tabs of GunDamMainActivity, each showing its page with data from the backend stand-in; home's banner, search and a market game open their pages. */
@RunWith(RobolectricTestRunner.class)
public class GunDamMainTabsTest {
    private static final String HOME_LIST = "/api/GetReservationGames";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        LoginManager.getInstance().clear();
    }

    private static GunDamMainActivity start(String viewClassName) {
        Intent intent = new Intent();
        if (viewClassName != null) {
            intent.putExtra("main_view_class_key", viewClassName);
        }
        return Robolectric.buildActivity(GunDamMainActivity.class, intent).setup().get();
    }

    private static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void homeTabShowsGamesShortcutsAndHeadlines() {
        GunDamMainActivity activity = start(null);
        View home = activity.findViewById(R.id.swrf_ly);
        ViewGroup headlines = activity.findViewById(R.id.fw_home_headlines_items);
        ViewPager banner = activity.findViewById(R.id.viewPager);
        // header + three reservation games, three shortcuts, three headlines, two banners (looped: four pages)
        assertTrue(Waits.until(() -> count(home, R.id.recycler_view_list) == 4
                && banner.getAdapter() != null && banner.getAdapter().getCount() == 4
                && count(activity.findViewById(R.id.hhl_gethomeshortcuts_layout).getRootView(), R.id.hhl_gethomeshortcuts_layout) == 3
                && headlines.getChildCount() == 3, 15000));
        TextView first = headlines.getChildAt(0).findViewById(R.id.fw_home_headline_title);
        assertEquals("新人注册即送三天VIP", first.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hhl_headlines_ll).getVisibility());
        // a banner opens its ad: 首页横幅一 is script topic 6001
        for (int i = 0; i < banner.getChildCount(); i++) {
            if ("首页横幅一".contentEquals(banner.getChildAt(i).getContentDescription())) {
                banner.getChildAt(i).performClick();
                break;
            }
        }
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicSearchInfoActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(6001L, topic.getLongExtra("STID", 0));

        activity.findViewById(R.id.go_to_new_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myGamesFullRefreshReplacesTheList() {
        GunDamMainActivity activity = start(null);
        HomeHeaderCrackGamesView games = activity.findViewById(R.id.hhl_crackgames_layout);
        List<TopicInfo> list = Arrays.asList(new TopicInfo(), new TopicInfo());
        games.refreshAdapter(list, false);
        games.refreshAdapter(list, false);
        assertEquals(2, count(games, R.id.vcl_recyclerview));
    }

    @Test
    public void appMarketTabShowsWelfareGames() {
        GunDamMainActivity activity = start(null);
        activity.findViewById(R.id.tab_app_market).performClick();
        View market = activity.findViewById(R.id.fw_app_market_recycler);
        assertTrue(Waits.until(() -> count(market.getRootView(), R.id.fw_app_market_recycler) == 4
                && activity.findViewById(R.id.fw_app_market_name) != null, 15000));
        assertEquals("仙侠奇缘", ((TextView) activity.findViewById(R.id.fw_app_market_name)).getText().toString());

        // a game opens its detail page
        ((RecyclerView) market).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(201, detail.getIntExtra("game_id", 0));
        AppMarketGameDetailActivity page = Robolectric.buildActivity(AppMarketGameDetailActivity.class, detail).setup().get();
        TextView desc = page.findViewById(R.id.fw_app_market_desc);
        assertTrue(Waits.until(() -> "首充双倍，送豪华礼包".contentEquals(desc.getText()), 10000));
        assertTrue(BackendStub.requests("/api/GetGameInfo").get(0).query.contains("GameId=201"));
    }

    @Test
    public void vipTabShowsPrivilegesAndLoggedOutHeader() {
        GunDamMainActivity activity = start(null);
        activity.findViewById(R.id.tab_vip).performClick();
        View vip = activity.findViewById(R.id.scrollView);
        // four privileges and the bottom spacer
        assertTrue(Waits.until(() -> count(vip, R.id.recyclerView) == 5, 15000));
        assertEquals("未登录", ((TextView) vip.findViewById(R.id.userName)).getText().toString());
        // logged out: the login row shows and no open/renew button is offered
        assertEquals(View.VISIBLE, vip.findViewById(R.id.loginLL).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.renew).getVisibility());
    }

    @Test
    public void powerLevelingPageLoadsItsWebPage() {
        ActivityController<GunDamMainActivity> controller = Robolectric.buildActivity(GunDamMainActivity.class,
                new Intent().putExtra("main_view_class_key", PowerLevelingView.class.getName())).setup();
        GunDamMainActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.fw_power_leveling_webview);
        assertEquals("http://app.gamehelper.example/WebSite?moduleName=onekeyhook", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fw_power_leveling_loading).getVisibility());

        // the page asks for login through its bridge; back from the login page, the page it named opens
        String back = "http://app.gamehelper.example/WebSite?moduleName=onekeyhook&page=order";
        ((JsCallAndroid) shadowOf(webView).getJavascriptInterface(JsCallAndroid.JS_CALL_ANDROID)).toHookLogin(1, back);
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().restart().resume();
        assertEquals(back, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void failedHomeListLeavesOnlyTheHeaderAndStopsRefreshing() {
        BackendStub.fail("app.gamehelper.example", HOME_LIST, 500);
        GunDamMainActivity activity = start(null);
        assertTrue(Waits.until(() -> !BackendStub.requests(HOME_LIST).isEmpty(), 15000));
        Waits.until(() -> false, 1000);
        assertEquals(1, count(activity.findViewById(R.id.swrf_ly), R.id.recycler_view_list));
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swrf_ly)).isRefreshing());
        assertEquals(View.GONE, activity.findViewById(R.id.hhl_headlines_ll).getVisibility());
    }
}
