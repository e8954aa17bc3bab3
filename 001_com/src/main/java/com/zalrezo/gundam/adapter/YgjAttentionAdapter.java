/*
 * Binds a list of topic items to list rows and reuses row views through a holder stored in the
 * view tag. Each row shows the topic image, name and script count, a VIP badge, and up to four tag
 * chips in a flow layout. Tapping a row removes the floating windows and then opens the search
 * result screen for that topic.
 */
package com.zalrezo.gundam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.fwin.FloatWindowManager;
import com.zalrezo.gundam.model.TopicInfo;
import com.drasalia.basecommonlib.view.FlowLayout;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.imageview.CornerHeadImageView;

import java.util.List;

public class YgjAttentionAdapter extends BasicAdapter<TopicInfo> {

    public YgjAttentionAdapter(Context context, List<TopicInfo> data) {
        super(context, data);
    }

    /**
     * The base setter runs first, and mData is then reassigned only for a non-null list, so a null
     * argument never replaces mData here.
     */
    @Override
    public void setData(final List<TopicInfo> data) {
        super.setData(data);
        if (data != null) {
            mData = data;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        // A null view means no recycled row is available, so a new row is inflated, its children
        // are looked up once and cached in the tag. Otherwise the cached holder is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.ygj_item_attention_topic_layout, null);
            holder.game_icons = (CornerHeadImageView) view.findViewById(R.id.game_icons);
            holder.topic_name = (TextView) view.findViewById(R.id.topic_name);
            holder.count = (TextView) view.findViewById(R.id.count);
            holder.mFlowLayout = (FlowLayout) view.findViewById(R.id.id_flowlayout);
            holder.malllay = (RelativeLayout) view.findViewById(R.id.all_lay);
            holder.mIsVipIv = (ImageView) view.findViewById(R.id.iv_isvip);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final TopicInfo info = mData.get(position);
        GlideManager.glide(mContext, holder.game_icons,
                info.getImgPath(), R.drawable.game_image_default);
        holder.topic_name.setText(info.getTopicName());
        // Appending an empty string makes a String, so setText shows the count as text.
        holder.count.setText(info.getScriptCount() + "");


        // A recycled row still holds the chips of the item it showed before, so they are cleared
        // before new ones are added. The VIP badge is set both ways for the same reason.
        holder.mFlowLayout.removeAllViews();
        if (info.isVip == 1) {
            holder.mIsVipIv.setVisibility(View.VISIBLE);
        } else holder.mIsVipIv.setVisibility(View.GONE);
        if (info.Tags != null && info.Tags.length > 0) {
            // More than four tags shows only the first four, and four or fewer shows them all. For
            // example, six tags give four chips and three tags give three.
            if (info.Tags.length > 4) {
                for (int i = 0; i < 4; i++) {
                    TextView textview;
                    // The chip layout depends only on the index: indexes 0, 1 and 2 each get their
                    // own layout and index 3 gets the fourth, in the same order on every row.
                    if (i == 0) {
                        // Inflating against the flow layout without attaching lets the chip take
                        // its layout params from that parent. addView then attaches it.
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_yelorry_tag, holder.mFlowLayout, false);
                    } else if (i == 1) {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_blue_tag, holder.mFlowLayout, false);
                    } else if (i == 2) {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_gree_tag, holder.mFlowLayout, false);
                    } else {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_gddfe_tag, holder.mFlowLayout, false);
                    }
                    textview.setText(info.Tags[i]);
                    holder.mFlowLayout.addView(textview);
                }
            } else {
                for (int i = 0; i < info.Tags.length; i++) {
                    TextView textview;
                    if (i == 0) {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_yelorry_tag, holder.mFlowLayout, false);
                    } else if (i == 1) {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_blue_tag, holder.mFlowLayout, false);
                    } else if (i == 2) {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_gree_tag, holder.mFlowLayout, false);
                    } else {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_gddfe_tag, holder.mFlowLayout, false);
                    }
                    textview.setText(info.Tags[i]);
                    holder.mFlowLayout.addView(textview);
                }
            }
        }
        //  跳转到话题搜索结果页
        holder.malllay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floating windows are removed first. The navigation is posted to the view, so it
                // runs on a later pass of the main loop, after this click has finished.
                FloatWindowManager.getInstance(mContext).removeAllView(9);
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        IntentUtil.popToSearchForTopicResultActivity(mContext, info.getTopicID(), 1);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Caches the child views of one row, so findViewById runs only when the row is first inflated.
     */
    private class ViewHolder {
        CornerHeadImageView game_icons;
        TextView topic_name;
        TextView count;
        FlowLayout mFlowLayout;
        RelativeLayout malllay;
        ImageView mIsVipIv;


    }
}
