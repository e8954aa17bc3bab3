/*
 * Shows the user's comment messages in a swipe-refresh list driven by MessageCommentPresenter. The
 * presenter calls back through the IHttpView methods: createAdapter, addNotifyDataSetChanged and
 * the load-state methods. initView inflates the layout and sends a logged-out user to login.
 * initData creates the presenter, and initListener binds pull-to-refresh to reloading page 1 and
 * load-more to the next page. The view also offers two ways to reply: a popup from sendMsg and an
 * inline panel from sendMsgSimp. The popup is closed from onLayoutChange according to the shared
 * MyValues.SOFT_STATUS value.
 */
package com.zalrezo.gundam.vip.view.ui;

import android.app.Activity;
import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLoadStateRelativityLayout;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewHelper;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.view.centre.MsgBoxSendCommentView;
import com.zalrezo.gundam.view.centre.ResizeLayout;
import com.zalrezo.gundam.view.dialog.MyMessagePopupW;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.vip.adapter.CommentListAdapter;
import com.zalrezo.gundam.vip.presenter.MessageCommentPresenter;
import com.zalrezo.gundam.vip.view.inf.IHttpView;

import java.util.List;

/**
 * 消息盒子评论
 */
public class MessageCommentView extends BaseLoadStateRelativityLayout implements
        View.OnLayoutChangeListener, IHttpView {

    /**
     * Null until initData runs; the listeners and loadData methods all go through it.
     */
    private MessageCommentPresenter mP;
    private ReDefaultSwipeRefreshLayout mRefreshLayout;
    /**
     * Null until the first createAdapter, and the load-state helpers receive that null until then.
     * addNotifyDataSetChanged needs it to be set.
     */
    private CommentListAdapter mAdapter;

    /**
     * The most recently shown reply popup; onLayoutChange dismisses it.
     */
    private MyMessagePopupW shareBoard;
    private ResizeLayout llayPopTop;
    private LinearLayout llayPop;
    private MsgBoxSendCommentView llySendCommentView;

    public MessageCommentView(Context context) {
        super(context);
    }

    @Override
    public void invalidateViews() {
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.message_comment, this);
        mRefreshLayout = (ReDefaultSwipeRefreshLayout) findViewById(R.id.comm_swipe_refresh_ly);
        mRefreshLayout.init();

        llySendCommentView = (MsgBoxSendCommentView) findViewById(R.id.send_comment_ly);
        llayPop = (LinearLayout) findViewById(R.id.pop_parent);
        llayPopTop = (ResizeLayout) findViewById(R.id.pop_top);
        // A logged-out user is sent to login and the host activity is finished. The cast requires
        // mContext to be an Activity, and the rest of initialisation still runs after this.
        if (!LoginManager.getInstance().isLogin()) {
            IntentUtil.toLoginChangeActivity(mContext);
            ((Activity) mContext).finish();
        }
    }

    @Override
    public View getContentView() {
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        mP = new MessageCommentPresenter(this);
    }

    @Override
    public void initListener() {
        // The first callback handles load-more at the list's end, and the second handles pull-down
        // refresh.
        mRefreshLayout.setUpAndDownRefresh(new RefreshListView.IListViewCallBack() {
            @Override
            public void onUpLoad() {

                mP.moreLoadData();
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.repeatLoadData();
            }
        });
        // Layout changes of the popup's parent container drive the SOFT_STATUS handling in
        // onLayoutChange.
        llayPop.addOnLayoutChangeListener(this);
    }

    private void smoothScrollToIndex() {
        mRefreshLayout.smoothScrollToIndex(0);
    }

    public void sendMsg(TwitterInfo tInfo, long replyid, long replyUid) {
        // 回复框
        shareBoard = new MyMessagePopupW((Activity) mContext, tInfo, replyid, replyUid);
        // The popup is anchored to the bottom of llayPop with no offset.
        shareBoard.showAtLocation(llayPop, Gravity.BOTTOM, 0, 0);
    }

    public void sendMsgSimp(TwitterInfo pInfo, long replyid, long replyUid) {
        // The inline panel is shown and bound to the comment being replied to before its input
        // field is focused.
        llySendCommentView.setVisibility(View.VISIBLE);
        llySendCommentView.setTwitterInfo(pInfo, replyid, replyUid, null);
        final EditText etSendMsg = (EditText) llySendCommentView.findViewById(R.id.comment_etx);
        // The field is made focusable and focused before showSoftInput, because the input method
        // attaches to the focused view.
        etSendMsg.setFocusable(true);
        etSendMsg.setFocusableInTouchMode(true);
        etSendMsg.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etSendMsg, InputMethodManager.SHOW_FORCED);

        // 对返回事件监听自己处理
        etSendMsg.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isConsum = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    llySendCommentView.setVisibility(View.GONE);
                    isConsum = true;
                }
                return isConsum;
            }
        });

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A small state machine on a shared value. From "1", the first layout change only moves it
        // to "2". From "2", the next change dismisses any popup and resets it to "0". Any other
        // value does nothing.
        if ("1".equals(MyValues.getInstance().SOFT_STATUS)) {
            MyValues.getInstance().SOFT_STATUS = "2";
        } else if ("2".equals(MyValues.getInstance().SOFT_STATUS)) {
            if (shareBoard != null) {
                shareBoard.dismiss();
            }
            MyValues.getInstance().SOFT_STATUS = "0";
        }
    }

    @Override
    public void loadData() {
        mP.repeatLoadData();
    }

    @Override
    public void loadData(int page) {
        // The page argument is ignored, so this always reloads page 1.
        mP.repeatLoadData();

    }

    @Override
    public void loadDataSuccess(PageInfo info) {
        LoadViewHelper.loadSuccess(mAdapter, info, mRefreshLayout, this);
    }

    @Override
    public void loadDataEmpty(PageInfo info) {
        LoadViewHelper.loadIsEmpty(null, mAdapter, info, mRefreshLayout, this);
    }

    @Override
    public void loadDataFaild(PageInfo info) {
        LoadViewHelper.loadIsFailed(mAdapter, info, mRefreshLayout, this);
    }

    @Override
    public void addNotifyDataSetChanged(List mData) {
        mAdapter.addBatchDataNotifyDataSetChanged(mData);
    }

    /**
     * The first call creates the adapter and attaches it to the list. Later calls, coming from
     * page 1 refreshes, replace the existing adapter's data.
     */
    @Override
    public void createAdapter(List mData) {
        if (null == mAdapter) {
            mAdapter = new CommentListAdapter(this, getContext(),
                    mData);
            mRefreshLayout.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged(mData);
        }
    }

    /**
     * Unused stubs: results arrive through the presenter's own listener, not through these
     * methods.
     */
    @Override
    public Object getData(String json) {
        return null;
    }

    @Override
    public void uiDataSuccess(Object object) {

    }

    @Override
    public void uiDataError(VolleyError error) {

    }


}
