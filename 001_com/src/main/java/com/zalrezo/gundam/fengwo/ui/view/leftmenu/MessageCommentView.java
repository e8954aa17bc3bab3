/*
 * Shows a paged list of message comments with pull-to-refresh, and offers two ways to reply.
 * MessageCommentPresenter does the loading and reports back through the onLoad* callbacks. This
 * view forwards those callbacks to an HttpHelper, which drives the load-state display of the swipe
 * layout, while getAdapter lazily supplies the list's adapter. A reply either opens a
 * MyMessagePopupW at the bottom of the pop parent layout, or shows the inline send-comment bar
 * with the soft keyboard. A layout-change listener on that parent steps a shared keyboard status
 * in MyValues and dismisses the popup when its cycle completes.
 */
package com.zalrezo.gundam.fengwo.ui.view.leftmenu;

import android.app.Activity;
import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.MessageCommentAdapter;
import com.zalrezo.gundam.fengwo.presenter.MessageCommentPresenter;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.view.centre.MsgBoxSendCommentView;
import com.zalrezo.gundam.view.centre.ResizeLayout;
import com.zalrezo.gundam.view.dialog.MyMessagePopupW;
import com.zalrezo.gundam.wight.base.ui.BaseView;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalLoadHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.HttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;

public class MessageCommentView extends BaseView implements IRecyclerLoadView, View.OnLayoutChangeListener {

    /**
     * Swipe layout that hosts the recycler list and also serves as the load-state view returned by
     * getIILoadViewState.
     */
    private LocalDefaultSwipeRefreshLayout mSrfly;
    private LoadRecyclerView mRecyclerView;

    private MessageCommentAdapter mAdapter;
    private HttpHelper mHttpHelper;
    private MessageCommentPresenter mP;
    /**
     * Most recent reply popup from sendMsg, kept so onLayoutChange can dismiss it; it stays null
     * until sendMsg first runs.
     */
    private MyMessagePopupW shareBoard;
    /**
     * Anchor for the reply popup, and the view whose layout changes drive the keyboard-status
     * cycle in onLayoutChange.
     */
    private LinearLayout llayPop;
    private ResizeLayout llayPopTop;


    private MsgBoxSendCommentView llySendCommentView;

    public MessageCommentView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.message_comment, this);
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        final RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Hands the list to the swipe layout as its child view.
        mSrfly.setChildView(mRecyclerView);
        llySendCommentView = (MsgBoxSendCommentView)findViewById(R.id.send_comment_ly);
        llayPop = (LinearLayout)findViewById(R.id.pop_parent);
        llayPopTop = (ResizeLayout)findViewById(R.id.pop_top);

    }

    @Override
    public void initData() {


        // The presenter gets this view as its callback target, so it must exist before any load
        // runs through mHttpHelper.
        mP = new MessageCommentPresenter(this);

        // Pairs a load-state helper built on mSrfly with a load callback; the helper's retry click
        // restarts from the first data. This relies on initView having already set mSrfly.
        mHttpHelper = new HttpHelper(new LocalLoadHelper(getContext(), mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                // The page argument is ignored, and mP.load() is called for every page, the same
                // call the next-page callback makes, so paging is left to the presenter.
                mP.load();
            }
        });
    }

    @Override
    public void initListener() {
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes to the presenter's refreshLoad rather than to firstdata.
                mP.refreshLoad();
            }
        });

        // Registers the next-page callback with the list, passing 5 unchanged as the second
        // argument.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mP.load();
            }
        }, 5);

        // This view listens to layout changes of the popup parent; see onLayoutChange.
        llayPop.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLoadStart() {
        // Each load callback from the presenter is forwarded unchanged to mHttpHelper, which owns
        // the load-state display.
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public IAdapterHelp getAdapter() {
        // The adapter is created and attached to the list on the first call only, so later calls
        // return the same instance and the list is never given a second adapter.
        if (mAdapter == null) {
            mAdapter = new MessageCommentAdapter(this, getContext());
            mRecyclerView.setAdapter(mAdapter);
        }
        return mAdapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return mSrfly;
    }

    @Override
    public void firdata() {
        mHttpHelper.firstdata();
    }

    /**
     * Each call builds a new popup and replaces shareBoard, so only the latest one can be
     * dismissed by onLayoutChange. The view's context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public void sendMsg(TwitterInfo info, long replyID, long replyUID) {

        shareBoard = new MyMessagePopupW((Activity) getContext(), info, replyID, replyUID);
        shareBoard.showAtLocation(llayPop,
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the inline comment bar for the given item and reply target, focuses its input and
     * forces the soft keyboard open.
     */
    public void sendMsgSimp(TwitterInfo info, long replyID, long replyUID) {
        llySendCommentView.setVisibility(VISIBLE);
        llySendCommentView.setTwitterInfo(info, replyID, replyUID, null);
        final EditText etSendMsg = (EditText) llySendCommentView.findViewById(R.id.comment_etx);//评论框、回复框
        // The input is made focusable, including in touch mode, before requestFocus; Android
        // refuses focus requests on views that cannot take focus, which would leave the keyboard
        // with no target.
        etSendMsg.setFocusable(true);
        etSendMsg.setFocusableInTouchMode(true);
        etSendMsg.requestFocus();

       InputMethodManager inputManager =
                (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etSendMsg, InputMethodManager.SHOW_FORCED);
        // Any back-key event on the input, whether down or up, hides the bar and is reported as
        // consumed; all other keys return false and pass on.
        etSendMsg.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consumed = false;
                if(keyCode == KeyEvent.KEYCODE_BACK){ // 返回键
                    llySendCommentView.setVisibility(GONE);
                    consumed = true;
                }
                return consumed;
            }
        });
    }
 

    /**
     * Two-step cycle on MyValues.SOFT_STATUS. From "1", the first layout change sets "2"; from
     * "2", the next change dismisses the reply popup if one exists and sets "0". In "0", or any
     * other value, nothing happens, so the popup closes on the second layout change after the
     * status becomes "1".
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        //判断键盘是否弹起
        if ("1".equals(MyValues.getInstance().SOFT_STATUS)) {
            MyValues.getInstance().SOFT_STATUS = "2";
        } else if ("2".equals(MyValues.getInstance().SOFT_STATUS)) {
            if (shareBoard != null) {
                shareBoard.dismiss();
            }
            MyValues.getInstance().SOFT_STATUS = "0";
        }
    }
}
