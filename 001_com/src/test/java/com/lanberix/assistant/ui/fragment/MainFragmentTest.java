package com.lanberix.assistant.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ArouterRebind;
import com.drasalia.basecommonlib.dialog.UpdateDownloadDialog;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendStub;

/** N3: the home tab as MainActivity shows it, with data from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private static final String API = "api.example";
    private static final String BANNER = "/api/lewan/v1/banner/list";
    private static final String MENU = "/api/lewan/v1/menu/list";
    private static final String MATCH = "/api/script/v1/script/matching-by-alias";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
    }

    private static int count(View root, int id) {
        View v = root.findViewById(id);
        if (v instanceof ViewPager) {
            return ((ViewPager) v).getAdapter() == null ? 0 : ((ViewPager) v).getAdapter().getCount();
        }
        RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    private static View home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.findViewById(R.id.rv_recommend_game).getRootView();
    }

    /** A game installed on the device, which the home tab matches against the server's scripts. */
    private static void installGame(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void homeShowsBannerMenuLocalAndRecommendedGames() {
        installGame("com.example.kinggame", "王者荣耀");
        View root = home();
        assertTrue(Waits.until(() -> count(root, R.id.banner) == 3 && count(root, R.id.rv_tab) == 4
                && count(root, R.id.rv_game) == 2 && count(root, R.id.rv_recommend_game) > 0, 15000));
        assertTrue(BackendStub.requests(MATCH).get(0).body.contains(URLEncoder.encode("王者荣耀", StandardCharsets.UTF_8)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_recommend).getVisibility());
        RecyclerView tabs = root.findViewById(R.id.rv_tab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 300);
        assertEquals("脚本市场", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab_name)).getText().toString());
        assertEquals(1, BackendStub.requests(BANNER).size());
    }

    @Test
    public void emptyBannerListLeavesBannerEmptyAndMenuShown() {
        BackendStub.answer(API, BANNER, "{\"status\":1,\"msg\":\"\",\"content\":[]}");
        View root = home();
        assertTrue(Waits.until(() -> count(root, R.id.rv_tab) == 4, 15000));
        assertEquals(0, count(root, R.id.banner));
    }

    @Test
    public void failedMenuRequestKeepsTheRestOfTheHomeTab() {
        BackendStub.fail(API, MENU, 500);
        View root = home();
        assertTrue(Waits.until(() -> count(root, R.id.banner) == 3, 15000));
        assertEquals(0, count(root, R.id.rv_tab));
        assertEquals(1, BackendStub.requests(MENU).size());
    }

    @Test
    public void tapOnNoMatchHintMatchesAgain() {
        installGame("com.example.kinggame", "王者荣耀");
        BackendStub.answer(API, MATCH, "{\"status\":1,\"msg\":\"\",\"content\":{}}");
        View root = home();
        assertTrue(Waits.until(() -> BackendStub.requests(MATCH).size() == 1
                && root.findViewById(R.id.tv_matched_hint).getVisibility() == View.VISIBLE, 15000));
        root.findViewById(R.id.ll_no_matched_data).performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(MATCH).size() == 2, 15000));
    }

    /** The update dialogs that the home tab of this activity holds. */
    private static List<UpdateDownloadDialog> updateDialogs(MainActivity activity) {
        List<UpdateDownloadDialog> dialogs = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MainFragment) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof UpdateDownloadDialog) {
                        dialogs.add((UpdateDownloadDialog) child);
                    }
                }
            }
        }
        return dialogs;
    }

    @Test
    public void updatePromptAfterRecreationIsOneCompleteDialog() {
        BackendStub.answer(API, "/api/platform/v1/package-version/get", "{\"status\":1,\"content\":{\"versionName\":\"9.9\","
                + "\"updateContent\":\"修复问题\",\"downloadUrl\":\"http://api.example/files/update.apk\",\"forceUpdateState\":1}}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Waits.until(() -> updateDialogs(controller.get()).size() == 1, 10000));

        controller.recreate();
        assertTrue(Waits.until(() -> {
            List<UpdateDownloadDialog> dialogs = updateDialogs(controller.get());
            return dialogs.size() == 1 && dialogs.get(0).getView() != null && ((TextView) dialogs.get(0).getView()
                    .findViewById(R.id.tv_update_title)).getText().toString().endsWith("V9.9");
        }, 10000));
    }

    @Test
    public void outsideBannerLinkOpensWithoutTheUsersToken() {
        SPUtils.setUserTokenFromServer("tok-1");
        BackendStub.answer(API, BANNER, "{\"status\":1,\"msg\":\"\",\"content\":[{\"id\":4,\"name\":\"活动\","
                + "\"jumpType\":1,\"jumpPage\":\"\",\"jumpUrl\":\"http://www.sharesite.example/act.html\"}]}");
        View root = home();
        ViewGroup banner = root.findViewById(R.id.banner);
        assertTrue(Waits.until(() -> banner.getChildCount() == 1, 15000));
        ArouterRebind.rebind(RuntimeEnvironment.getApplication());
        banner.getChildAt(0).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("http://www.sharesite.example/act.html?platformId="));
        assertTrue(page.getStringExtra("url"), !page.getStringExtra("url").contains("tok-1"));
    }
}
