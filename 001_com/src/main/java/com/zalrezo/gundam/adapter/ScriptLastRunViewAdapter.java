package com.zalrezo.gundam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.model.NewRunInfo;
import com.zalrezo.gundam.view.index.ScriptLastRunView;
import com.zalrezo.gundam.view.index.ScriptNewRunView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页"最近运行"横向列表: 每项一个 ScriptNewRunView, 上面盖一层蒙板(mMengban, 滑到两侧时显示)
 */
public class ScriptLastRunViewAdapter extends RecyclerView.Adapter<ScriptLastRunViewAdapter.ViewHolder> {

    private Context mContext;
    private List<NewRunInfo> mInfos;
    private ScriptLastRunView mParentView;
    private List<ViewHolder> mViewHolders = new ArrayList<ViewHolder>();

    public ScriptLastRunViewAdapter(Context context, List<NewRunInfo> infos, ScriptLastRunView parentView) {
        this.mContext = context;
        this.mInfos = infos;
        this.mParentView = parentView;
    }

    /**
     * 已建好的各项(蒙板由 ScriptLastRunView 控制)
     */
    public List<ViewHolder> getViewHolders() {
        return mViewHolders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(mContext);
        frame.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ScriptNewRunView runView = new ScriptNewRunView(mContext);
        frame.addView(runView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View mengban = new View(mContext);
        mengban.setBackgroundColor(Color.parseColor("#66000000"));
        mengban.setVisibility(View.GONE);
        frame.addView(mengban, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewHolder holder = new ViewHolder(frame, runView, mengban);
        mViewHolders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mRunView.setInfo(mInfos.get(position));
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ScriptNewRunView mRunView;
        public View mMengban;

        public ViewHolder(View itemView, ScriptNewRunView runView, View mengban) {
            super(itemView);
            this.mRunView = runView;
            this.mMengban = mengban;
        }
    }
}
