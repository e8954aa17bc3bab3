package com.evvario.permission.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvario.permission.R;
import com.evvario.permission.bean.PermissionBean;
import com.evvario.permission.util.Constant;

import java.util.List;

/**
 * 权限列表：权限名称和用途说明
 */
public class RootPermissionAdapter extends RecyclerView.Adapter<RootPermissionAdapter.ViewHolder> {

    private final List<PermissionBean> mList;

    public RootPermissionAdapter(List<PermissionBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_root_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PermissionBean bean = mList.get(position);
        holder.tvName.setText(Constant.getPermissionName(bean.PermissionName));
        // 没有自带说明时用默认说明
        holder.tvRemarks.setText(TextUtils.isEmpty(bean.Remarks)
                ? Constant.getPermissionRemarks(holder.itemView.getContext(), bean.PermissionName) : bean.Remarks);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvRemarks;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_permission_name);
            tvRemarks = itemView.findViewById(R.id.tv_permission_remarks);
        }
    }
}
