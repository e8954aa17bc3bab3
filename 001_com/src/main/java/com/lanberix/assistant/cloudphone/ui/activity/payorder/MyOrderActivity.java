package com.lanberix.assistant.cloudphone.ui.activity.payorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drasalia.basecommonlib.bean.cloudphone.MyOrderListInfo;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.base.BamenMvpActivity;
import com.lanberix.assistant.cloudphone.mvp.contract.MyOrderContract;
import com.lanberix.assistant.cloudphone.mvp.presenter.MyOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: the user's cloud-phone orders, a page of 20 at a time (pull to refresh, load more).
 */
@Route(path = "/app/MyOrderActivity")
@Layout(R.layout.activity_my_order)
public class MyOrderActivity extends BamenMvpActivity<MyOrderPresenter> implements MyOrderContract.View {
    private static final int PAGE_SIZE = 20;
    private SmartRefreshLayout srl;
    private TextView tvNotHint;
    private BaseQuickAdapter<MyOrderListInfo.OrderBean, BaseViewHolder> adapter;
    private int pageNum = 1;

    @Override
    public MyOrderPresenter initPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    public void initViews() {
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("我的订单", "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        srl = findViewById(R.id.srl);
        tvNotHint = findViewById(R.id.tv_not_hint);
        RecyclerView rvOrder = findViewById(R.id.rv_record);
        adapter = new BaseQuickAdapter<MyOrderListInfo.OrderBean, BaseViewHolder>(R.layout.item_my_order, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, MyOrderListInfo.OrderBean item) {
                holder.setText(R.id.tv_goods_name, item.getGoodsName());
                holder.setText(R.id.tv_order_state, item.getPayStatus() == 1 ? "已支付" : item.getPayStatus() == 2 ? "已关闭" : "未支付");
                holder.setText(R.id.tv_order_no, "订单号：" + item.getOrderNo());
                holder.setText(R.id.tv_amount, "¥" + item.getAmount() / 100.0);
                holder.setText(R.id.tv_time, item.getCreateTime());
            }
        };
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        mPresenter.getMyOrderList(pageNum, PAGE_SIZE);
    }

    @Override
    public void setEvents() {
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            mPresenter.getMyOrderList(pageNum, PAGE_SIZE);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            mPresenter.getMyOrderList(pageNum, PAGE_SIZE);
        });
    }

    @Override
    public void setOrderList(MyOrderListInfo info) {
        srl.finishRefresh();
        srl.finishLoadMore();
        if (info == null || info.getStatus() != 1) {
            if (pageNum > 1) pageNum--;
            toast(info == null || TextUtils.isEmpty(info.getMsg()) ? getString(R.string.network_err) : info.getMsg());
            return;
        }
        List<MyOrderListInfo.OrderBean> orders = info.getContent() == null ? new ArrayList<>() : info.getContent();
        if (pageNum == 1) {
            adapter.setNewData(orders);
        } else {
            adapter.addData(orders);
        }
        srl.setNoMoreData(orders.size() < PAGE_SIZE);
        tvNotHint.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable throwable) {
        srl.finishRefresh(false);
        srl.finishLoadMore(false);
        if (pageNum > 1) pageNum--;
        toast(getString(R.string.network_err));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
