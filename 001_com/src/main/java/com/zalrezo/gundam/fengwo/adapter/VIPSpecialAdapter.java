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
import com.zalrezo.gundam.model.VIPAdvancedPrivilege;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP专享特权列表
 */
public class VIPSpecialAdapter extends RecyclerView.Adapter<VIPSpecialAdapter.PrivilegeHolder> {

    private Context mContext;
    private List<VIPAdvancedPrivilege> mPrivileges = new ArrayList<>();

    public VIPSpecialAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 每次请求返回完整列表，替换原有数据
     */
    public void addData(List<VIPAdvancedPrivilege> privileges) {
        mPrivileges.clear();
        if (privileges != null) {
            mPrivileges.addAll(privileges);
        }
    }

    @Override
    public PrivilegeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrivilegeHolder(LayoutInflater.from(mContext).inflate(R.layout.fw_item_vip_special, parent, false));
    }

    @Override
    public void onBindViewHolder(PrivilegeHolder holder, int position) {
        VIPAdvancedPrivilege privilege = mPrivileges.get(position);
        GlideManager.glide(mContext, holder.icon, privilege.ImgUrl, R.drawable.default_icon);
        holder.title.setText(privilege.Title);
        holder.content.setText(privilege.Content);
    }

    @Override
    public int getItemCount() {
        return mPrivileges.size();
    }

    static class PrivilegeHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title, content;

        PrivilegeHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.fw_vip_special_icon);
            title = (TextView) itemView.findViewById(R.id.fw_vip_special_title);
            content = (TextView) itemView.findViewById(R.id.fw_vip_special_content);
        }
    }
}
