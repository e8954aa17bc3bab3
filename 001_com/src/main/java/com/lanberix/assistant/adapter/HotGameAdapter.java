/*
 * Binds hot-game rows from the item_hot_game layout: the icon is loaded through BmImageLoader,
 * then the game name and a script count label are set; the constructor passes null as the initial
 * list.
 */
package com.lanberix.assistant.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.bean.HotGameBean;

public class HotGameAdapter extends CommonAdapter<HotGameBean> {
    public HotGameAdapter(Context context) {
        super(context, R.layout.item_hot_game, null);
    }

    @Override
    protected void convert(ViewHolder holder, HotGameBean item, int position) {
        BmImageLoader.displayImage(mContext, item.getIcon(), (ImageView) holder.getView(R.id.iv_game));
        // Label is the prefix "辅助数量：" (assist count) followed by the number, e.g. 3 gives
        // "辅助数量：3".
        holder.setText(R.id.tv_script_num, "辅助数量：" + item.getScriptNum());
        holder.setText(R.id.tv_game, item.getName());
    }
}
