package com.zalrezo.gundam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;

import java.util.List;

/**
 * 消息中心通知列表: 标题和时间
 */
public class MessageNotificationListAdapter extends BasicAdapter<MessageNotificationInfo> {

    public MessageNotificationListAdapter(Context context, List<MessageNotificationInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_notification_layout, parent, false);
        }
        MessageNotificationInfo info = mData.get(position);
        ((TextView) convertView.findViewById(R.id.imn_title_tv)).setText(info.Title);
        ((TextView) convertView.findViewById(R.id.imn_time_tv)).setText(info.AddTime);
        return convertView;
    }
}
