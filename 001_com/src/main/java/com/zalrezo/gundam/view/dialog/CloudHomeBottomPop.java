package com.zalrezo.gundam.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.respone.UserGameInfoBean;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.model.CloudHomePageModel;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 云挂机首页底部的游戏账号弹窗: 填写或修改订单的游戏账号、渠道和登录方式, 保存时以 YGJUpdateLoginInfo 提交,
 * 成功后发出 CloudHookEvent.ShowAccountInfo, 首页随之显示账号
 */
public class CloudHomeBottomPop extends PopupWindow implements View.OnClickListener {

    private static CloudHomeBottomPop sPop;

    private final long mOrderId;
    private final long mGameId;
    private final YGJOrderInfo mOrderInfo;
    private final UserGameInfoBean mUserGameInfo;
    private final EditText mAccountEt;
    private final EditText mChannelEt;
    private final EditText mLoginTypeEt;

    private CloudHomeBottomPop(Context context, long orderId, long gameId, YGJOrderDetailInfo detailInfo) {
        super(context);
        this.mOrderId = orderId;
        this.mGameId = gameId;
        mOrderInfo = detailInfo != null ? detailInfo.OrderInfo : null;
        mUserGameInfo = mOrderInfo != null ? mOrderInfo.UserGameInfo : null;
        View content = LayoutInflater.from(context).inflate(R.layout.pop_cloud_home_account, null);
        mAccountEt = (EditText) content.findViewById(R.id.cloud_home_account_et);
        mChannelEt = (EditText) content.findViewById(R.id.cloud_home_channel_et);
        mLoginTypeEt = (EditText) content.findViewById(R.id.cloud_home_login_type_et);
        if (mUserGameInfo != null) {
            // 账号以编码后的形式保存, 显示时解码
            mAccountEt.setText(mUserGameInfo.LoginName == null ? "" : Uri.decode(mUserGameInfo.LoginName));
            mChannelEt.setText(mUserGameInfo.ChannelName);
            mLoginTypeEt.setText(mUserGameInfo.LoginTypeName);
        }
        content.findViewById(R.id.cloud_home_account_save_btn).setOnClickListener(this);
        setContentView(content);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public static void show(Context context, long orderId, long gameId, YGJOrderDetailInfo detailInfo, int index) {
        if (sPop != null && sPop.isShowing()) {
            sPop.dismiss();
        }
        sPop = new CloudHomeBottomPop(context, orderId, gameId, detailInfo);
        sPop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 保存: 账号不能为空
     */
    @Override
    public void onClick(View v) {
        String account = mAccountEt.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.fw_ygj_account_empty));
            return;
        }
        final UserGameInfoBean info = new UserGameInfoBean();
        info.LoginName = Uri.encode(account);
        info.ChannelName = mChannelEt.getText().toString().trim();
        info.LoginTypeName = mLoginTypeEt.getText().toString().trim();
        info.PackageName = mUserGameInfo != null ? mUserGameInfo.PackageName : null;
        new CloudHomePageModel().updateLoginInfo(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                ResultWrapper resultWrapper = (ResultWrapper) o;
                if (resultWrapper != null && resultWrapper.getCode() == 1) {
                    dismiss();
                    EventBus.getDefault().post(new CloudHookEvent.ShowAccountInfo(info, mOrderInfo));
                } else if (resultWrapper != null && !TextUtils.isEmpty(resultWrapper.getMsg())) {
                    ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                }
            }

            @Override
            public void uiDataError(VolleyError volleyError) {
                volleyError.printStackTrace();
                String msg = volleyError.getMessage();
                ToastUtil.showToast(BaseApplication.getInstance(), TextUtils.isEmpty(msg) ? volleyError.toString() : msg);
            }
        }, mOrderId, mGameId, info);
    }
}
