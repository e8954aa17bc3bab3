package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.fengwo.appmarket.view.AppMarketView;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.tools.preparadata.bean.HomeShortcuts;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页快捷入口（横向一排）
 * TargetType：7 VIP专享，8 火影代练，9 福利游戏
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
        final HomeShortcuts shortcuts = mShortcuts.get(position);
        GlideManager.glide(mContext, holder.icon, shortcuts.Icon, R.drawable.default_icon);
        holder.name.setText(shortcuts.Name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShortcutClick(shortcuts);
            }
        });
    }

    private void onShortcutClick(HomeShortcuts shortcuts) {
        if (!(mContext instanceof GunDamMainActivity)) {
            return;
        }
        GunDamMainActivity activity = (GunDamMainActivity) mContext;
        if (shortcuts.TargetType == 7) {
            activity.SkipToMainAcitivityTab4View();
        } else if (shortcuts.TargetType == 8) {
            activity.toPowerLevelingView(1);
        } else if (shortcuts.TargetType == 9) {
            activity.changeShowViewAndTab(AppMarketView.class.getName());
        }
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
