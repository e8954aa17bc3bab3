package com.zaldetec.kaifaban.guagua.activity.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drasalia.basecommonlib.utils.SPUtils;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.adapter.SectionsPagerAdapter;
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.GameClassificationAdapter;
import com.zaldetec.kaifaban.guagua.activity.bt.appcache.CacheManager;
import com.zaldetec.kaifaban.guagua.activity.bt.activity.GameModActivity;
import com.zaldetec.kaifaban.guagua.activity.bt.activity.ThreeLevelClassificationActivity;
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.ZeroYuanZoneFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import stubs.server.BackendStub;

/** N18: a classification page lists the apps of its tags, the zero-yuan zone lists vouchers and claims one, its VIP gifts offer the upgrade with the user's avatar; an empty tag shows the no-data page. */
@RunWith(RobolectricTestRunner.class)
public class ThreeLevelClassificationActivityTest {
    private static final String TABS = "/api/layout/v1/data-multi-tab/get-by-code";
    private static final String RECEIVE = "/api/taurus/v1/voucher/app/receive";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        // rows cached by an earlier test would show first and be replaced by the refresh in the middle of a claim
        CacheManager.GET_COUPONS_HAVE_DATA = null;
    }

    private static ThreeLevelClassificationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeLevelClassificationActivity.class)
                .putExtra("title", "分类").putExtra("code", "multi-tab-mod");
        ThreeLevelClassificationActivity page = Robolectric.buildActivity(ThreeLevelClassificationActivity.class, intent).setup().get();
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertTrue(Waits.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3, 15000));
        assertTrue(BackendStub.requests(TABS).get(0).query.contains("code=multi-tab-mod"));
        return page;
    }

    /** The root view of page i of the tab pager. */
    private static View page(ThreeLevelClassificationActivity page, int i) {
        ViewPager pager = page.findViewById(R.id.view_pager);
        return ((SectionsPagerAdapter) pager.getAdapter()).getFragmentList().get(i).getView();
    }

    /** The list under root whose adapter has this class name. */
    private static RecyclerView list(View root, String adapter) {
        if (root == null) {
            return null;
        }
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getClass().getSimpleName().equals(adapter)) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void tagListsAppsAndZeroYuanZoneListsVouchers() {
        ThreeLevelClassificationActivity page = open();
        assertTrue(Waits.until(() -> list(page(page, 0), "GameClassificationAdapter") != null
                && list(page(page, 0), "GameClassificationAdapter").getAdapter().getItemCount() == 3
                && list(page(page, 0), "GameClassificationAdapter").getChildCount() > 0, 15000));
        assertTrue(hasText(page(page, 0), "剑侠情缘"));
        // apps never downloaded offer their download, not a wait
        assertTrue(hasText(page(page, 0), "下载") && !hasText(page(page, 0), "等待"));

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(Waits.until(() -> list(page(page, 1), "ZeroYuanTagAdapter") != null
                && list(page(page, 1), "ZeroYuanTagAdapter").getAdapter().getItemCount() == 3
                && list(page(page, 1), "ZeroYuanTagAdapter").getChildCount() > 0, 15000));
        RecyclerView vouchers = list(page(page, 1), "ZeroYuanTagAdapter");
        assertTrue(hasText(vouchers, "¥10"));
        vouchers.getChildAt(0).findViewById(R.id.btn_coupon_receive).performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(RECEIVE).size() == 1, 10000));
        assertTrue(BackendStub.requests(RECEIVE).get(0).body.contains("id=5101"));
        // the row may be bound anew meanwhile: read the button the list shows now
        Supplier<String> receive = () -> ((TextView) vouchers.getChildAt(0).findViewById(R.id.btn_coupon_receive)).getText().toString();
        assertTrue(Waits.until(() -> !receive.get().equals(page.getString(R.string.receive_gift)), 10000));
        assertEquals(page.getString(R.string.one_received), receive.get());
    }

    @Test
    public void vipGiftUpgradeShowsUserAvatar() {
        SPUtils.put("avatar", "http://api.example/img/avatar.png"); // where the signed-in user's avatar is kept
        ThreeLevelClassificationActivity page = open();
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        // the zone's tabs show once their columns are known
        assertTrue(Waits.until(() -> page(page, 1) != null && page(page, 1).findViewById(R.id.tv_tab_third).isShown(), 15000));
        page(page, 1).findViewById(R.id.tv_tab_third).performClick();
        assertTrue(Waits.until(() -> page(page, 1).findViewById(R.id.tv_immediately_become_vip) != null
                && page(page, 1).findViewById(R.id.tv_immediately_become_vip).isShown(), 15000));
        page(page, 1).findViewById(R.id.tv_immediately_become_vip).performClick();
        // the upgrade dialog loads the avatar
        assertTrue(Waits.until(() -> BackendStub.requests("/img/avatar.png").size() == 1, 10000));
    }

    @Test
    public void lazyPageAddedHiddenLoadsWhenShown() {
        String tabs = "/api/app-new/v1/app-data/get-tab-status";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZeroYuanZoneFragment zone = ZeroYuanZoneFragment.Companion.newInstance("zero-one-region", "0元专区");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, zone).hide(zone).commitNow();
        Waits.until(() -> false, 300);
        assertTrue(BackendStub.requests(tabs).isEmpty());

        host.getSupportFragmentManager().beginTransaction().show(zone).commitNow();
        assertTrue(Waits.until(() -> !BackendStub.requests(tabs).isEmpty(), 10000));
    }

    @Test
    public void gameModListsRowsWithoutPackage() {
        GameModActivity page = Robolectric.buildActivity(GameModActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        assertTrue(Waits.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6 && rows.getChildCount() > 0, 15000));
        assertTrue(hasText(rows, "王者荣耀"));
    }

    @Test
    public void emptyTagShowsNoData() {
        ThreeLevelClassificationActivity page = open();
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(Waits.until(() -> BackendStub.requests("/api/app-new/v1/app-data/list").stream()
                .anyMatch(r -> r.query.contains("dataId=602")), 15000));
        // no app rows: the list holds only the empty (no-data) page
        assertTrue(Waits.until(() -> {
            RecyclerView empty = list(page(page, 2), "GameClassificationAdapter");
            return empty != null && ((GameClassificationAdapter) empty.getAdapter()).getData().isEmpty()
                    && empty.getAdapter().getItemCount() == 1;
        }, 10000));
    }
}
