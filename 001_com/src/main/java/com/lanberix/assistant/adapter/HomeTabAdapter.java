/*
 * Binds home tab entries in a CommonAdapter list, showing each tab's name and loading its image
 * URL into the icon through BmGlideUtils; the caller supplies the layout and the data list.
 */
package com.lanberix.assistant.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.bean.HomeTabBean;

import java.util.List;

public class HomeTabAdapter extends CommonAdapter<HomeTabBean> {
    public HomeTabAdapter(Context context, int layoutId, List<HomeTabBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTabBean item, int position) {
        // Both name and icon are set on every bind, so a recycled row never keeps the previous
        // tab's content.
        holder.setText(R.id.tv_tab_name, item.getName());
        BmGlideUtils.displayImage(mContext, item.getImageUrl(), (ImageView) holder.getView(R.id.iv_tab_icon));
    }
}
