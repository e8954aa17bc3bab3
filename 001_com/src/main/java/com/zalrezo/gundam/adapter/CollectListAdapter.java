/*
 * Shows a list of TwitterInfo items, each row holding an icon, a name, a release date, the post
 * text, a run button, a header view and a like/comment view. getView binds each row and stores its
 * position in two places: in the click area's tag, which mClickListener reads back, and in the
 * ToolHeadView, which also gets deleteHelp. When that callback reports a deletion, the adapter
 * removes the item from mData, refreshes the list and sends broadcasts so other screens can reload
 * or show an empty page.
 */
package com.zalrezo.gundam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.view.RunScriptBtn;
import com.zalrezo.gundam.view.collect.ToolHeadView;
import com.zalrezo.gundam.view.imageview.CornerHeadImageView;
import com.zalrezo.gundam.view.twittercontent.LikeAndCommentView;
import com.zalrezo.util.ToastUtil;
import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 脚本收藏列表的适配器
 */
public class CollectListAdapter extends BasicAdapter<TwitterInfo> {

    /**
     * Callback built by initInterFace in both constructors and handed to every row's ToolHeadView.
     */
    DeleteToolCallBack deleteHelp;

    public CollectListAdapter(Context context, List<TwitterInfo> list) {
        super(context, list);
        initInterFace();
    }

    public CollectListAdapter(Context context) {
        super(context);
        initInterFace();
    }

    private void initInterFace() {
        deleteHelp = new DeleteToolCallBack() {
            @Override
            public void deleteSucceed(int position) {
                BaseApplication.getInstance().sendBroadcast(new Intent("refresh_index_data_key"));
                if (mData.size() == 1) {
                    mData.clear();
                    mContext.sendBroadcast(new Intent("action_load_tool_empty_page"));
                } else {
                    mData.remove(position);
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void setData(List<TwitterInfo> list) {
        // After the base call, a non-null list replaces mData by reference, so later removals in
        // deleteSucceed change the caller's own list. A null list leaves mData as it was.
        super.setData(list);
        if (list != null) {
            mData = list;
        }
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the row position set in getView. It is rewritten on every bind because a
            // recycled view still carries the tag of the row it showed before.
            int position = (int) v.getTag();
            TwitterInfo info = mData.get(position);
            // Items flagged 1 as deleted only show a toast and never open the content screen.
            if (info.getTwitterIsDelete() == 1) {
                ToastUtil.showMidToast(mContext, mContext.getString(R.string.twitter_has_delete));
            } else {
                long twId = info.getTwitterID();
                IntentUtil.toTwitterContentActivity(mContext, twId, info.getShowType(), false);
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the ViewHolder stored in the view's tag, so findViewById runs only
        // when a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collect_layout, null);
            holder = new ViewHolder();
            holder.mPicIv = (CornerHeadImageView) convertView.findViewById(R.id.item_body_pic_iv);
            holder.mTitleTv = (TextView) convertView.findViewById(R.id.item_body_title_tv);
            holder.mTimeTv = (TextView) convertView.findViewById(R.id.item_body_time_tv);
            holder.mTwritterContent = (TextView) convertView.findViewById(R.id.item_body_writter_content);
            holder.mRunTv = (RunScriptBtn) convertView.findViewById(R.id.script_run_tv);
            holder.toolHeadView = (ToolHeadView) convertView.findViewById(R.id.tool_head_view);
            holder.commentView = (LikeAndCommentView) convertView.findViewById(R.id.comment_view);
            holder.itemOnclickLy = (LinearLayout) convertView.findViewById(R.id.item_onclick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TwitterInfo info = mData.get(position);
        ImageLoader.getInstance().displayImage(info.getScriptIco(), holder.mPicIv,
                ImageLoaderManager.getDisplayImageOptions(R.drawable.tool_mr));
        holder.mTitleTv.setText(info.getScriptName());
        holder.mTimeTv.setText(info.getReleaseDateStr());
        // A value of 1 shows the shared text of the retransmitted info. Otherwise
        // Util.analysisTwitterContent runs on info before getContentStr is read, so the text shown
        // is whatever that call leaves in info.
        if (info.getIfReTrans() == 1) {
            holder.mTwritterContent.setText(info.getTranInfo().getShareContent());
        } else {
            Util.analysisTwitterContent(info);
            holder.mTwritterContent.setText(info.getContentStr());
        }
        // Passes this row's position with deleteHelp; it is the same index that deleteSucceed
        // later removes.
        holder.toolHeadView.setData(info, position, deleteHelp);
        holder.mRunTv.setInfo(info, false, MyValues.getInstance().ShuJuMaiDian_Script_run_01);
        holder.commentView.initInfo(info, -1L, true, info.getmReplyInfos(), false);
        holder.itemOnclickLy.setTag(position);
        holder.itemOnclickLy.setOnClickListener(mClickListener);
        return convertView;
    }

    private class ViewHolder {
        LinearLayout itemOnclickLy;
        CornerHeadImageView mPicIv;
        TextView mTitleTv;
        TextView mTimeTv;
        TextView mTwritterContent;
        RunScriptBtn mRunTv;
        ToolHeadView toolHeadView;
        LikeAndCommentView commentView;
    }

    /**
     * Reports a successful deletion with the row index that was given to ToolHeadView.setData.
     */
    public interface DeleteToolCallBack {
        void deleteSucceed(int position);
    }
}
