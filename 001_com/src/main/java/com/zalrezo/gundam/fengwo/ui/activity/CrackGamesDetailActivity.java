/*
 * Shows the details of one game passed in the intent under "crackGameInfo": background and icon
 * images, name, brief text, a tag row, a screenshot gallery and a download button.
 * initDataBeforView reads the game info, initView finds the views and sets up the two horizontal
 * lists, and initData fills them, so initData depends on both having run first. Tapping a
 * screenshot opens a preview popup at that picture. Leaving through the back button or system back
 * posts an update event for the "TouTiao" list and then finishes the activity.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.CrackGameDetailGalleryAdapter;
import com.zalrezo.gundam.fengwo.adapter.CrackGameTagAdapter;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fengwo.ui.view.CrackGamesDownloadBtn;
import com.zalrezo.gundam.fengwo.ui.widget.CrackGamePopupWindow;
import com.zalrezo.gundam.tools.downloads.DownloadModel;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.Util;
import com.beltato.core.basecontent.base.BaseActionbarActivity;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

public class CrackGamesDetailActivity extends BaseActionbarActivity {
    private CrackGamesDownloadBtn crackGamesDownloadBtn;
    private CrackGameDetailGalleryAdapter galleryAdapter;
    private RecyclerView galleryRecyclerView;
    private TextView gameDescriptionText;
    private TextView gameName;
    private ImageView iconImg;
    private CrackGameInfo info;
    private RecyclerView recyclerView;
    private CrackGameTagAdapter tagAdapter;
    private ImageView topImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fw_crack_game_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initDataBeforView() {
        // If the extra is missing, info stays null and initData leaves every view unfilled.
        this.info = (CrackGameInfo) getIntent().getParcelableExtra("crackGameInfo");
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        this.gameName = (TextView) findViewById(R.id.fw_crack_game_name);
        this.topImg = (ImageView) findViewById(R.id.del_img);
        this.iconImg = (ImageView) findViewById(R.id.crack_game_img);
        this.galleryRecyclerView = (RecyclerView) findViewById(R.id.crackGamesImgGallery);
        this.gameDescriptionText = (TextView) findViewById(R.id.gameDescriptionText);
        this.crackGamesDownloadBtn = (CrackGamesDownloadBtn) findViewById(R.id.crackGamesDownloadBtn);
        this.recyclerView = (RecyclerView) findViewById(R.id.crackGamesTags);
        // Both the tag list and the gallery scroll horizontally.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.galleryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The gallery gets its own recycled-view pool holding at most 5 views of type 0, and its
        // item view cache is 0. Screenshot rows that scroll off screen therefore go straight into
        // that small pool.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 5);
        this.galleryRecyclerView.setItemViewCacheSize(0);
        this.galleryRecyclerView.setRecycledViewPool(pool);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the Glide loads started for these two images in initData, so no pending load
        // targets a view of the destroyed activity.
        Glide.clear(this.topImg);
        Glide.clear(this.iconImg);
    }

    @Override
    public void initData() {
        if (this.info != null) {
            GlideManager.glide(this, this.topImg, this.info.BgUrl, R.drawable.normal);
            GlideManager.glide(this, this.iconImg, this.info.IconUrl, R.drawable.top_mr);
            this.gameName.setText(this.info.APPName);
            this.gameDescriptionText.setText(this.info.Brief);
            // Tags is split on commas, so "RPG,Action" gives two tags. No null check is made here,
            // so Tags must be set whenever info is present.
            this.tagAdapter = new CrackGameTagAdapter(this, Arrays.asList(this.info.Tags.split(",")), true);
            this.recyclerView.setAdapter(this.tagAdapter);
            // The gallery and its click handler are built only when Pictures is present. Otherwise
            // the gallery list has no adapter.
            if (this.info.Pictures != null) {
                // The flag is true only when Direction is 0, since 0 + 1 == 1.
                this.galleryAdapter = new CrackGameDetailGalleryAdapter(this, Arrays.asList(this.info.Pictures), (this.info.Direction + 1) == 1);
                this.galleryRecyclerView.setAdapter(this.galleryAdapter);
                this.galleryAdapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The popup gets the full picture list, the tapped position as its
                        // starting picture, and Direction + 1.
                        CrackGamePopupWindow mPoppuWindow = new CrackGamePopupWindow(Arrays.asList(CrackGamesDetailActivity.this.info.Pictures), position, CrackGamesDetailActivity.this.info.Direction + 1);
                        // The y offset of the status bar height keeps the preview below the status
                        // bar.
                        mPoppuWindow.showAtLocation(v, Gravity.TOP, 0, (int) Util.getStatusBarHeight(CrackGamesDetailActivity.this));
                    }
                });
            }
            // The download info is built from the download URL, name, package name, icon URL and
            // id. The full game info is also passed to the button.
            this.crackGamesDownloadBtn.setInfo(DownloadModel.createCrackGameDownloadInfo(this.info.DownUrl, this.info.APPName, this.info.PackageName, this.info.IconUrl, this.info.Id), this.info, true);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.crackGameBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrackGamesDetailActivity.this.handleBackBtn();
            }
        });
    }

    /**
     * Posts the refresh event before finishing, so subscribers learn of it on both exit paths.
     */
    private void handleBackBtn() {
        EventBus.getDefault().post(new IndexListViewEvent.UpdateData("TouTiao"));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity, and handleBackBtn then posts the
        // event and calls finish again.
        super.onBackPressed();
        handleBackBtn();
    }
}
