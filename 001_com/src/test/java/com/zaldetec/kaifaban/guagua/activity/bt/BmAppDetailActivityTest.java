package com.zaldetec.kaifaban.guagua.activity.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drasalia.basecommonlib.utils.SPUtils;
import com.lanberix.assistant.R;
import com.lanberix.assistant.Waits;
import com.lanberix.assistant.ui.activity.appdetail.BmAppDetailActivity;
import com.lanberix.assistant.utils.Mod64Utils;
import com.zaldetec.kaifaban.guagua.activity.bt.activity.GiftDetailsActivity;
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.AppGiftAdapter;
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.AppDetailsGiftTabFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.BackendStub;

/** N17/N19: the app detail page shows the stand-in's app, its gift tab lists the gifts, and a claim posts getCdk; a game opened without the sandbox plugin offers the plugin's download. */
@RunWith(RobolectricTestRunner.class)
public class BmAppDetailActivityTest {
    private static final String CDK = "/api/app-surround/v1/gift-bag/getCdk";

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void reset() {
        BackendStub.reset();
        // FileProvider keeps the paths of the first test's files folder; each test has its own
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        SPUtils.setIsLogin(true);
        SPUtils.setUserTokenFromServer("tkn-demo-0001");
    }

    private static BmAppDetailActivity openGiftTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BmAppDetailActivity.class).putExtra("appId", "1001");
        BmAppDetailActivity detail = Robolectric.buildActivity(BmAppDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_app_name);
        assertTrue(Waits.until(() -> "王者荣耀".contentEquals(name.getText()), 15000));
        ViewPager pager = detail.findViewById(R.id.app_detail_vp);
        assertTrue(Waits.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, 5000));
        pager.setCurrentItem(1);
        return detail;
    }

    private static RecyclerView giftList(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getClass().getSimpleName().equals("AppGiftAdapter")) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = giftList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void giftTabListsGiftsAndClaimPostsCdk() {
        BmAppDetailActivity detail = openGiftTab();
        View root = detail.getWindow().getDecorView();
        assertTrue(Waits.until(() -> giftList(root) != null && ((AppGiftAdapter) giftList(root).getAdapter()).getData().size() == 3
                && giftList(root).getChildCount() > 0, 15000));
        RecyclerView gifts = giftList(root);
        assertEquals("新手礼包", ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_gift_name)).getText().toString());

        gifts.getChildAt(0).findViewById(R.id.item_btn_gift_receive).performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(CDK).size() == 1, 10000));
        assertTrue(BackendStub.requests(CDK).get(0).query.contains("giftBagId=3001"));
        TextView code = gifts.getChildAt(0).findViewById(R.id.tv_gift_code);
        assertTrue(Waits.until(() -> code.getVisibility() == View.VISIBLE
                && code.getText().toString().contains("KINGS-2026-ABCD"), 10000));
        // no script edition: only the one download button shows
        assertTrue(detail.findViewById(R.id.app_detail_bottom_down).isShown());
        // the game was never downloaded: the button offers the download
        assertTrue(((TextView) detail.findViewById(R.id.app_detail_bottom_down)).getText().toString().contains("下载"));
        assertFalse(detail.findViewById(R.id.btn_official_edition).isShown() || detail.findViewById(R.id.btn_script_edition).isShown());

        // the gift's details: its content under 礼包内容, its use under 使用说明
        gifts.getChildAt(0).performClick();
        GiftDetailsActivity gift = Robolectric.buildActivity(GiftDetailsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView content = gift.findViewById(R.id.tv_gift_desc_more);
        assertTrue(Waits.until(() -> "金币x1000，经验卡x2".contentEquals(content.getText()), 10000));
        assertEquals("礼包内容", ((TextView) gift.findViewById(R.id.title_desc)).getText().toString());
        assertEquals("使用说明", ((TextView) gift.findViewById(R.id.title_introduce)).getText().toString());
        assertEquals("进入游戏后在邮件领取", ((TextView) gift.findViewById(R.id.txt_introduce)).getText().toString());
    }

    @Test
    public void failedClaimShowsNoCode() {
        BackendStub.answer("api.example", CDK, "{\"status\":0,\"msg\":\"礼包已领完\",\"content\":null}");
        BmAppDetailActivity detail = openGiftTab();
        View root = detail.getWindow().getDecorView();
        assertTrue(Waits.until(() -> giftList(root) != null && ((AppGiftAdapter) giftList(root).getAdapter()).getData().size() == 3
                && giftList(root).getChildCount() > 0, 15000));
        RecyclerView gifts = giftList(root);
        gifts.getChildAt(0).findViewById(R.id.item_btn_gift_receive).performClick();
        assertTrue(Waits.until(() -> BackendStub.requests(CDK).size() == 1, 10000));
        Waits.until(() -> false, 500);
        TextView code = gifts.getChildAt(0).findViewById(R.id.tv_gift_code);
        assertNotNull(code);
        assertFalse(code.getVisibility() == View.VISIBLE);
    }

    private static AppDetailsGiftTabFragment giftTab(BmAppDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDetailsGiftTabFragment && f.getView() != null) {
                return (AppDetailsGiftTabFragment) f;
            }
        }
        return null;
    }

    /** Opens the gift page and waits until both gift tabs show their counts. */
    private static AppDetailsGiftTabFragment giftTabWithCounts(BmAppDetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.app_detail_vp);
        assertTrue(Waits.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, 15000));
        pager.setCurrentItem(1);
        assertTrue(Waits.until(() -> giftTab(detail) != null
                && giftTab(detail).getView().findViewById(R.id.linear_recharge_gift).getVisibility() == View.VISIBLE, 10000));
        Waits.until(() -> false, 1100);
        return giftTab(detail);
    }

    @Test
    public void giftTabsStillSwitchAfterRotation() {
        BackendStub.answer("api.example", "/api/app-surround/v1/gift-bag/bag-count",
                "{\"status\":1,\"msg\":\"\",\"content\":{\"generalCount\":3,\"rechargeCount\":2}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BmAppDetailActivity.class).putExtra("appId", "1001");
        ActivityController<BmAppDetailActivity> controller = Robolectric.buildActivity(BmAppDetailActivity.class, intent).setup();
        giftTabWithCounts(controller.get()).getView().findViewById(R.id.linear_recharge_gift).performClick();

        controller.recreate();
        AppDetailsGiftTabFragment tab = giftTabWithCounts(controller.get());
        tab.getView().findViewById(R.id.linear_ordinary_gift).performClick();
        Waits.until(() -> false, 300);
        assertFalse(tab.getChildFragmentManager().findFragmentByTag("gift").isHidden());
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("rechargeGift").isHidden());
    }

    @Test
    public void launchedPluginConnectsAndTakesTheGame() {
        ResolveInfo plugin = new ResolveInfo();
        plugin.activityInfo = new ActivityInfo();
        plugin.activityInfo.packageName = Mod64Utils.PLUGIN_PACKAGE;
        plugin.activityInfo.name = Mod64Utils.PLUGIN_PACKAGE + ".MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Mod64Utils.PLUGIN_PACKAGE), plugin);
        boolean[] bound = {false};
        boolean[] added = {false};
        // in BmAppDetailActivity.startPlug's order: each call comes before its callback is set
        Mod64Utils.getInstance().start64OnePixelActivity(RuntimeEnvironment.getApplication());
        Mod64Utils.getInstance().setBindSuccess(ok -> bound[0] = ok);
        Waits.until(() -> bound[0], 1000);
        assertTrue(bound[0] && Mod64Utils.getInstance().isConnect());

        Mod64Utils.getInstance().addModApp("com.example.wzry", "/sdcard/wzry.apk", false);
        Mod64Utils.getInstance().setAddSuccess(ok -> added[0] = ok);
        Waits.until(() -> added[0], 1000);
        assertTrue(added[0] && Mod64Utils.getInstance().getAppInstallApk().contains("com.example.wzry"));
    }

    @Test
    public void gameWithoutPluginDownloadsThePlugin() {
        // the app asks at its start for the plugin's update information
        assertTrue(Waits.until(() -> Mod64Utils.getInstance().getMod64Info(RuntimeEnvironment.getApplication()) != null, 15000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BmAppDetailActivity.class).putExtra("appId", "1001")
                .putExtra("gameName", "王者荣耀").putExtra("packageName", "com.example.wzry");
        BmAppDetailActivity detail = Robolectric.buildActivity(BmAppDetailActivity.class, intent).setup().get();
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("download32")).getView();
        assertEquals("安装插件", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(Waits.until(() -> BackendStub.requests("/files/apps/aibox.apk").size() == 1, 10000));
    }
}
