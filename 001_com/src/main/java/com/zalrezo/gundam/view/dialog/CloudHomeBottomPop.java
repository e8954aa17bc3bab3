package com.zalrezo.gundam.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrezo.gundam.fengwo.bean.respone.UserGameInfoBean;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;

/**
 * 云挂机首页底部的游戏账号弹窗: 显示订单的游戏账号和渠道
 */
public class CloudHomeBottomPop extends PopupWindow {

    private static CloudHomeBottomPop sPop;

    private CloudHomeBottomPop(Context context, YGJOrderDetailInfo detailInfo) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView accountTv = new TextView(context);
        UserGameInfoBean userGameInfo = detailInfo != null && detailInfo.OrderInfo != null ? detailInfo.OrderInfo.UserGameInfo : null;
        if (userGameInfo != null) {
            accountTv.setText(Uri.decode(String.valueOf(userGameInfo.LoginName)) + " " + userGameInfo.ChannelName);
        }
        content.addView(accountTv);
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
        sPop = new CloudHomeBottomPop(context, detailInfo);
        sPop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
