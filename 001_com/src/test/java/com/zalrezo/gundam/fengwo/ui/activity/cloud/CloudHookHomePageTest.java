package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** O12: after choosing a game and its channel, the cloud-hook home page creates the order, and starting hosting posts it for the check. */
@RunWith(RobolectricTestRunner.class)
public class CloudHookHomePageTest {

    @BeforeClass
    public static void server() {
        BackendStub.start();
    }

    @Before
    public void login() {
        BackendStub.reset();
        LoginManager.getInstance().clear();
        LoginResultInfo info = new LoginResultInfo();
        info.UserID = 10086;
        SharepreferenceUtils.saveClass(RuntimeEnvironment.getApplication(), "share_name_file", "user_Info", info);
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks row i of the first list under root once the list shows at least i + 1 rows. */
    private static void clickRow(View root, int i) {
        RecyclerView list = root.findViewById(R.id.recycler_view_list);
        assertTrue(Waits.until(() -> list.findViewHolderForAdapterPosition(i) != null, 10000));
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Chooses the game and the hook mode of that row (0 quick XTH, 1 member XBY), as a user does from the choose-game page. */
    private YDLCloudWhereasMethodActivity chooseGameAndMode(String game, int row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudHookChooseGameActivity.class)
                .putExtra("ChooseGameSource", "首页");
        CloudHookChooseGameActivity choose = Robolectric.buildActivity(CloudHookChooseGameActivity.class, intent).setup().get();
        ViewGroup games = choose.findViewById(R.id.cloudHookChooseGameView);
        assertTrue(Waits.until(() -> findText(games, game) != null, 10000));
        findText(games, game).performClick();

        YDLCloudWhereasMethodActivity method = next(choose, YDLCloudWhereasMethodActivity.class);
        clickRow(method.getWindow().getDecorView(), row);
        return method;
    }

    /** Chooses game 101, the member mode (XBY) and channel 3. */
    private CloudHookHomePage chooseGameAndChannel() {
        YDLCloudWhereasMethodActivity method = chooseGameAndMode("星海远征", 1);
        assertTrue(BackendStub.requests("/Game/HookMode").get(0).body.contains("GameId=101"));

        YDLCloudHookChooseGameChannelActivity channel = next(method, YDLCloudHookChooseGameChannelActivity.class);
        clickRow(channel.getWindow().getDecorView(), 1);

        CloudHookHomePage page = next(channel, CloudHookHomePage.class);
        TextView hookBtn = page.findViewById(R.id.startHookBtn);
        assertTrue(Waits.until(() -> "提交订单".contentEquals(hookBtn.getText()), 10000));
        String create = BackendStub.requests("/Order/CreateOrder").get(0).body;
        assertTrue(create, create.contains("GameID=101") && create.contains("GameChannelId=3") && create.contains("OrderType=XBY"));
        assertEquals("30仙豆/小时", ((TextView) page.findViewById(R.id.hookPrice)).getText().toString());
        assertTrue(hookBtn.getGlobalVisibleRect(new Rect()));
        return page;
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startHostingPostsTheOrderAndShowsItsState() {
        CloudHookHomePage page = chooseGameAndChannel();
        ((CheckBox) page.findViewById(R.id.fmCheckBox)).setChecked(true);
        page.findViewById(R.id.startHookLL).performClick();

        TextView hookBtn = page.findViewById(R.id.startHookBtn);
        ViewGroup logs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tabViewContain)).getChildAt(1);
        // the check moves the order into review; the page reloads the order and shows its state and logs
        assertTrue(Waits.until(() -> "登录游戏".contentEquals(hookBtn.getText()) && logs.getChildCount() == 2, 10000));
        String check = BackendStub.requests("/XBY/HookCheck").get(0).body;
        assertTrue(check, check.contains("OrderId=7001") && check.contains("AgreeSGBPay=1"));
        assertEquals("代练进度", ((TextView) page.findViewById(R.id.tabState)).getText().toString());
        assertEquals("订单审核中，请登录游戏", ((TextView) logs.getChildAt(1)).getText().toString());
        // the order in review goes on to the live view of the remote device to log into the game
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(YDLCloudVisualizationActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(7001L, live.getLongExtra("INTENT_KEY_ORDER_ID", -1));
    }

    @Test
    public void aNewOrderTakesTheGameAccountFromItsWindow() {
        // a quick (XTH) order of game 102, which has no game account yet
        CloudHookHomePage page = next(chooseGameAndMode("王城守卫", 0), CloudHookHomePage.class);
        View loginGame = page.findViewById(R.id.headLoginBtn);
        TextView title = page.findViewById(R.id.manageGame);
        // the order is loaded once its game names the page
        assertTrue(Waits.until(() -> loginGame.isShown() && "王城守卫".contentEquals(title.getText()), 10000));
        loginGame.performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        // an empty account is refused
        pop.findViewById(R.id.cloud_home_account_save_btn).performClick();
        assertEquals("请输入游戏账号", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStub.requests("/api/YGJUpdateLoginInfo").isEmpty());

        ((EditText) pop.findViewById(R.id.cloud_home_account_et)).setText("player02");
        ((EditText) pop.findViewById(R.id.cloud_home_channel_et)).setText("官方服");
        pop.findViewById(R.id.cloud_home_account_save_btn).performClick();
        TextView account = page.findViewById(R.id.hookAccount);
        assertTrue(Waits.until(() -> "账号：player02（官方服）".contentEquals(account.getText()) && account.isShown(), 10000));
        String sent = BackendStub.requests("/api/YGJUpdateLoginInfo").get(0).body;
        assertTrue(sent, sent.contains("OrderID=6002") && sent.contains("GameID=102") && sent.contains("LoginName=player02"));
        assertFalse(loginGame.isShown());
    }

    @Test
    public void aFailedOrderCreationShowsTheRetryView() {
        BackendStub.fail("ydl.gamehelper.example", "/Order/CreateOrder", 500);
        YDLCloudWhereasMethodActivity method = chooseGameAndMode("星海远征", 1);
        YDLCloudHookChooseGameChannelActivity channel = next(method, YDLCloudHookChooseGameChannelActivity.class);
        clickRow(channel.getWindow().getDecorView(), 1);

        CloudHookHomePage page = next(channel, CloudHookHomePage.class);
        String retry = page.getString(R.string.fw_load_failed_retry);
        // the page leaves its loading state for the retry view
        assertTrue(Waits.until(() -> {
            View failed = findText(page.getWindow().getDecorView(), retry);
            return failed != null && failed.isShown();
        }, 10000));
        assertEquals(1, BackendStub.requests("/Order/CreateOrder").size());
    }

    @Test
    public void startingWithoutTheCoinPayConsentIsRefused() {
        BackendStub.answer("ydl.gamehelper.example", "/XBY/HookCheck", "{\"Code\":0,\"Msg\":\"请先同意使用仙豆支付\",\"Data\":null}");
        CloudHookHomePage page = chooseGameAndChannel();
        page.findViewById(R.id.startHookLL).performClick();

        assertTrue(Waits.until(() -> "请先同意使用仙豆支付".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(BackendStub.requests("/XBY/HookCheck").get(0).body.contains("AgreeSGBPay=0"));
        assertEquals("提交订单", ((TextView) page.findViewById(R.id.startHookBtn)).getText().toString());
        assertTrue(BackendStub.requests("/Order/OrderDetail").isEmpty());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
