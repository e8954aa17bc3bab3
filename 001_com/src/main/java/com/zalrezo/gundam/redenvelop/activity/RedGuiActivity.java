package com.zalrezo.gundam.redenvelop.activity;

import android.os.Bundle;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.ToastUtil;

/**
 * 微信抢红包页(广告、话题页红包入口和网页打开, extra where_to_redpage 为来源): 打开微信, 未安装时提示
 */
public class RedGuiActivity extends BaseLocalActionbarActivity {

    private static final String WX_PACKAGE = "com.tencent.mm";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_gui_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_red_gui_title), null);
    }

    @Override
    public void initListener() {
        findViewById(R.id.red_gui_open_wx_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtil.isPackageInstalled(RedGuiActivity.this, WX_PACKAGE)) {
                    PackageUtil.lanuchApk(RedGuiActivity.this, WX_PACKAGE);
                } else {
                    ToastUtil.showToast(RedGuiActivity.this, getString(R.string.fw_red_gui_no_wx));
                }
            }
        });
    }
}
