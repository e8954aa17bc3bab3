package com.lanberix.assistant.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.entity.AppItemBean;

import java.util.List;

/**
 * 首页：本机已安装且有脚本的游戏
 */
public class LocalAppAdapter extends CommonAdapter<AppItemBean> {
    public LocalAppAdapter(Context context, List<AppItemBean> datas) {
        super(context, R.layout.item_local_app, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AppItemBean item, int position) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_game_icon);
        if (item.getLocalIcon() != null) {
            ivIcon.setImageDrawable(item.getLocalIcon());
        } else {
            BmImageLoader.displayImage(mContext, item.getIcon(), ivIcon);
        }
        holder.setText(R.id.tv_game_name, item.getName());
        holder.setText(R.id.tv_script_num, "脚本：" + item.getScriptNum());
    }
}
