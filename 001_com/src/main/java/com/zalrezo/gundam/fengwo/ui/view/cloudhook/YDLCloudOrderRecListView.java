package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 订单列表的一页: type 1 极速版(XTH)订单, 2 会员(XBY)订单; 点击一项发出 SelectOrderEvent
 */
public class YDLCloudOrderRecListView extends LinearLayout {

    public YDLCloudOrderRecListView(Context context, YDLOrderResultInfo resultInfo, int type) {
        super(context);
        setOrientation(VERTICAL);
        List<CloudHookManageGameInfo> orders = type == 1 ? resultInfo.XTHOrders : resultInfo.XBYOrders;
        if (orders == null) {
            return;
        }
        for (final CloudHookManageGameInfo info : orders) {
            TextView orderTv = new TextView(context);
            orderTv.setText(info.OrderID + " " + info.OrderType);
            orderTv.setPadding(24, 24, 24, 24);
            orderTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CloudHookEvent.SelectOrderEvent(info));
                }
            });
            addView(orderTv);
        }
    }
}
