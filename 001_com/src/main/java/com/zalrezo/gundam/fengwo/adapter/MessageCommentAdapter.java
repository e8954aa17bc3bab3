package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.enums.MyMsgBoxActionTypeEnum;
import com.zalrezo.gundam.fengwo.ui.view.leftmenu.MessageCommentView;
import com.zalrezo.gundam.model.MyMessageResultInfo;
import com.zalrezo.gundam.model.TwitterInfo;

import java.util.List;

/**
 * 消息盒子-评论列表(类型 1、2 可回复)
 */
public class MessageCommentAdapter extends CYJHRecyclerAdapter<MyMessageResultInfo> {

    private MessageCommentView messageCommentView;

    public MessageCommentAdapter(MessageCommentView messageCommentView, Context context) {
        super(context);
        this.messageCommentView = messageCommentView;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.my_message_activity_item, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View child, int viewType) {
        return new RecyclerView.ViewHolder(child) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<MyMessageResultInfo> data) {
        final MyMessageResultInfo info = data.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.my_message_friend_name)).setText(info.getNickName());
        MyMsgBoxActionTypeEnum[] actionType = MyMsgBoxActionTypeEnum.values();
        ((TextView) v.findViewById(R.id.my_message_friend_action_type)).setText(
                info.getMsgType() > 0 && info.getMsgType() <= actionType.length ? actionType[info.getMsgType() - 1].name() : "");
        ((TextView) v.findViewById(R.id.my_message_friend_msg_content)).setText(info.getShareContent());
        ((TextView) v.findViewById(R.id.my_message_my_title)).setText(info.getTopicName());
        ((TextView) v.findViewById(R.id.my_message_my_content)).setText(
                info.getMsgType() == 4 || info.getMsgType() == 2 ? info.getRContent() : info.getContent());
        TextView tvReBack = (TextView) v.findViewById(R.id.my_message_reback);
        if (info.getMsgType() == 1 || info.getMsgType() == 2) {
            tvReBack.setVisibility(View.VISIBLE);
            tvReBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TwitterInfo weiBoInfo = new TwitterInfo();
                    weiBoInfo.setTwitterID(info.getTwitterID());
                    weiBoInfo.setUserID(info.getUserID());
                    messageCommentView.sendMsg(weiBoInfo, info.getRID(), info.getOpUserID());
                }
            });
        } else {
            tvReBack.setVisibility(View.INVISIBLE);
            tvReBack.setOnClickListener(null);
        }
    }
}
