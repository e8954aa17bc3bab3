/*
 * Shows one notification: its title, its time, an HTML body and an optional "look now" button.
 * MessageNoticePresenter reads the launching Intent and pushes values back through the
 * IMessageNoticeView setters; clicks on the button are forwarded to the presenter. onCreate calls
 * initComponent and initListener right after setting the layout. initView also calls
 * initComponent, and each such run looks up the views again, creates a new presenter and re-reads
 * the Intent.
 */
package com.zalrezo.gundam.vip.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.presenter.MessageNoticePresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IMessageNoticeView;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.beltato.core.basecontent.base.BaseActionbarActivity;

/**
 * @功能说明 通知内容界面
 */
public class MessageNoticeActivity extends BaseActionbarActivity implements View.OnClickListener,
        IMessageNoticeView {

    private MessageNoticePresenter mPresenter;

    private TextView mTxtTitle;
    private TextView mTxtTime;
    private WebView mWeb;
    private TextView lookNow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.message_notice_activity);
        initComponent();
        initListener();
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "通知", null);
    }

    @Override
    public void initView() {
        initComponent();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        lookNow.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void initComponent() {
        mTxtTitle = (TextView) findViewById(R.id.message_notice_activity_txt_title);
        mTxtTime = (TextView) findViewById(R.id.message_notice_activity_txt_time);
        mWeb = (WebView) findViewById(R.id.message_notice_activity_web);
        lookNow = (TextView) findViewById(R.id.lookNow);
        // The views are looked up first because the presenter's setter callbacks write into them;
        // the presenter is created with this activity as its view.
        mPresenter = new MessageNoticePresenter(this);
        mPresenter.initDataFromIntent(getIntent());
    }

    /**
     * 设置"立即查看"按钮是否显示
     */
    @Override
    public void setLookNowBtn(boolean visible) {
        // GONE, not INVISIBLE, so a hidden button takes no layout space.
        this.lookNow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lookNow:
               // Only the look-now button is registered with this listener, so it is the only case
               // handled.
               mPresenter.lookNow();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    @Override
    public void setTime(String time) {
        mTxtTime.setText(time);
    }

    @Override
    public void setWebViewLoadData(String content) {
        // The HTML string is loaded directly with a null base URL and history URL, so relative
        // links in the content resolve against about:blank.
        mWeb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public Context getContext() {
        // Hands the presenter this activity as its Context.
        return this;
    }
}
