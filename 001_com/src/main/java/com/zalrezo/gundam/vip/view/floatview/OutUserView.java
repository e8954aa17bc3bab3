/*
 * Builds the content of the out-user dialog: two rows, each with a login time and a device model,
 * a selection icon per row, and confirm and cancel buttons. An OutUserPresenter made from the
 * login result fills the rows through setView and keeps the index of the chosen row. Confirm hands
 * off to the presenter's subimt. Cancel shows a toast when the presenter says clicks come too
 * fast; otherwise it passes the click to the host dialog's listener and opens LoginPhoneActivity.
 */
package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.zalrezo.gundam.vip.presenter.OutUserPresenter;
import com.zalrezo.gundam.vip.view.inf.IOutUserView;
import com.zalrezo.util.ToastUtil;

import java.util.List;

public class OutUserView extends RelativeLayout implements View.OnClickListener, IOutUserView {

    private TextView mEnterTv;
    private TextView mCancle;
    private TextView mTime1Tv;
    private TextView mDevice1Tv;
    private ImageView mChange1Iv;
    private TextView mTime2Tv;
    private TextView mDevice2Tv;
    private OutUserPresenter mP;
    private ImageView mChange2Iv;
    /**
     * Listener supplied by the host, which is the OutUserDialog here; it may be null, and onClick
     * checks for that before calling it.
     */
    private OnClickListener mClick;
    private View mLoading;
    private View mContentLy;

    public OutUserView(Context context, LoginResultV1Info info, OnClickListener onClickListener) {
        super(context);
        mClick = onClickListener;
        // The order matters: views are found before the presenter's initData can call setView on
        // them, and listeners are wired last.
        initView();
        initData(info);
        initListener();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.vip_user_out_dialog,
                this);
        mTime1Tv = (TextView) findViewById(R.id.out_change_user_time_1_iv);
        mDevice1Tv = (TextView) findViewById(R.id.out_change_user_device_1_tv);
        mChange1Iv = (ImageView) findViewById(R.id.out_change_user_1_iv);
        mTime2Tv = (TextView) findViewById(R.id.out_change_user_time_2_iv);
        mDevice2Tv = (TextView) findViewById(R.id.out_change_user_device_2_tv);
        mChange2Iv = (ImageView) findViewById(R.id.out_change_user_2_iv);
        mEnterTv = (TextView) findViewById(R.id.out_user_tv);
        mCancle = (TextView) findViewById(R.id.out_un_user_tv);

        mContentLy = findViewById(R.id.conntent_ly);

        /**加载层*/
        mLoading = findViewById(R.id.wait_ly);


    }

    private void initData(LoginResultV1Info info) {
        mP = new OutUserPresenter(this);
        mP.initData(info);
    }

    private void initListener() {
        mEnterTv.setOnClickListener(this);
        mCancle.setOnClickListener(this);
        mChange2Iv.setOnClickListener(this);
        mChange1Iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == mEnterTv.getId()) {
            // The content is hidden while the presenter submits; OutUserDialog calls showContent
            // again when a type 5 login event arrives.
            mP.subimt();
            hideContent();
        } else if (id == mCancle.getId()) {
            // When isClick returns true, only the toast appears and the dialog stays open.
            if (mP.isClick()) {
                ToastUtil.showToast(BaseApplication.getInstance(), "点击频率过高");
            } else {
                if (mClick != null) {
                    mClick.onClick(v);
                }
                IntentUtil.toHomeResutActivity(getContext(), LoginPhoneActivity.class);
            }
        } else if (id == mChange2Iv.getId()) {
            // The two icons work as a radio pair: the tapped icon shows selected and the other
            // unselected, and the presenter gets 1 for the second row or 0 for the first.
            mChange2Iv.setImageResource(R.drawable.f_vip_select);
            mChange1Iv.setImageResource(R.drawable.f_vip_noselect);
            mP.setSelectIndex(1);
        } else if (id == mChange1Iv.getId()) {
            mChange1Iv.setImageResource(R.drawable.f_vip_select);
            mChange2Iv.setImageResource(R.drawable.f_vip_noselect);
            mP.setSelectIndex(0);
        }
    }

    @Override
    public void setView(List<LoginResultV1Info.DeviceListEntity> mInfos) {
        // Needs at least two entries: index 0 fills the first row and index 1 the second. A
        // shorter list throws IndexOutOfBoundsException, and entries past the second are ignored.
        LoginResultV1Info.DeviceListEntity info = mInfos.get(0);
        mTime1Tv.setText(info.LoginTime);
        mDevice1Tv.setText(info.DeviceModel);
        info = mInfos.get(1);
        mTime2Tv.setText(info.LoginTime);
        mDevice2Tv.setText(info.DeviceModel);
    }

    public void hideContent() {
    }

    public void showContent() {
    }

}
