/*
 * Shows the review outcome of a game-account insurance claim carried in the "info" Intent extra.
 * initDataBeforView unpacks the MessageNotificationInfo and its nested CheckContentInfo.
 * initComponent reads both without null checks, so they must be set before it runs. It then fills
 * every label and chooses panel visibility from ExamineStatus. Status 2 shows the result, voucher
 * and usage panels. Status 1 only sets the status text. Any other value shows the fail-reason row
 * and the resubmit button, which initListener wires to reopen the claim form.
 */
package com.zalrezo.gundam.vip.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.RippleView;
import com.zalrezo.gundam.vip.bean.CheckContentInfo;
import com.beltato.core.basecontent.base.BaseActionbarActivity;

/**
 * @功能说明 查看审核情况界面
 */
public class MessageCheckActivity extends BaseActionbarActivity implements View
        .OnClickListener {

    /**
     * Kept as a field because the resubmit button forwards this same object to
     * AccountInsureActivity.
     */
    private MessageNotificationInfo messageNotificationInfo;
    private CheckContentInfo checkContentInfo;

    private TextView mTxtTitle;
    private TextView mTxtTime;
    private TextView mTxtGameName;
    private TextView mTxtCheckSituation;
    private TextView mTxtApplyForTime;
    private TextView mTxtSerialNumber;
    private TextView mTxtGameAccount;
    private TextView mTxtChannel;
    private TextView mTxtPhoneNumber;
    private TextView mTxtMailBox;
    private TextView mTxtApplyForResult;
    private TextView mTxtApplyForReason;
    private TextView mTxtFailReason;
    private TextView mTxtVoucherNumber;
    private TextView mTxtDenomination;
    private TextView mTxtPeriodOfValidityTime;
    private LinearLayout mLlApplyForResult;
    private LinearLayout mLlFailReason;
    private LinearLayout mLlUseExplain;
    private LinearLayout mLlVoucher;
    private RippleView mLlAgainCommit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.message_check_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.message), null);
    }

    @Override
    public void initView() {
        initComponent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataBeforView() {
        Intent intent = getIntent();
        // Requires the "info" extra; getParcelableExtra returns null when it is absent, and the
        // next line dereferences the result.
        messageNotificationInfo = intent.getParcelableExtra("info");
        checkContentInfo = messageNotificationInfo.checkContentInfo;
    }

    /**
     * 初始化控件
     */
    private void initComponent() {
        mTxtTitle = (TextView) findViewById(R.id.message_check_activity_txt_title);
        mTxtTime = (TextView) findViewById(R.id.message_check_activity_txt_time);
        mTxtGameName = (TextView) findViewById(R.id.message_check_activity_txt_game_name);
        mTxtCheckSituation = (TextView) findViewById(R.id.message_check_activity_txt_check_situation);
        mTxtApplyForTime = (TextView) findViewById(R.id.message_check_activity_txt_apply_for_time);
        mTxtSerialNumber = (TextView) findViewById(R.id.message_check_activity_txt_serial_number);
        mTxtGameAccount = (TextView) findViewById(R.id.message_check_activity_txt_game_account);
        mTxtChannel = (TextView) findViewById(R.id.message_check_activity_txt_channel);
        mTxtPhoneNumber = (TextView) findViewById(R.id.message_check_activity_txt_phone_number);
        mTxtMailBox = (TextView) findViewById(R.id.message_check_activity_txt_mailbox);
        mTxtApplyForResult = (TextView) findViewById(R.id.message_check_activity_txt_apply_for_result);
        mTxtApplyForReason = (TextView) findViewById(R.id.message_check_activity_txt_apply_for_reason);
        mTxtFailReason = (TextView) findViewById(R.id.message_check_activity_txt_fail_reason);
        mTxtVoucherNumber = (TextView) findViewById(R.id.message_check_activity_txt_voucher_number);
        mTxtDenomination = (TextView) findViewById(R.id.message_check_activity_txt_denomination);
        mTxtPeriodOfValidityTime = (TextView) findViewById(R.id.message_check_activity_txt_period_of_validity_time);
        mLlApplyForResult = (LinearLayout) findViewById(R.id.message_check_activity_ll_apply_for_result);
        mLlFailReason = (LinearLayout) findViewById(R.id.message_check_activity_ll_fail_reason);
        mLlUseExplain = (LinearLayout) findViewById(R.id.message_check_activity_ll_use_way);
        mLlVoucher = (LinearLayout) findViewById(R.id.message_check_activity_ll_voucher);
        mLlAgainCommit = (RippleView) findViewById(R.id.message_check_activity_ll_again_commit);
        // Title and AddTime come from the notification itself; every other field comes from the
        // nested UserGameAccountInsure record.
        mTxtTitle.setText(messageNotificationInfo.Title);
        mTxtTime.setText(messageNotificationInfo.AddTime);
        mTxtGameName.setText(checkContentInfo.UserGameAccountInsure.GameName);
        // Status 1 sets only the status text and leaves every panel as the layout declares it.
        if (checkContentInfo.UserGameAccountInsure.ExamineStatus == 1) {
            mTxtCheckSituation.setText("未审核");
        } else if (checkContentInfo.UserGameAccountInsure.ExamineStatus == 2) {
            mTxtCheckSituation.setText("已完成");
            mTxtApplyForResult.setText(checkContentInfo.UserGameAccountInsure.CompensateDesc);
            mLlApplyForResult.setVisibility(View.VISIBLE);
            mLlVoucher.setVisibility(View.VISIBLE);
            mLlUseExplain.setVisibility(View.VISIBLE);
            mLlFailReason.setVisibility(View.GONE);
            mLlAgainCommit.setVisibility(View.GONE);
        } else {
            mTxtCheckSituation.setText("未通过");
            mTxtApplyForResult.setText(checkContentInfo.UserGameAccountInsure.ExamineOpinion);
            mLlApplyForResult.setVisibility(View.GONE);
            mLlVoucher.setVisibility(View.GONE);
            mLlUseExplain.setVisibility(View.GONE);
            mLlFailReason.setVisibility(View.VISIBLE);
            mLlAgainCommit.setVisibility(View.VISIBLE);
        }
        // The rows from here on are filled whatever the status is.
        mTxtApplyForTime.setText(checkContentInfo.UserGameAccountInsure.ExamineTime);
        // The numeric id goes through String.valueOf because setText(int) would treat the number
        // as a string resource id.
        mTxtSerialNumber.setText(String.valueOf(checkContentInfo.UserGameAccountInsure.UserGameAccountInsureId));
        mTxtGameAccount.setText(checkContentInfo.UserGameAccountInsure.GameAccount);
        mTxtChannel.setText(checkContentInfo.UserGameAccountInsure.ChannelName);
        mTxtPhoneNumber.setText(checkContentInfo.UserGameAccountInsure.MobilePhone);
        mTxtMailBox.setText(checkContentInfo.UserGameAccountInsure.Email);
        mTxtApplyForReason.setText(checkContentInfo.UserGameAccountInsure.Reasons);
        mTxtFailReason.setText(checkContentInfo.UserGameAccountInsure.ExamineOpinion);
        // Only the first voucher is shown. An empty list leaves the three voucher labels with
        // their layout text.
        if (checkContentInfo.UserGameAccountInsure.CompensateVoucherList.size() != 0) {
            mTxtVoucherNumber.setText(checkContentInfo.UserGameAccountInsure.CompensateVoucherList.get(0).VoucherNumber);
            // Built as the R.string.me prefix, the amount, then the yuan sign; an amount of 10
            // gives the prefix followed by "10元".
            mTxtDenomination.setText(getString(R.string.me)
                    + checkContentInfo.UserGameAccountInsure.CompensateVoucherList.get(0).VoucherAmount + "元");
            mTxtPeriodOfValidityTime.setText(getString(R.string.yxqz) +
                    checkContentInfo.UserGameAccountInsure.CompensateVoucherList.get(0).VoucherExpireTime);

        }
    }

    @Override
    public void initListener() {
        // The ripple's completion callback, rather than a plain click, opens
        // AccountInsureActivity. It passes the same notification under the same "info" key, so the
        // claim can be submitted again.
        mLlAgainCommit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(MessageCheckActivity.this, AccountInsureActivity.class);
                intent.putExtra("info", messageNotificationInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
