package com.lanberix.assistant.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.basecommonlib.base.BaseActivity;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.torvenix.shahe.R;

/**
 * 拼团活动，标题栏右侧进入拼团记录
 */
@Route(path = "/app/JoinGroupActivity")
public class JoinGroupActivity extends BaseActivity {

    @Override
    public int layoutId() {
        return com.lanberix.assistant.R.layout.activity_join_group;
    }

    @Override
    public void initViews() {
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(com.lanberix.assistant.R.drawable.back_black);
        actionBar.setMiddleTitle("拼团活动", "#000000");
        actionBar.setRightTitle("拼团记录");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        actionBar.getRightTitle().setOnClickListener(v -> JoinGroupRecordActivity.jumpJoinGroupRecord(this));
    }
}
