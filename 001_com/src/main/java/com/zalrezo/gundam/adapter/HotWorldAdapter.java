package com.zalrezo.gundam.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.model.HotWorldResultInfo;
import com.zalrezo.gundam.view.search.SearchView;

import java.util.List;

/**
 * 搜索热词格子: 点击热词即按该词搜索
 */
public class HotWorldAdapter extends BasicAdapter<HotWorldResultInfo> {

    private final SearchView mSearchView;

    public HotWorldAdapter(Context context, List<HotWorldResultInfo> list, SearchView searchView) {
        super(context, list);
        mSearchView = searchView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        final HotWorldResultInfo info = getItem(position);
        tv.setText(info.getKeyTitle());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.searchByHot(info);
            }
        });
        return tv;
    }
}
