package com.lanberix.assistant.cloudphone.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberix.assistant.R;

import java.util.List;

/**
 * 剪切板记录
 */
public class CloudPhoneClipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CloudPhoneClipAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_clip_content, item);
    }
}
