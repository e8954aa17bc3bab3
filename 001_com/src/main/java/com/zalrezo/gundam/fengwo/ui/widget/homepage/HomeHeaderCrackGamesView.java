/*
 * A home-header section that shows TopicInfo items in a vertical RecyclerView, where items can be
 * reordered with a long-press drag and hidden with a left swipe. It also has an add button, a
 * "more" button and a dismissable tip whose visibility is kept in SharedPreferences under
 * YOURS_HELP_TOAST. HomeHeaderCrackGamesPresenter is created with this view and pushes data back
 * through the IHomeHeaderCrackGamesView methods. Each drag or swipe goes to the presenter first
 * and then to the adapter as a notification. The owner calls registerEvent and unRegisterEvent,
 * which only pass through to the presenter.
 */
package com.zalrezo.gundam.fengwo.ui.widget.homepage;

import android.content.Context;
import android.graphics.Canvas;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.CrackGamesRecyclerAdapter;
import com.zalrezo.gundam.fengwo.presenter.HomeHeaderCrackGamesPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderCrackGamesView;
import com.zalrezo.gundam.fengwo.viewholder.CrackGamesHolder;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

import java.util.List;

public class HomeHeaderCrackGamesView extends LinearLayout implements View.OnClickListener, IHomeHeaderCrackGamesView {

    private RecyclerView vclRecyclerview;
    private CrackGamesRecyclerAdapter mAdapter;
    private ImageView assistantAddIv;
    private HomeHeaderCrackGamesPresenter mPresenter;
    private RelativeLayout iKnowRL;
    private TextView iKnowBtn;
    private TextView moreBtn;

    public HomeHeaderCrackGamesView(Context context) {
        super(context);
        // initView must run before initData, because initData sets iKnowRL's visibility.
        initView();
        initData();
    }

    public HomeHeaderCrackGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public HomeHeaderCrackGamesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_crackgames_layout, this);
        vclRecyclerview = (RecyclerView) findViewById(R.id.vcl_recyclerview);
        assistantAddIv = (ImageView) findViewById(R.id.fw_go_tool_myself_add);
        iKnowRL = (RelativeLayout) findViewById(R.id.iKnowRL);
        iKnowBtn = (TextView) findViewById(R.id.iKnow);
        moreBtn = (TextView) findViewById(R.id.moreBtn);
        moreBtn.setOnClickListener(this);
        iKnowBtn.setOnClickListener(this);
        assistantAddIv.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The default is false, so the tip is shown only once the flag has been stored as true.
        boolean yoursHelpToast = SharepreferenceUtils.getSharedPreferencesToBoolean("YOURS_HELP_TOAST", false);
        iKnowRL.setVisibility(yoursHelpToast ? View.VISIBLE : View.GONE);
        // The presenter gets this view as its callback target, so it may call refreshAdapter at
        // any point after this line.
        mPresenter = new HomeHeaderCrackGamesPresenter(this);
    }

    public void registerEvent() {
        mPresenter.registerEvent();
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fw_go_tool_myself_add:
                IntentUtil.toMatchingLocalGameActivity(getContext());
                break;
            case R.id.iKnow:
                iKnowRL.setVisibility(GONE);
                // Stores false so the tip also stays hidden the next time this view is built.
                SharepreferenceUtils.setSharePreferencesToBoolean("YOURS_HELP_TOAST", false);
                break;
            case R.id.moreBtn:
                IntentUtil.toAssistantLibActivity(getContext());
                break;
        }
    }
    @Override
    public void removeHideOrOpenLayout() {

    }

    @Override
    public void addHideOrOpenLayout() {

    }

    @Override
    public void refreshAdapter(List<TopicInfo> list, boolean isAppend) {
        // The first call builds the layout manager, adapter and touch helper exactly once. A later
        // call appends to the existing adapter when isAppend is set, and otherwise gives the list a
        // new adapter.
        if (mAdapter == null) {
            vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new CrackGamesRecyclerAdapter(getContext(), list);
            vclRecyclerview.setAdapter(mAdapter);
            // Built only on the first call, while mAdapter is null. Because the callback reads the
            // mAdapter field, it follows any adapter swapped in later by the non-append branch.
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                private double ICON_MAX_SIZE = 50;
                private int fixedWidth = 150;

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Items drag up or down and swipe only to the left.
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    int swipeFlags = ItemTouchHelper.LEFT;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    // The presenter changes the data before the adapter is told of the move
                    // between the two holders' adapter positions.
                    mPresenter.onMove(viewHolder, target);
                    mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    // Same order as onMove: the presenter handles the swipe, then the item's
                    // removal is notified.
                    mPresenter.onSwiped(viewHolder, direction);
                    mAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return true;
                }

                /**
                 * 在滑动某个Item时用来指定是否消失掉
                 */
                @Override
                public boolean isItemViewSwipeEnabled() {
                    return true;
                }

                /**
                 * 当用户松手时，用来还原Item的原位置或者清除Item上的标志
                 */
                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    // onChildDraw moves the item by scrolling its itemView rather than translating
                    // it, so the scroll is reset here; otherwise the released or recycled item
                    // would stay shifted.
                    viewHolder.itemView.setScrollX(0);
                    ((CrackGamesHolder) viewHolder).itemHide.setText("左滑隐藏");
                }

                /**
                 * 侧滑时让Item跟随手指移动并更新提示文字
                 */
                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {//滑动start
                        // A left swipe gives a negative dX; for dX = -120 the itemView scrolls to
                        // x = 120, moving its content 120 px left.
                        viewHolder.itemView.scrollTo(-(int) dX, 0);
                        // The threshold is half the list width with integer division: for a 1080
                        // px list, a swipe beyond 540 px switches the hint to the release text.
                        if (Math.abs(dX) > recyclerView.getWidth() / 2) {
                            ((CrackGamesHolder) viewHolder).itemHide.setText("松手隐藏");
                        } else {
                            ((CrackGamesHolder) viewHolder).itemHide.setText("左滑隐藏");
                        }
                        // Returning without calling super skips the default swipe translation,
                        // because the scroll above replaces it. Drags fall through to super below.
                        return;
                    } else {
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                }


                // Width from the layout params of the item's second child, so the item view must
                // hold at least two children.
                public int getSlideLimitation(RecyclerView.ViewHolder viewHolder) {
                    ViewGroup
                            mContainer = (ViewGroup) viewHolder.itemView;
                    return mContainer.getChildAt(1).getLayoutParams().width;// 获取横向滑动出来的布局的具体宽度
                }

            });
            // Attached once; the helper stays bound to the RecyclerView even when a later call
            // replaces the adapter.
            mItemTouchHelper.attachToRecyclerView(vclRecyclerview);
        } else if (isAppend) {
            // Appends to the existing adapter, keeping its items and the touch helper.
            mAdapter.addData(list);
        } else {
            mAdapter = new CrackGamesRecyclerAdapter(getContext(), list);
            vclRecyclerview.setAdapter(mAdapter);
        }
    }

    @Override
    public void refreshAdapter(List<TopicInfo> dataList) {
        // Only notifies the current adapter, so refreshAdapter(list, isAppend) must already have
        // run or mAdapter is null.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHideGameVisibility(int visible) {
        // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it as given.
        iKnowRL.setVisibility(visible);
    }
}
