package com.zalrezo.gundam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.enums.TwitterHeadEnum;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.utils.Util;

import java.util.List;

/**
 * 话题详情的帖子列表: 置顶帖、列表广告(IfReTrans 为 2)和普通帖
 */
public class TopicInfoAdapter extends BasicAdapter<TwitterInfo> {

    public TopicInfoAdapter(Context context, List<TwitterInfo> list) {
        super(context, list);
    }

    /**
     * 关注状态变化后刷新该作者的帖子
     */
    public void updateAttention(UserInfo info) {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_twitter_layout, parent, false);
            holder = new ViewHolder();
            holder.mTagTv = (TextView) convertView.findViewById(R.id.itt_tag_tv);
            holder.mNameTv = (TextView) convertView.findViewById(R.id.topic_twitter_name_tv);
            holder.mNickTv = (TextView) convertView.findViewById(R.id.itt_nick_tv);
            holder.mContentTv = (TextView) convertView.findViewById(R.id.itt_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TwitterInfo info = mData.get(position);
        if (info.getIfReTrans() == 2) {
            // 列表广告: 点击按广告类型打开
            holder.mTagTv.setVisibility(View.VISIBLE);
            holder.mTagTv.setText(R.string.fw_topic_ad);
            holder.mNameTv.setText(info.getAdName());
            holder.mNickTv.setText("");
            holder.mContentTv.setText("");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdClick(info);
                }
            });
            return convertView;
        }
        // 普通帖的点击交给列表的 OnItemClickListener
        convertView.setOnClickListener(null);
        convertView.setClickable(false);
        if (info.getHeadType() == TwitterHeadEnum.TOPIC_HEAD) {
            holder.mTagTv.setVisibility(View.VISIBLE);
            holder.mTagTv.setText(R.string.fw_topic_top);
        } else {
            holder.mTagTv.setVisibility(View.GONE);
        }
        holder.mNameTv.setText(info.getScriptName());
        holder.mNickTv.setText(info.getNickName());
        Util.analysisTwitterContent(info);
        holder.mContentTv.setText(info.getContentStr());
        return convertView;
    }

    /**
     * 列表广告的点击
     */
    protected void onAdClick(TwitterInfo info) {
        AdOnClick.TopicInfoAdapterOnClick(mContext, info);
    }

    private static class ViewHolder {
        TextView mTagTv;
        TextView mNameTv;
        TextView mNickTv;
        TextView mContentTv;
    }
}
