package com.zalrezo.gundam.coc.activity;

import android.os.Bundle;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.event.CocEvent;
import com.zalrezo.gundam.coc.view.CocOptionChannelDialog;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.ActionBarFactory;

import de.greenrobot.event.EventBus;

/**
 * COC 工具页(红包入口 /pagecoc 和 COC 通知栏打开): 选择部落战争的渠道(未安装的先下载),
 * 选定已安装的渠道后由脚本服务启动游戏并监测, 游戏在前台时显示 COC 悬浮工具
 */
public class CocGuiActivity extends BaseLocalActionbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coc_gui_activity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_coc_title), null);
    }

    @Override
    public void initListener() {
        findViewById(R.id.coc_gui_start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CocOptionChannelDialog(CocGuiActivity.this, null).show();
            }
        });
    }

    /**
     * 渠道列表中选定了已安装的游戏
     */
    public void onEventMainThread(CocEvent.CocStartAdEvent event) {
        EventBus.getDefault().post(new CocEvent.CocCloseChannelEvent());
        IntentUtil.toScriptServiceForCocGame(this, event.packName);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
