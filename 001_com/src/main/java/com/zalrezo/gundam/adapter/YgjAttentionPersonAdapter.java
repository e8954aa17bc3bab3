/*
 * Binds a list of followed-user entries to rows that show the author's avatar and name, a script's
 * icon, name, score and release date, a VIP badge and up to four tag chips. Row views are reused
 * through a holder kept in the view tag. Tapping the author area opens that user's list screen,
 * built from the entry's nickname, user ID and avatar path. Tapping the script area opens the
 * topic search results for the entry's topic ID. Both taps remove the floating windows first.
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
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.fwin.FloatWindowManager;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.YgjAttentionUserInfo;
import com.drasalia.basecommonlib.view.FlowLayout;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.imageview.CornerHeadImageView;

import java.util.List;

public class YgjAttentionPersonAdapter extends BasicAdapter<YgjAttentionUserInfo> {

    public YgjAttentionPersonAdapter(Context context, List<YgjAttentionUserInfo> data) {
        super(context, data);

    }

    /**
     * The base setter runs first, and mData is then reassigned only for a non-null list, so a null
     * argument never replaces mData here.
     */
    @Override
    public void setData(List<YgjAttentionUserInfo> data) {
        super.setData(data);
        if (data != null) {
            mData = data;
        }
    }


    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        // With no recycled view, the row is inflated without a parent, each child is found once
        // and the children are stored in a holder on the tag. A recycled view reuses that holder.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.ygj_item_autor_layout, null);
            holder.userIco = (ImageView) view.findViewById(R.id.user_ico);
            holder.userName = (TextView) view.findViewById(R.id.user_name);
            holder.times = (TextView) view.findViewById(R.id.times);

            holder.gameicon = (CornerHeadImageView) view.findViewById(R.id.game_icon);
            holder.gamename = (TextView) view.findViewById(R.id.fw_new_pop_game_name);
            holder.auter_name = (TextView) view.findViewById(R.id.auter_name);
            holder.mFlowLayout = (FlowLayout) view.findViewById(R.id.id_flowlayout);
            holder.score = (TextView) view.findViewById(R.id.score);
            holder.scriptime = (TextView) view.findViewById(R.id.scriptime);
            holder.mautorlay = (RelativeLayout) view.findViewById(R.id.aouter_lay);
            holder.msctiptlay = (RelativeLayout) view.findViewById(R.id.sctipt_lay);
            holder.isvip = (ImageView)view.findViewById(R.id.isvip);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final YgjAttentionUserInfo twitterInfo = mData.get(position);
        // The script icon and the user avatar each pass their own default drawable.
        GlideManager.glide(mContext, holder.gameicon,
                twitterInfo.getScriptIco(), R.drawable.tool_mr);
        GlideManager.glide(mContext, holder.userIco,
                twitterInfo.getHeadImgPath(), R.drawable.img_default_new_pop);
        // Chips from the item this recycled row showed before are cleared, so they do not pile up.
        holder.mFlowLayout.removeAllViews();
        if (twitterInfo.getTags() != null && twitterInfo.getTags().length > 0) {
            // Over four tags shows the first four, and four or fewer shows all. For example, five
            // tags give four chips and two give two.
            if (twitterInfo.getTags().length > 4) {
                for (int i = 0; i < 4; i++) {
                    TextView textview;
                    // The chip layout depends only on the index, so indexes 0 to 3 always get the
                    // same four layouts in that order.
                    if (i == 0) {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_yelorry_tag, holder.mFlowLayout, false);
                    } else if (i == 1) {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_blue_tag, holder.mFlowLayout, false);
                    } else if (i == 2) {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_gree_tag, holder.mFlowLayout, false);
                    } else {
                        textview = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_gddfe_tag, holder.mFlowLayout, false);
                    }
                    textview.setText(twitterInfo.getTags()[i]);
                    holder.mFlowLayout.addView(textview);
                }
            } else {
                for (int i = 0; i < twitterInfo.getTags().length; i++) {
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
                    textview.setText(twitterInfo.getTags()[i]);
                    holder.mFlowLayout.addView(textview);
                }
            }
        }
        // The nickname fills both the user name and author fields. The release date string fills
        // both the times and script time fields.
        holder.userName.setText(twitterInfo.getNickName());
        holder.times.setText(twitterInfo.getReleaseDateStr());
        holder.gamename.setText(twitterInfo.getScriptName());
        holder.auter_name.setText(twitterInfo.getNickName());
        // The badge is set to visible or gone on every bind, so a recycled row never keeps the
        // previous entry's state.
        if (twitterInfo.getToolVIP()) {
            holder.isvip.setVisibility(View.VISIBLE);
        } else {
            holder.isvip.setVisibility(View.GONE);
        }

        // A null score clears the text, so a recycled row does not keep what it showed
        // before.
        if (twitterInfo.getScore() != null)
            holder.score.setText(twitterInfo.getScore() + "");
        else
            holder.score.setText("");
        holder.scriptime.setText(twitterInfo.getReleaseDateStr());


        // The click removes the floating windows at once, then posts the navigation so it runs
        // after this click handler returns.
        holder.mautorlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FloatWindowManager.getInstance(mContext).removeAllView(10);
                v.post(new Runnable(){

                    @Override
                    public void run() {
                        // Only the nickname, user ID and avatar path are copied into the new
                        // UserInfo. The list screen gets nothing else from this entry.
                        UserInfo info = new UserInfo();
                        info.setNickName(twitterInfo.getNickName());
                        info.setUserID(twitterInfo.getUserID());
                        info.setHeadImgPath(twitterInfo.getHeadImgPath());
                        IntentUtil.PoptoTwitterListActivity(mContext, info);
                    }});

            }
        });

        //  跳转到话题搜索结果页
        holder.msctiptlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are two posts. The first removes the floating windows on a later main-loop
                // pass, and the second opens the search result screen on a pass after that, so the
                // removal runs before the navigation.
                v.post(new Runnable(){
                    @Override
                    public void run() {
                        FloatWindowManager.getInstance(mContext).removeAllView(11);
                        v.post(new Runnable(){
                            @Override
                            public void run() {
                                IntentUtil.popToSearchForTopicResultActivity(mContext, twitterInfo.getTopicID(), 1);
                            }
                        });

                    }
                });


            }
        });
        return view;
    }


    /**
     * Builds a script object from six fields of the entry: ScriptID, OnlyID, IsVip, icon, name and
     * path. Every other field keeps the value a new SZScriptInfo starts with.
     */
    private SZScriptInfo twitterInfoToScriptInfo(YgjAttentionUserInfo info) {
        SZScriptInfo scriptInfo = new SZScriptInfo();
        scriptInfo.ScriptID = info.getScriptID();
        scriptInfo.OnlyID = info.getOnlyID();

        scriptInfo.IsVip = info.getIsVip();
        scriptInfo.ScriptIco = info.getScriptIco();
        scriptInfo.ScriptName = info.getScriptName();


        scriptInfo.ScriptPath = info.getScriptPath();
        return scriptInfo;
    }


    /**
     * Holds the looked-up child views of one row, so later binds skip findViewById.
     */
    private class ViewHolder {
        ImageView userIco;
        TextView userName;
        TextView times;

        CornerHeadImageView gameicon;
        TextView score;
        TextView scriptime;
        TextView gamename;
        TextView auter_name;
        FlowLayout mFlowLayout;
        RelativeLayout mautorlay;
        RelativeLayout msctiptlay;
        ImageView isvip;
    }
}
