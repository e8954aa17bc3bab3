package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.viewholder.CrackGamesHolder;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.model.TopicInfo;

import java.util.List;

/**
 * 首页“我的游戏”adapter
 */
public class CrackGamesRecyclerAdapter extends RecyclerView.Adapter<CrackGamesHolder> {

    private Context mContext;
    private List<TopicInfo> mTopicInfos;

    public CrackGamesRecyclerAdapter(Context context, List<TopicInfo> topicInfos) {
        this.mContext = context;
        this.mTopicInfos = topicInfos;
    }

    public void addData(List<TopicInfo> topicInfos) {
        if (topicInfos != null && topicInfos != mTopicInfos) {
            mTopicInfos.addAll(topicInfos);
        }
        notifyDataSetChanged();
    }

    @Override
    public CrackGamesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CrackGamesHolder(LayoutInflater.from(mContext).inflate(R.layout.fw_item_crack_game, parent, false));
    }

    @Override
    public void onBindViewHolder(CrackGamesHolder holder, int position) {
        TopicInfo info = mTopicInfos.get(position);
        GlideManager.glide(mContext, holder.itemIcon, info.getImgPath(), R.drawable.default_icon);
        holder.itemName.setText(TextUtils.isEmpty(info.localAppName) ? info.getTopicName() : info.localAppName);
        holder.itemHide.setText("左滑隐藏");
    }

    @Override
    public int getItemCount() {
        return mTopicInfos == null ? 0 : mTopicInfos.size();
    }
}
