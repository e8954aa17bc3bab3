package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.tools.preparadata.bean.HomeShortcuts;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页快捷入口（横向一排）
 */
public class GetHomeShortcutsRecyclerAdapter extends RecyclerView.Adapter<GetHomeShortcutsRecyclerAdapter.ShortcutHolder> {

    private Context mContext;
    private List<HomeShortcuts> mShortcuts = new ArrayList<>();

    public GetHomeShortcutsRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<HomeShortcuts> shortcuts) {
        mShortcuts.clear();
        if (shortcuts != null) {
            mShortcuts.addAll(shortcuts);
        }
        notifyDataSetChanged();
    }

    @Override
    public ShortcutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortcutHolder(LayoutInflater.from(mContext).inflate(R.layout.fw_item_home_shortcut, parent, false));
    }

    @Override
    public void onBindViewHolder(ShortcutHolder holder, int position) {
        HomeShortcuts shortcuts = mShortcuts.get(position);
        GlideManager.glide(mContext, holder.icon, shortcuts.Icon, R.drawable.default_icon);
        holder.name.setText(shortcuts.Name);
    }

    @Override
    public int getItemCount() {
        return mShortcuts.size();
    }

    static class ShortcutHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ShortcutHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.fw_home_shortcut_icon);
            name = (TextView) itemView.findViewById(R.id.fw_home_shortcut_name);
        }
    }
}
