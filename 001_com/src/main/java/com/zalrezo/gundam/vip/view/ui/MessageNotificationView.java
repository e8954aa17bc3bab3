/*
 * Shows notification messages in a swipe-refresh list driven by MessageNotificationPresenter.
 * Pull-to-refresh reloads page 1 and load-more fetches the next page, and results come back
 * through the IHttpView callbacks. Tapping an item opens a detail screen chosen from its MsgType
 * and NoticeType, and passes the whole item, including its parsed CheckContentInfo, as the
 * Parcelable extra "info".
 */
package com.zalrezo.gundam.vip.view.ui;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GameOrderResultActivity;
import com.zalrezo.gundam.adapter.MessageNotificationListAdapter;
import com.zalrezo.gundam.loadstate.BaseLoadStateRelativityLayout;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewHelper;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;
import com.zalrezo.gundam.vip.presenter.MessageNotificationPresenter;
import com.zalrezo.gundam.vip.view.activity.MessageCheckActivity;
import com.zalrezo.gundam.vip.view.activity.MessageNoticeActivity;
import com.zalrezo.gundam.vip.view.inf.IHttpView;

import java.util.List;

/**
 * 消息盒子通知提示
 */
public class MessageNotificationView extends BaseLoadStateRelativityLayout implements IHttpView, AdapterView.OnItemClickListener {

    private MessageNotificationPresenter messagePresenter;
    private ReDefaultSwipeRefreshLayout refreshLayout;
    /**
     * Null until the first createAdapter, and load-more appends to it; the load-state helpers
     * receive null before then.
     */
    private MessageNotificationListAdapter messageNotificationListAdapter;

    public MessageNotificationView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.message_notification, this);
        refreshLayout = (ReDefaultSwipeRefreshLayout) findViewById(R.id.comm_swipe_refresh_ly_notification);
        refreshLayout.init();
    }

    @Override
    public void initData() {
        messagePresenter = new MessageNotificationPresenter(this);
    }

    @Override
    public void loadData() {
        messagePresenter.repeatLoadData();
    }

    @Override
    public View getContentView() {
        return refreshLayout;
    }

    @Override
    public void initListener() {
        refreshLayout.setUpAndDownRefresh(new RefreshListView.IListViewCallBack() {
            @Override
            public void onUpLoad() {
                messagePresenter.moreLoadData();
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                messagePresenter.repeatLoadData();
            }
        });
        // Item taps are handled by onItemClick below.
        refreshLayout.setOnItemClickListener(this);
    }

    @Override
    public void loadDataSuccess(PageInfo info) {
        LoadViewHelper.loadSuccess(messageNotificationListAdapter, info, refreshLayout, this);
    }

    @Override
    public void loadDataEmpty(PageInfo info) {
        LoadViewHelper.loadIsEmpty(null, messageNotificationListAdapter, info, refreshLayout, this);

    }

    @Override
    public void loadDataFaild(PageInfo info) {
        LoadViewHelper.loadIsFailed(messageNotificationListAdapter, info, refreshLayout, this);
    }

    @Override
    public void addNotifyDataSetChanged(List mData) {
        messageNotificationListAdapter.addBatchDataNotifyDataSetChanged(mData);
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void createAdapter(List mData) {
        if (messageNotificationListAdapter == null) {
            messageNotificationListAdapter = new MessageNotificationListAdapter(mContext, mData);
            refreshLayout.setAdapter(messageNotificationListAdapter);
        } else {
            // On a refresh with an existing adapter, the list scrolls back to the top before its
            // data is replaced.
            refreshLayout.smoothScrollToIndex(0);
            messageNotificationListAdapter.notifyDataSetChanged(mData);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is used directly as an index into the adapter's current data.
        MessageNotificationInfo messageInfo = messageNotificationListAdapter.getData().get(position);
        Intent intent;
        // Routing examples: MsgType 4 with NoticeType 1 opens MessageCheckActivity, and MsgType 4
        // with NoticeType 3 opens GameOrderResultActivity. Any MsgType other than 4, such as 2,
        // opens MessageNoticeActivity.
        if (messageInfo.MsgType == 4 && messageInfo.NoticeType != 3) {
            intent = new Intent(mContext, MessageCheckActivity.class);
        } else if (messageInfo.MsgType == 4){
            intent = new Intent(mContext, GameOrderResultActivity.class);
        } else {
            intent = new Intent(mContext, MessageNoticeActivity.class);
        }
        // The item is passed whole through its Parcelable implementation under the key "info".
        intent.putExtra("info", messageInfo);
        mContext.startActivity(intent);
    }

    @Override
    public void loadData(int page) {
        // The page argument is ignored, so this always reloads from page 1.
        messagePresenter.repeatLoadData();
    }

    /**
     * Unused stubs: the presenter's listener receives the network results instead.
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
