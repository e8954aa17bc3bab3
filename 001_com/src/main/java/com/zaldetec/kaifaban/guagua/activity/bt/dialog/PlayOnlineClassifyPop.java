/*
 * Drop-down popup that lists type names through ItemSelectAdapter and reports a tapped row to a
 * TypeSelectListener. The constructor inflates the layout and then wires it up in a fixed order,
 * because each setup step uses a field the step before it assigned. A tap on a valid row moves the
 * highlight, passes the row's index and text to the listener, and closes the popup. Because the
 * adapter lives as long as the popup, reopening the same instance still shows the last choice
 * marked.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.ItemSelectAdapter;

import java.util.List;

/**
 * 玩家在线页——类型选择弹窗
 */

public class PlayOnlineClassifyPop extends PopupWindow implements View.OnClickListener {
    private Context context;
    private TypeSelectListener listener;
    private List<String> mText;
    private View view_empty;
    private RecyclerView rv_item_select;
    private ItemSelectAdapter itemSelectAdapter;

    /**
     * The order initView, initData, initEvent matters: initData needs rv_item_select, and
     * initEvent needs itemSelectAdapter, so any other order hits a null field.
     */
    public PlayOnlineClassifyPop(Context context, TypeSelectListener typeSelectListener,List<String> mText) {
        super(context);
        this.listener = typeSelectListener;
        this.context  = context;
        this.mText    = mText;
        View inflate = View.inflate(context, R.layout.dialog_play_online_classify, null);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside the popup do not close it, so the view_empty area is the way to dismiss it
        // without choosing.
        setOutsideTouchable(false);
        initView(inflate);
        initData();
        initEvent();
    }

    private void initData() {
        itemSelectAdapter = new ItemSelectAdapter(mText);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_item_select.setLayoutManager(linearLayoutManager);
        rv_item_select.setAdapter(itemSelectAdapter);
    }

    private void initEvent() {
        view_empty.setOnClickListener(v -> this.dismiss());
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds check skips the highlight and the callback for a stale position, but the
            // popup is dismissed in either case.
            if(adapter.getData().size()>position){
                itemSelectAdapter.setSelectIndex(position);
                listener.typeSelect(position, (String) adapter.getData().get(position));
            }
            dismiss();
        });
    }

    private void initView(View inflate) {
        view_empty = inflate.findViewById(R.id.view_empty);
        rv_item_select = inflate.findViewById(R.id.rv_item_select);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface TypeSelectListener{
        void typeSelect(int position,String text);
    }
    /**
     * Replaces the WRAP_CONTENT height set in the constructor with maxHeight before the popup is
     * shown under the anchor.
     */
    public void showAsDropDown(View anchor, int maxHeight) {
        setHeight(maxHeight);
        super.showAsDropDown(anchor);
    }
}
