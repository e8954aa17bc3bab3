/*
 * Shows a non-cancelable popup whose content panel is chosen by popBox.PopType. Its buttons go
 * either to the caller's OnCloudPhoneListener or to pay, web-view and ad-click screens, using the
 * values carried in popBox. One static instance is kept: showDialog creates it on first use and
 * reuses it afterwards, and only dismissDialog clears it. initView binds every view and picks the
 * panel, so initListener and the show methods rely on it having run first.
 */
package com.zalrezo.gundam.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.respone.PopBox;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;

public class CloudPhoneInfoDialog extends CommonDialog {

    private       ImageView          closeBtn;
    private       ImageView          bgImg;
    private       View               openCloudPhone;
    private       View               openCloudPhone2;
    private       TextView           addCloudPhone;
    private       TextView           gameManager;
    private       TextView           startGame;
    /**
     * While this is non-null, showDialog shows this same instance and ignores the new popBox and
     * listener it was given.
     */
    private static CloudPhoneInfoDialog dialog;
    private OnCloudPhoneListener onCloudPhoneListener;
    private TextView           priceTV;
    private PopBox popBox;
    private TextView popInfoTips;
    private View     viewCloudPhone;
    private View     viewCountTime;
    private View     viewRunning;
    private View     viewrecharge;
    private TextView mToTecharge;

    public CloudPhoneInfoDialog(Context context, PopBox popBox, OnCloudPhoneListener onCloudPhoneListener) {
        super(context, R.style.NoTitleDialog);
        this.popBox = popBox;
        this.onCloudPhoneListener = onCloudPhoneListener;
    }

    public static void showDialog(Context context, PopBox popBox, OnCloudPhoneListener onCloudPhoneListener) {
        if (dialog == null) {
            dialog = new CloudPhoneInfoDialog(context, popBox, onCloudPhoneListener);
        }
        dialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_cloud_phone_view);
        closeBtn = (ImageView) findViewById(R.id.fw_vs_guide_close);
        bgImg = (ImageView) findViewById(R.id.bgImg);
        openCloudPhone = findViewById(R.id.openCloudPhone);
        openCloudPhone2 = findViewById(R.id.openCloudPhone2);
        addCloudPhone = (TextView) findViewById(R.id.addCloudPhone);
        gameManager = (TextView) findViewById(R.id.gameManager);
        startGame = (TextView) findViewById(R.id.startGame);
        priceTV = (TextView) findViewById(R.id.priceTV);
        popInfoTips = (TextView) findViewById(R.id.fw_ygj_device_time_text);
        viewCloudPhone = findViewById(R.id.viewCloudPhone);
        viewCountTime = findViewById(R.id.viewCountTime);
        viewRunning = findViewById(R.id.viewRunning);
        viewrecharge = findViewById(R.id.viewrecharge);
        mToTecharge = (TextView) findViewById(R.id.torecharge);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Each known type shows one of four panels. Type 1 also loads popBox.PopInfo into bgImg
        // through GlideManager with fw_ygj_privilege_info as the drawable argument. Type 3 shows
        // PopInfo as text: PopType 3 leaves only viewCountTime visible, with PopInfo in
        // popInfoTips. Any other value matches no case, so the panels keep whatever visibility the
        // layout gives them.
        switch (popBox.PopType) {
            case 1:
                showCloudPhoneView();
                GlideManager.glide(bgImg.getContext(), bgImg, popBox.PopInfo, R.drawable.fw_ygj_privilege_info);
                break;
            case 2:
                showRunningView();
                break;
            case 3:
                showCountTimeView();
                popInfoTips.setText(popBox.PopInfo);
                break;
            case 4:
                showrechargeView();
                break;
        }
    }

    /**
     * Each of the four show methods sets exactly one panel VISIBLE and the other three GONE, so
     * one call switches panels outright. They dereference the panel fields and therefore need
     * initView to have run.
     */
    public void showCloudPhoneView() {
        viewCloudPhone.setVisibility(View.VISIBLE);
        viewCountTime.setVisibility(View.GONE);
        viewRunning.setVisibility(View.GONE);
        viewrecharge.setVisibility(View.GONE);
    }

    public void showCountTimeView() {
        viewCloudPhone.setVisibility(View.GONE);
        viewCountTime.setVisibility(View.VISIBLE);
        viewRunning.setVisibility(View.GONE);
        viewrecharge.setVisibility(View.GONE);
    }

    public void showRunningView() {
        viewCloudPhone.setVisibility(View.GONE);
        viewCountTime.setVisibility(View.GONE);
        viewRunning.setVisibility(View.VISIBLE);
        viewrecharge.setVisibility(View.GONE);
    }

    public void showrechargeView() {
        viewCloudPhone.setVisibility(View.GONE);
        viewCountTime.setVisibility(View.GONE);
        viewRunning.setVisibility(View.GONE);
        viewrecharge.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses and then nulls the static instance, so the next showDialog builds a new dialog
     * with a fresh popBox and listener.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Only forwards to the base class and leaves the static instance set, so a dialog closed this
     * way is still the one showDialog reuses.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        // Opens the pay activity for popBox.RuntoPay, then closes through dismissDialog so the
        // next popup is rebuilt.
        mToTecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toPayActivity(v.getContext(), popBox.RuntoPay, "充值续费");
                dismissDialog();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is told first, then the dialog and its static reference are
                // cleared.
                if (onCloudPhoneListener != null) {
                    onCloudPhoneListener.onClose(v);
                }
                dismissDialog();
            }
        });

        startGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only notifies the listener; the dialog stays open.
                if (onCloudPhoneListener != null) {
                    onCloudPhoneListener.onStartGame(v);
                }
            }
        });


        // Shared by gameManager and openCloudPhone2. It builds an AdBaseInfo with command "BYSB",
        // fixed title and source labels, and popBox.RuntoYun as arguments, then hands it to
        // AdOnClick with the argument 3. The dialog is not dismissed.
        View.OnClickListener cloudPhoneManageListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdBaseInfo adBaseInfo = new AdBaseInfo();
                adBaseInfo.Command = "BYSB";
                adBaseInfo.Title = "我的云手机";
                adBaseInfo.CommandArgs = popBox.RuntoYun;
                adBaseInfo.From = "我的云挂机页";
                new AdOnClick().adonClick(v.getContext(), adBaseInfo, 3);
            }
        };

        gameManager.setOnClickListener(cloudPhoneManageListener);

        openCloudPhone2.setOnClickListener(cloudPhoneManageListener);


        // Shared by addCloudPhone and openCloudPhone. It opens popBox.RuntoPay in a simple web
        // view with a fixed title and leaves the dialog open; the same RuntoPay value also feeds
        // the pay activity opened by mToTecharge.
        View.OnClickListener rechargePageListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentUtil.toSimpleWebViewActivity(v.getContext(), popBox.RuntoPay, "会员中心");
            }
        };
        addCloudPhone.setOnClickListener(rechargePageListener);
        openCloudPhone.setOnClickListener(rechargePageListener);


    }

    /**
     * Callbacks for the close and start-game buttons, each given the clicked view; the listener
     * may be null because every call is null-checked.
     */
    public interface OnCloudPhoneListener {
        void onClose(View v);

        void onStartGame(View v);
    }

}
