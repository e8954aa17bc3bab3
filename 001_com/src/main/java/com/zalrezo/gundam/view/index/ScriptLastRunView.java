/*
 * Shows a horizontal list of run entries that snaps between its first two items, with a panel on
 * the left or right edge that marks which side the list can move toward. initData builds
 * everything. initView inflates the layout and finds the list and the two panels, then setValue
 * sizes them from the screen width, attaches the adapter and installs a scroll listener. When
 * scrolling stops, the listener snaps to item 0 or 1, shows one panel, and gives the unfocused
 * item a clickable overlay that scrolls to it. The scroll listener, the click listeners and a
 * delayed task all share the adapter's viewHolders list.
 */
package com.zalrezo.gundam.view.index;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.ScriptLastRunViewAdapter;
import com.zalrezo.gundam.adapter.ScriptLastRunViewAdapter.ViewHolder;
import com.zalrezo.gundam.model.NewRunInfo;
import com.zalrezo.util.ScreenUtil;

import java.util.List;

public class ScriptLastRunView extends LinearLayout {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private ScriptLastRunViewAdapter mAdapter;
    private int xScroll = 0;
    /**
     * Comes from the adapter; index 0 is treated as the left item and index 1 as the right item by
     * the idle handler and the delayed task.
     */
    private List<ViewHolder> viewHolders;
    private RelativeLayout mRlayNewScriptNoteL;
    private RelativeLayout mRlayNewScriptNoteR;
    /**
     * Handed to the adapter; only the list constructor and setInfo assign it.
     */
    private List<NewRunInfo> mInfos;
    private LinearLayoutManager linearLayoutManager;

    public ScriptLastRunView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public ScriptLastRunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * This and the other two framework constructors neither inflate nor fill the view; setInfo
     * must be called before anything is shown.
     */
    public ScriptLastRunView(Context context) {
        super(context);
        mContext = context;
    }

    public ScriptLastRunView(Context context, List<NewRunInfo> infos) {
        super(context);
        mContext = context;
        mInfos = infos;
        initData();
    }

    /**
     * Each call reruns the whole setup: a new adapter and layout manager, a replacement scroll
     * listener and one more delayed overlay update; the layout itself is inflated only once
     * because of the guard in initView.
     */
    public void setInfo(List<NewRunInfo> infos) {
        mInfos = infos;
        initData();
    }

    /**
     * view初始化
     */
    public void initData() {
        // initView must come first because setValue uses the views it finds; any exception is
        // printed and swallowed, which can leave the view half configured.
        try {
            initView();
            initListener();
            setValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initListener() {

    }

    private void setValue() {
        try {
            // Example: if the screen is 1080 px wide and 36 dp converts to 108 px, width is 972
            // and h is 972 / 1.78 / 1.78 ≈ 306.8, truncated to 306.
            int w = ScreenUtil.getCurrentScreenWidth(mContext);
            int width = w - ScreenUtil.dip2px(getContext(), 36f);
            int h = (int) (width / 1.78 / 1.78);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);

            int marginLTR = ScreenUtil.dip2px(getContext(), 8f);
            params.setMargins(marginLTR, marginLTR, marginLTR, 0);
            // The same manager instance is reapplied to the list in the idle handler.
            linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // The list gets the full screen width w, not the narrower width used for the height.
            mRecyclerView.setLayoutParams(params);

            mAdapter = new ScriptLastRunViewAdapter(mContext, mInfos, this);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            viewHolders = mAdapter.getViewHolders();

            //左右两侧新建脚本布局按钮
            w = (int) (width - width / 1.25);
            // w now holds 20% of width, e.g. 972 - 972 / 1.25 = 194.4, truncated to 194, so both
            // edge panels are 194 by h.
            params = new RelativeLayout.LayoutParams(w, h);
            params.setMargins(0, marginLTR, marginLTR, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mRlayNewScriptNoteR.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(w, h);
            params.setMargins(marginLTR, marginLTR, 0, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mRlayNewScriptNoteL.setLayoutParams(params);

            // set rather than add, so a later setInfo replaces this listener instead of stacking a
            // second one.
            mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                // Holds the direction of the most recent onScrolled callback and is read when
                // scrolling settles.
                boolean isTogo = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    RecyclerView view = mRecyclerView;

                    // 当不滑动时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                        int totalItemCount = manager.getItemCount();
                        // After a rightward drag the list settles on item 1, shows the left panel
                        // and puts the overlay on item 0. Otherwise it settles on item 0, shows
                        // the right panel and puts the overlay on item 1. Clicking the overlay
                        // scrolls back to the item it covers.
                        if (isTogo == true) {
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            linearLayoutManager.scrollToPosition(1);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            mRlayNewScriptNoteR.setVisibility(View.GONE);
                            mRlayNewScriptNoteL.setVisibility(View.VISIBLE);
                            ViewHolder vhL = viewHolders.get(0);
                            ViewHolder vhR = viewHolders.get(1);
                            vhL.mMengban.setOnClickListener(onclickRight);
                            vhR.mMengban.setOnClickListener(onclickLeft);
                            vhL.mMengban.setVisibility(View.VISIBLE);
                            vhR.mMengban.setVisibility(View.GONE);
                        } else {
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            linearLayoutManager.scrollToPosition(0);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            mRlayNewScriptNoteL.setVisibility(View.GONE);
                            mRlayNewScriptNoteR.setVisibility(View.VISIBLE);
                            ViewHolder vhL = viewHolders.get(0);
                            ViewHolder vhR = viewHolders.get(1);
                            vhL.mMengban.setOnClickListener(onclickRight);
                            vhR.mMengban.setOnClickListener(onclickLeft);
                            vhL.mMengban.setVisibility(View.GONE);
                            vhR.mMengban.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A dx of 0 counts as leftward, so the list then settles on item 0.
                    if (dx > 0) {
                        isTogo = true;
                    } else {
                        isTogo = false;
                    }
                    // Both panels are hidden during any movement; the idle branch shows one again.
                    mRlayNewScriptNoteL.setVisibility(View.GONE);
                    mRlayNewScriptNoteR.setVisibility(View.GONE);
                }

            });

            // 延时设置左右两项遮罩的点击与显示状态
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 700 ms after setup and puts the overlays into the same state as
                    // settling on position 0. With fewer than two holders it changes nothing.
                    if (viewHolders.size() < 2)
                        return;
                    ViewHolder vhL = viewHolders.get(0);
                    ViewHolder vhR = viewHolders.get(1);
                    vhL.mMengban.setOnClickListener(onclickRight);
                    vhR.mMengban.setOnClickListener(onclickLeft);
                    vhL.mMengban.setVisibility(View.GONE);
                    vhR.mMengban.setVisibility(View.VISIBLE);
                }
            },700);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set on item 1's overlay; moves to item 1 and shows the left panel, the same state the idle
     * handler produces after a rightward drag.
     */
    private View.OnClickListener onclickLeft = new OnClickListener() {

        @Override
        public void onClick(View v) {
            mRecyclerView.smoothScrollToPosition(1);
            mRlayNewScriptNoteR.setVisibility(View.GONE);
            mRlayNewScriptNoteL.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Set on item 0's overlay; moves to item 0 and shows the right panel, matching the idle state
     * after a leftward drag.
     */
    private View.OnClickListener onclickRight = new OnClickListener() {

        @Override
        public void onClick(View v) {
            mRecyclerView.smoothScrollToPosition(0);
            mRlayNewScriptNoteL.setVisibility(View.GONE);
            mRlayNewScriptNoteR.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Tells the two edge panels apart by view id; tapping the right panel moves to item 1 and
     * tapping the left moves to item 0, with the same panel swap as the overlay listeners.
     */
    private View.OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (mRlayNewScriptNoteR.getId() == id) {
                mRecyclerView.smoothScrollToPosition(1);
                mRlayNewScriptNoteR.setVisibility(View.GONE);
                mRlayNewScriptNoteL.setVisibility(View.VISIBLE);

            } else if (mRlayNewScriptNoteL.getId() == id) {
                mRecyclerView.smoothScrollToPosition(0);
                mRlayNewScriptNoteL.setVisibility(View.GONE);
                mRlayNewScriptNoteR.setVisibility(View.VISIBLE);

            }
        }
    };

    /**
     * @Description 初始化视图
     */
    public void initView() {
        // Inflating with this as root attaches the layout's children to this view on the first
        // call of initData only.
        if (mRecyclerView == null)
            LayoutInflater.from(mContext).inflate(R.layout.script_last_run_recycler,
                    this);
        // These lookups run on every initData call but find the same views after the first
        // inflation.
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview_horizontal);
        mRlayNewScriptNoteL = (RelativeLayout) findViewById(R.id.rlay_new_script_note_l);
        mRlayNewScriptNoteR = (RelativeLayout) findViewById(R.id.rlay_new_script_note_r);
    }

    /**
     * These getters let other code attach the same scroll-and-swap behaviour to its own views.
     */
    public View.OnClickListener getOnclickLeft() {
        return onclickLeft;
    }

    public View.OnClickListener getOnclickRight() {
        return onclickRight;
    }
}
