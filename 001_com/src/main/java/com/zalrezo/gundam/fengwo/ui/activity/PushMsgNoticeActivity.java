/*
 * Shows a server-pushed notice that arrives as a Parcelable extra, with a button that opens a
 * follow-up screen. initDataBeforView reads the MessageNotificationInfo, initView finds the text
 * views and registers this activity as the button's click handler, and initData copies the title,
 * time and content into those views. On a tap, onClick picks the target screen from the notice's
 * MsgType and NoticeType and forwards the same object under the "info" extra.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GameOrderResultActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.vip.view.activity.MessageCheckActivity;
import com.zalrezo.gundam.vip.view.activity.MessageNoticeActivity;
import com.beltato.core.basecontent.base.BaseActionbarActivity;

/**
 * 
 * 
 * @Description :服务器推送的消息内容界面
 *
 */
public class PushMsgNoticeActivity extends BaseActionbarActivity implements
		View.OnClickListener {

	/**
	 * 推送的消息实体
	 * */
	private MessageNotificationInfo info;

	/**
	 * 推送消息的标题
	 * */
	private TextView title;

	/**
	 * 推送消息的日期
	 * */
	private TextView date;

	/**
	 * 推送消息的内容
	 * */
	private TextView content;

	/**
	 * 查看详情按钮
	 * */
	private TextView checkBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fw_new_notice);
	}

	@Override
	public void initDataBeforView() {
		info = (MessageNotificationInfo) getIntent().getParcelableExtra(
				"hotNoticeMessage");
	}

	@Override
	public void initActionBar() {
		new ActionBarFactory().initActionbarForUnRight(PushMsgNoticeActivity.this,
				BaseApplication.getInstance().getString(R.string.fw_new_notice), null);
	}

	@Override
	public void initView() {
		title = (TextView) findViewById(R.id.noticeTitle);
		date = (TextView) findViewById(R.id.noticeDate);
		content = (TextView) findViewById(R.id.noticeContent);
		checkBtn = (TextView) findViewById(R.id.noticeCheckBtn);
		checkBtn.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Without the "hotNoticeMessage" extra, info is null and the text views keep their layout
		// defaults.
		if (info != null) {
			title.setText(info.Title);
			date.setText(info.AddTime);
			content.setText(info.Content);
		}
	}

	@Override
	public void initListener() {

	}

	/**
	 * 
	 * @Description :点击监听
	 *
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.noticeCheckBtn:
			// A tap does nothing when there is no notice.
			if (info != null) {
				// MsgType 4 with any NoticeType except 3 opens MessageCheckActivity, and MsgType 4
				// with NoticeType 3 opens GameOrderResultActivity. Every other MsgType opens
				// MessageNoticeActivity. For example, MsgType 4 with NoticeType 1 goes to
				// MessageCheckActivity.
				if (info.MsgType==4&&info.NoticeType!=3) {
					 intent = new Intent(PushMsgNoticeActivity.this,
							 MessageCheckActivity.class);
				}else if(info.MsgType==4){
					 intent = new Intent(PushMsgNoticeActivity.this,
							 GameOrderResultActivity.class);
				} else {
					intent = new Intent(PushMsgNoticeActivity.this,
							MessageNoticeActivity.class);
				}
				intent.putExtra("info", info);
				startActivity(intent);
			}
			break;

		}

	}
}
