package com.zalrezo.gundam.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;

/**
 * 游戏订单结果通知(MsgType 4, NoticeType 3): 标题、时间和内容, 通知在 Intent 的 "info" 中
 */
public class GameOrderResultActivity extends BaseLocalActionbarActivity {

    private MessageNotificationInfo mInfo;
    private TextView mTitleTv;
    private TextView mTimeTv;
    private TextView mContentTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_order_result_activity);
    }

    @Override
    public void initDataBeforView() {
        mInfo = getIntent().getParcelableExtra("info");
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_game_order_result), null);
    }

    @Override
    public void initView() {
        mTitleTv = (TextView) findViewById(R.id.game_order_result_title_tv);
        mTimeTv = (TextView) findViewById(R.id.game_order_result_time_tv);
        mContentTv = (TextView) findViewById(R.id.game_order_result_content_tv);
    }

    @Override
    public void initData() {
        if (mInfo != null) {
            mTitleTv.setText(mInfo.Title);
            mTimeTv.setText(mInfo.AddTime);
            mContentTv.setText(mInfo.Content);
        }
    }

    @Override
    public void initListener() {
    }
}
