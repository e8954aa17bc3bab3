/*
 * A list header that shows assistant-library items in a vertical RecyclerView and opens a topic
 * search result when an item is tapped. Every constructor leads to the three-argument one, which
 * inflates the layout and sets the layout manager before any data arrives. updateAdapter then
 * supplies the first list or replaces it.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.AssistantLibHeadViewAdapter;
import com.zalrezo.gundam.fengwo.bean.AssistantLibItemInfo;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.IntentUtil;

import java.util.List;

public class AssistantLibHeadView extends LinearLayout {
    private RecyclerView mRecylerView;
    private AssistantLibHeadViewAdapter mAdapter;

    public AssistantLibHeadView(Context context) {
        // The constructors chain, so creation from code and from XML both reach initView.
        this(context, null);
    }


    public AssistantLibHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssistantLibHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_assistant_lib_headview, this);
        mRecylerView = (RecyclerView) findViewById(R.id.lalh_recyclerview);
        mRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void updateAdapter(List<AssistantLibItemInfo> topicInfos) {

        // The first call creates the adapter, gives it the list and attaches it to the
        // RecyclerView. Later calls only pass the new list to the existing adapter through
        // notifyDataSetChanged(list), so the click handler is set once.
        if (mAdapter == null) {
            mAdapter = new AssistantLibHeadViewAdapter(getContext(), new CYJHRecyclerAdapter.IOnItemCilick() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped item is read back from the adapter by position, and its topic ID
                    // is passed on together with the fixed value 2.
                    TopicInfo topicInfo = (TopicInfo) mAdapter.getItem(position);
                    IntentUtil.toSearchForTopicResultActivity(getContext(),topicInfo.getTopicID(),2);
                }
            });
            mAdapter.setData(topicInfos);
            mRecylerView.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged(topicInfos);
        }
    }
}
