package com.zalrezo.gundam.fengwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.Waits;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.fengwo.bean.VoucherListBatchInfo;
import com.zalrezo.gundam.fengwo.bean.VoucherListInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** O7: claiming a game voucher posts the claim and "my vouchers" opens; a voucher game's finished download is told to the server; a crack game's detail shows its tags and downloads the game. */
@RunWith(RobolectricTestRunner.class)
public class GameVoucherDetailActivityTest {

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

    /** The detail of the voucher game 仙侠传 (GameId 77) with one batch of vouchers. */
    private static GameVoucherDetailActivity voucherGame() {
        VoucherListInfo game = new VoucherListInfo();
        game.GameId = 77;
        game.APPName = "仙侠传";
        game.PackageName = "com.example.xianxia";
        game.DownUrl = "http://api.example/files/apps/wool-app1.apk";
        game.Pictures = new String[]{"http://api.example/img/game1.png"};
        VoucherListBatchInfo batch = new VoucherListBatchInfo();
        batch.BatchId = 9001;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameVoucherDetailActivity.class);
        intent.putExtra("voucherListToDetail", game);
        intent.putExtra("voucherListToDetailBatchInfo", batch);
        return Robolectric.buildActivity(GameVoucherDetailActivity.class, intent).setup().get();
    }

    @Test
    public void claimingAVoucherPostsTheClaim() {
        GameVoucherDetailActivity activity = voucherGame();
        assertEquals("仙侠传", ((TextView) activity.findViewById(R.id.voucherGameName)).getText().toString());
        // the page draws the voucher: its name and claim button are on screen
        assertTrue(activity.findViewById(R.id.voucherGameName).getGlobalVisibleRect(new Rect()));
        assertTrue(activity.findViewById(R.id.voucherGameReceiver).getGlobalVisibleRect(new Rect()));

        activity.findViewById(R.id.voucherGameReceiver).performClick();
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/ReceiveVouchers").isEmpty(), 10000));
        String body = BackendStub.requests("/api/ReceiveVouchers").get(0).body;
        assertTrue(body, body.contains("BatchId=9001") && body.contains("UserID=10086"));
        // the answer is shown in this test, not delivered into the next one
        assertTrue(Waits.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        activity.findViewById(R.id.goToMyVouchers).performClick();
        Intent mine = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyGameVouchersActivity.class.getName(), mine.getComponent().getClassName());

        // a claimed voucher from "my vouchers" opens its game's detail with the answer's size and screenshots
        MyGameVouchersActivity vouchers = Robolectric.buildActivity(MyGameVouchersActivity.class, mine).setup().get();
        ListView list = ((ReDefaultSwipeRefreshLayout) vouchers.findViewById(R.id.comm_swipe_refresh_ly)).getmListView();
        assertTrue(Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1, 10000));
        list.performItemClick(null, 0, 0);
        GameVoucherDetailActivity detail = Robolectric.buildActivity(GameVoucherDetailActivity.class,
                shadowOf(vouchers).getNextStartedActivity()).setup().get();
        assertEquals("512M", ((TextView) detail.findViewById(R.id.voucherGameSize)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.voucherGameGallery)).getAdapter().getItemCount());
    }

    @Test
    public void crackGameDetailShowsItsTags() {
        CrackGameInfo game = new CrackGameInfo();
        game.Id = 5;
        game.APPName = "无尽冒险";
        game.Tags = "角色扮演,破解,无限金币";
        game.PackageName = "com.example.endless";
        game.DownUrl = "http://api.example/files/games/wzry.apk";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrackGamesDetailActivity.class);
        intent.putExtra("crackGameInfo", game);
        CrackGamesDetailActivity activity = Robolectric.buildActivity(CrackGamesDetailActivity.class, intent).setup().get();

        RecyclerView tags = activity.findViewById(R.id.crackGamesTags);
        assertEquals(3, tags.getAdapter().getItemCount());
        Waits.until(() -> tags.getChildCount() == 3, 3000);
        assertEquals("无限金币", ((TextView) tags.getChildAt(2)).getText().toString());
        assertEquals("无尽冒险", ((TextView) activity.findViewById(R.id.fw_crack_game_name)).getText().toString());

        // 下载 starts the game's download
        TextView download = activity.findViewById(R.id.crackGamesDownloadBtn);
        assertEquals("下载", download.getText().toString());
        download.performClick();
        assertTrue(Waits.until(() -> !BackendStub.requests("/files/games/wzry.apk").isEmpty(), 10000));
    }

    @Test
    public void tappedScreenshotOpensTheViewerAtIt() {
        CrackGameInfo game = new CrackGameInfo();
        game.Id = 5;
        game.Tags = "角色扮演";
        game.Pictures = new String[]{"http://api.example/img/game1.png", "http://api.example/img/game2.png", "http://api.example/img/game3.png"};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrackGamesDetailActivity.class).putExtra("crackGameInfo", game);
        CrackGamesDetailActivity activity = Robolectric.buildActivity(CrackGamesDetailActivity.class, intent).setup().get();
        RecyclerView gallery = activity.findViewById(R.id.crackGamesImgGallery);
        gallery.scrollToPosition(1);
        assertTrue(Waits.until(() -> gallery.findViewHolderForAdapterPosition(1) != null, 3000));

        gallery.findViewHolderForAdapterPosition(1).itemView.performClick();
        View viewer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        viewer.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        viewer.layout(0, 0, screen.widthPixels, screen.heightPixels);
        RecyclerView pictures = viewer.findViewById(R.id.id_recyclerview_horizontal);
        assertEquals(1, ((LinearLayoutManager) pictures.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aDownloadedVoucherGameNotifiesTheServer() {
        GameVoucherDetailActivity activity = voucherGame();
        activity.findViewById(R.id.voucherGameDownloadBtn).performClick();
        assertTrue(Waits.until(() -> !BackendStub.requests("/api/DownLoadNotify").isEmpty(), 10000));
        String body = BackendStub.requests("/api/DownLoadNotify").get(0).body;
        assertTrue(body, body.contains("GameId=77") && body.contains("UserID=10086"));
    }
}
