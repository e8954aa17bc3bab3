package com.zalrezo.gundam.view.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.utils.IntentUtil;

/**
 * 搜索结果中的用户行(列表头): 点击打开该用户的帖子列表
 */
public class SearchKeyPeopleView extends LinearLayout {

    public SearchKeyPeopleView(final Context context, final UserInfo info, int position) {
        super(context);
        TextView nameTv = new TextView(context);
        nameTv.setText(info.getNickName());
        addView(nameTv);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toTwitterListActivity(context, info);
            }
        });
    }
}
