/*
 * Shows one game's voucher or detail page, built from a VoucherListInfo, a VoucherListBatchInfo
 * and a "from_page" string read from the intent. The page source picks the title and decides
 * whether the my-vouchers and receive buttons are shown. When info is present it fills the texts,
 * icon, star rating, download button and screenshot gallery. The receive button sends batchInfo to
 * the presenter, which reports back through receiveSuccess or receiveFailed, and both of those
 * only log. The presenter is created in initDataBeforView, registered in initListener and
 * unregistered in onDestroy, so initDataBeforView must run before initListener.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.CrackGameDetailGalleryAdapter;
import com.zalrezo.gundam.fengwo.bean.VoucherListBatchInfo;
import com.zalrezo.gundam.fengwo.bean.VoucherListInfo;
import com.zalrezo.gundam.fengwo.presenter.GameVoucherDetailPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IGameVoucherDetailActivity;
import com.zalrezo.gundam.fengwo.ui.view.gamevoucher.GameVoucherDownloadBtn;
import com.zalrezo.gundam.fengwo.ui.widget.CrackGamePopupWindow;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.tools.downloads.DownloadModel;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.Util;

import java.util.Arrays;

public class GameVoucherDetailActivity extends BaseLocalActionbarActivity implements View.OnClickListener, IGameVoucherDetailActivity {
    private VoucherListBatchInfo batchInfo;
    private TextView content;
    private GameVoucherDownloadBtn downloadBtn;
    private TextView downloadNum;
    private TextView fileSize;
    private String fromPage;
    private CrackGameDetailGalleryAdapter galleryAdapter;
    private RecyclerView galleryView;
    private View goToMyVouchersBtn;
    private ImageView icon;
    private VoucherListInfo info;
    private TextView name;
    private GameVoucherDetailPresenter presenter;
    private TextView price;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private TextView textTitle;
    private TextView tvVoucherGameReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_voucher_game_detail_layout);
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                getActionBar().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initDataBeforView() {
        this.info = (VoucherListInfo) getIntent().getParcelableExtra("voucherListToDetail");
        this.batchInfo = (VoucherListBatchInfo) getIntent().getParcelableExtra("voucherListToDetailBatchInfo");
        this.fromPage = getIntent().getStringExtra("from_page");
        // The presenter is created here so that it exists before initListener registers it and
        // before any click reaches it.
        this.presenter = new GameVoucherDetailPresenter(this);
    }

    @Override
    public void initView() {
        this.goToMyVouchersBtn = findViewById(R.id.goToMyVouchers);
        this.name = (TextView) findViewById(R.id.voucherGameName);
        this.textTitle = (TextView) findViewById(R.id.texttitle);
        this.price = (TextView) findViewById(R.id.voucherGamePrice);
        this.downloadNum = (TextView) findViewById(R.id.voucherGameDownloadNum);
        this.fileSize = (TextView) findViewById(R.id.voucherGameSize);
        this.content = (TextView) findViewById(R.id.voucherGameContent);
        this.icon = (ImageView) findViewById(R.id.voucherGameIcon);
        this.star1 = (ImageView) findViewById(R.id.star1);
        this.star2 = (ImageView) findViewById(R.id.star2);
        this.star3 = (ImageView) findViewById(R.id.star3);
        this.star4 = (ImageView) findViewById(R.id.star4);
        this.star5 = (ImageView) findViewById(R.id.star5);
        this.downloadBtn = (GameVoucherDownloadBtn) findViewById(R.id.voucherGameDownloadBtn);
        this.galleryView = (RecyclerView) findViewById(R.id.voucherGameGallery);
        this.tvVoucherGameReceiver = (TextView) findViewById(R.id.voucherGameReceiver);
    }

    @Override
    public void initData() {
        // isLandscape is always true, so the gallery flag below reduces to Direction + 1 == 1,
        // that is Direction == 0.
        boolean isLandscape = true;
        // Only the exact value "Home_Tou_Tiao" selects the game-details title ("游戏详情") and hides
        // both voucher buttons. A null, empty or any other value shows the game-voucher title
        // ("游戏代金券") with both buttons visible.
        if (TextUtils.isEmpty(this.fromPage) || !"Home_Tou_Tiao".equals(this.fromPage)) {
            this.textTitle.setText("游戏代金券");
            this.goToMyVouchersBtn.setVisibility(View.VISIBLE);
            this.tvVoucherGameReceiver.setVisibility(View.VISIBLE);
        } else {
            this.textTitle.setText("游戏详情");
            this.goToMyVouchersBtn.setVisibility(View.GONE);
            this.tvVoucherGameReceiver.setVisibility(View.GONE);
        }
        // With no info extra, only the title and button visibility are set, and the gallery is
        // left without an adapter.
        if (this.info != null) {
            this.name.setText(this.info.APPName);
            this.price.setText(this.info.Price);
            this.downloadNum.setText(this.info.DownNum);
            // Appending "" turns FileSize into a String, whatever its declared type, before it
            // reaches setText.
            this.fileSize.setText(this.info.FileSize + "");
            this.content.setText(this.info.GameDesc);
            GlideManager.glide(this, this.icon, this.info.IconUrl, R.drawable.top_mr);
            setStar();
            // GameId is turned into a string in the same way for the download info, and the full
            // info is passed to the button as well.
            this.downloadBtn.setInfo(DownloadModel.createGameVoucherDownloadInfo(this.info.DownUrl, this.info.APPName, this.info.PackageName, this.info.IconUrl, this.info.GameId + ""), this.info, true);
            // Pictures must be non-null here, because Arrays.asList throws on a null array.
            this.galleryAdapter = new CrackGameDetailGalleryAdapter(this, Arrays.asList(this.info.Pictures), (this.info.Direction + 1) != 1 ? false : isLandscape);
            this.galleryAdapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
                @Override
                public void onItemClick(View v, int position) {
                    // The popup opens at the tapped picture and is offset down by the status bar
                    // height so it starts below that bar.
                    CrackGamePopupWindow mPoppuWindow = new CrackGamePopupWindow(Arrays.asList(GameVoucherDetailActivity.this.info.Pictures), position, GameVoucherDetailActivity.this.info.Direction + 1);
                    // Offset by the status bar height so the preview starts below it.
                    mPoppuWindow.showAtLocation(v, Gravity.TOP, 0, (int) Util.getStatusBarHeight(GameVoucherDetailActivity.this));
                }
            });
            // The horizontal layout manager is set before the adapter is attached.
            this.galleryView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.galleryView.setAdapter(this.galleryAdapter);
        }
    }

    @Override
    public void initListener() {
        // Registration is paired with unRegister in onDestroy.
        this.presenter.register();
        findViewById(R.id.back).setOnClickListener(this);
        this.goToMyVouchersBtn.setOnClickListener(this);
        this.tvVoucherGameReceiver.setOnClickListener(this);
    }

    private void exit() {
        finish();
    }

    private void setStar() {
        // A level n lights the first n stars and greys the rest. For example, 3 lights star1 to
        // star3 and greys star4 and star5. Any level of 5 or more lights all five. A negative
        // level matches no branch, so the star images keep their layout defaults.
        int starLevel = this.info.StarLevel;
        if (starLevel == 0) {
            this.star1.setImageResource(R.drawable.pop_icon_star_grey);
            this.star2.setImageResource(R.drawable.pop_icon_star_grey);
            this.star3.setImageResource(R.drawable.pop_icon_star_grey);
            this.star4.setImageResource(R.drawable.pop_icon_star_grey);
            this.star5.setImageResource(R.drawable.pop_icon_star_grey);
        } else if (starLevel == 1) {
            this.star1.setImageResource(R.drawable.pop_icon_star);
            this.star2.setImageResource(R.drawable.pop_icon_star_grey);
            this.star3.setImageResource(R.drawable.pop_icon_star_grey);
            this.star4.setImageResource(R.drawable.pop_icon_star_grey);
            this.star5.setImageResource(R.drawable.pop_icon_star_grey);
        } else if (starLevel == 2) {
            this.star1.setImageResource(R.drawable.pop_icon_star);
            this.star2.setImageResource(R.drawable.pop_icon_star);
            this.star3.setImageResource(R.drawable.pop_icon_star_grey);
            this.star4.setImageResource(R.drawable.pop_icon_star_grey);
            this.star5.setImageResource(R.drawable.pop_icon_star_grey);
        } else if (starLevel == 3) {
            this.star1.setImageResource(R.drawable.pop_icon_star);
            this.star2.setImageResource(R.drawable.pop_icon_star);
            this.star3.setImageResource(R.drawable.pop_icon_star);
            this.star4.setImageResource(R.drawable.pop_icon_star_grey);
            this.star5.setImageResource(R.drawable.pop_icon_star_grey);
        } else if (starLevel == 4) {
            this.star1.setImageResource(R.drawable.pop_icon_star);
            this.star2.setImageResource(R.drawable.pop_icon_star);
            this.star3.setImageResource(R.drawable.pop_icon_star);
            this.star4.setImageResource(R.drawable.pop_icon_star);
            this.star5.setImageResource(R.drawable.pop_icon_star_grey);
        } else if (starLevel >= 5) {
            this.star1.setImageResource(R.drawable.pop_icon_star);
            this.star2.setImageResource(R.drawable.pop_icon_star);
            this.star3.setImageResource(R.drawable.pop_icon_star);
            this.star4.setImageResource(R.drawable.pop_icon_star);
            this.star5.setImageResource(R.drawable.pop_icon_star);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.unRegister();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                exit();
                return;
            case R.id.goToMyVouchers:
                IntentUtil.toMyGameVouchersActivity(this);
                return;
            case R.id.voucherGameReceiver:
                // batchInfo is passed on as is and is null if the intent had no batch extra.
                this.presenter.requestReceiverVoucher(this.batchInfo);
                return;
            default:
                return;
        }
    }

    @Override
    public void receiveSuccess(Object object) {
        // Logs the message "领取成功" (received successfully). The result object is ignored.
        CLog.e(getClass().getName(), "领取成功");
    }

    @Override
    public void receiveFailed(Object object) {
        // Logs the message "领取失败" (receive failed) and ignores the object, so the user sees no
        // change on screen.
        CLog.e(getClass().getName(), "领取失败");
    }
}
