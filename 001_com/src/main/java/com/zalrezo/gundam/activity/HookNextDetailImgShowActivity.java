package com.zalrezo.gundam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;

/**
 * 云挂机截图的原图(extra imgUrl), 点击图片关闭
 */
public class HookNextDetailImgShowActivity extends BaseLocalActionbarActivity {

    private ImageView mImgIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hook_img_show_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_img_show_title), null);
    }

    @Override
    public void initView() {
        mImgIv = (ImageView) findViewById(R.id.hook_img_show_iv);
    }

    @Override
    public void initData() {
        GlideManager.glide(this, mImgIv, getIntent().getStringExtra("imgUrl"), R.drawable.normal);
    }

    @Override
    public void initListener() {
        mImgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
