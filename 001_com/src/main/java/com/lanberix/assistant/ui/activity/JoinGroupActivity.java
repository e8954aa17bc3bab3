package com.lanberix.assistant.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.adapter.commadapter.MultiItemTypeAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.bean.GroupConfigBean;
import com.drasalia.basecommonlib.bean.GroupInfoBean;
import com.drasalia.basecommonlib.bean.GroupPoolBean;
import com.drasalia.basecommonlib.bean.JoinGroupRecordBean;
import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.dialog.PayCodeDialog;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.PayStatus;
import com.drasalia.basecommonlib.entity.response.BuyResponse;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.lanberix.assistant.R;
import com.lanberix.assistant.adapter.JoinGroupRecordAdapter;
import com.lanberix.assistant.mvp.contract.JoinGroupContract;
import com.lanberix.assistant.mvp.presenter.JoinGroupPresenter;

import java.util.List;
import java.util.Map;

/**
 * 拼团活动：组队配置、我的拼团和组队池；参加池中的团（先校验）或发起新团，均以拼团下单支付。
 * 标题栏右侧进入拼团记录，池中一行进入该团详情。
 */
@Route(path = "/app/JoinGroupActivity")
public class JoinGroupActivity extends BamenMvpActivity<JoinGroupPresenter> implements JoinGroupContract.View {
    private TextView tvGroupConfig, tvGroupRule, tvMyGroup;
    private JoinGroupRecordAdapter poolAdapter;
    private GroupConfigBean configBean;
    private GroupInfoBean meGroup;
    private PayChannelBean payChannelBean;
    private BuyResponse currentPayOrder;

    @Override
    public int layoutId() {
        return R.layout.activity_join_group;
    }

    @Override
    public JoinGroupPresenter initPresenter() {
        return new JoinGroupPresenter();
    }

    @Override
    public void initViews() {
        super.initViews();
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("拼团活动", "#000000");
        actionBar.setRightTitle("拼团记录");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        actionBar.getRightTitle().setOnClickListener(v -> JoinGroupRecordActivity.jumpJoinGroupRecord(this));
        tvGroupConfig = findViewById(R.id.tv_group_config);
        tvGroupRule = findViewById(R.id.tv_group_rule);
        tvMyGroup = findViewById(R.id.tv_my_group);
        tvMyGroup.setOnClickListener(v -> {
            if (meGroup != null) {
                openGroup(meGroup.getTeamId());
            }
        });
        // 发起新团：teamId 为 0
        findViewById(R.id.btn_open_group).setOnClickListener(v -> buyGroupVip(0));

        RecyclerView rvPool = findViewById(R.id.rv_group_pool);
        poolAdapter = new JoinGroupRecordAdapter(this, R.layout.item_group_pool) {
            @Override
            protected void convert(ViewHolder holder, JoinGroupRecordBean item, int position) {
                super.convert(holder, item, position);
                holder.setOnClickListener(R.id.tv_join, v -> {
                    Map<String, Object> map = MD5Util.getPublicParams();
                    map.put("teamId", item.getTeamId());
                    mPresenter.verifyJoinGroup(map, item.getTeamId());
                });
            }
        };
        poolAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                openGroup(poolAdapter.getDatas().get(position).getTeamId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvPool.setAdapter(poolAdapter);
    }

    @Override
    public void initDatas() {
        mPresenter.getGroupConfig(MD5Util.getPublicParams());
        loadGroups();
        Map<String, Object> channelMap = MD5Util.getPublicParams();
        channelMap.put("appId", "YOUR_PAY_APP_ID");
        channelMap.put("type", "wap");
        mPresenter.getPayChannelList(channelMap);
    }

    /**
     * 我的拼团和组队池，进入页面和支付成功后加载
     */
    private void loadGroups() {
        mPresenter.getMeGroupInfo(MD5Util.getPublicParams());
        Map<String, Object> poolMap = MD5Util.getPublicParams();
        poolMap.put("pageNum", 1);
        poolMap.put("pageSize", 10);
        mPresenter.getGroupPool(poolMap);
    }

    private void openGroup(int teamId) {
        ARouter.getInstance().build("/app/JoinGroupOtherActivity")
                .withInt("groupId", teamId)
                .navigation();
    }

    private String errorMsg(DataObject<?> dataObject) {
        return TextUtils.isEmpty(dataObject.getMsg()) ? getString(R.string.network_err) : dataObject.getMsg();
    }

    @Override
    public void setGroupConfig(DataObject<GroupConfigBean> dataObject) {
        if (1 == dataObject.getStatus() && dataObject.getContent() != null) {
            configBean = dataObject.getContent();
            tvGroupConfig.setText(configBean.getCardName() + "  " + configBean.getTeamNumber() + "人成团  拼团价¥"
                    + configBean.getTeamPrice() / 100 + "（原价¥" + configBean.getOriginalPrice() / 100 + "）");
            tvGroupRule.setText(configBean.getRule());
        } else {
            toast(errorMsg(dataObject));
        }
    }

    @Override
    public void setMeGroupInfo(DataObject<GroupInfoBean> dataObject) {
        if (1 == dataObject.getStatus()) {
            meGroup = dataObject.getContent();
            tvMyGroup.setText(meGroup == null ? "我的拼团：暂未参加拼团" : "我的拼团：" + meGroup.getCardName() + "  "
                    + meGroup.getJoinNumber() + "/" + meGroup.getTeamNumber() + "人  "
                    + (meGroup.getTeamState() == 1 ? "拼团成功" : meGroup.getTeamState() == 2 ? "拼团失败" : "拼团中"));
        } else {
            toast(errorMsg(dataObject));
        }
    }

    @Override
    public void setGroupPool(DataObject<GroupPoolBean> dataObject) {
        if (1 == dataObject.getStatus() && dataObject.getContent() != null) {
            poolAdapter.setDatasAndNotify(dataObject.getContent().getTeamList());
        } else {
            toast(errorMsg(dataObject));
        }
    }

    @Override
    public void verifyJoinGroupOk(DataObject<Boolean> dataObject, int teamId) {
        if (1 == dataObject.getStatus() && Boolean.TRUE.equals(dataObject.getContent())) {
            buyGroupVip(teamId);
        } else {
            toast(TextUtils.isEmpty(dataObject.getMsg()) ? "暂不能参加该拼团" : dataObject.getMsg());
        }
    }

    @Override
    public void setPayChannelList(DataObject<List<PayChannelBean>> dataObject) {
        if (1 == dataObject.getStatus() && dataObject.getContent() != null && dataObject.getContent().size() > 0) {
            payChannelBean = dataObject.getContent().get(0);
        }
    }

    /**
     * 拼团下单：teamId 为参加的团，0 为发起新团
     */
    private void buyGroupVip(int teamId) {
        if (configBean == null) {
            toast(getString(R.string.network_err));
            return;
        }
        if (payChannelBean == null) {
            toast("当前暂不支持线上支付方式，可联系客服购买");
            return;
        }
        String key = BmConstant.DEBUG ? "YOUR_DEBUG_PAY_KEY" : "YOUR_RELEASE_PAY_KEY";
        String productName = AppUtils.getCommodityName() + "拼团-" + configBean.getCardName();
        Map<String, Object> map = MD5Util.getPublicParams();
        map.put("key", key);
        map.put("teamId", teamId);
        map.put("cardId", configBean.getCardId());
        map.put("totalAmount", configBean.getTeamPrice());
        map.put("packageName", "com.lanberix.assistant");
        map.put("productName", productName);
        map.put("channelId", payChannelBean.getId());
        map.put("appId", "YOUR_PAY_APP_ID");
        map.put("identification", payChannelBean.getIdentification());
        // 与单买脚本相同的签名：订单字段按固定顺序，末尾加 key，取 MD5
        String signature = "platformId=6&appId=YOUR_PAY_APP_ID&identification=" + payChannelBean.getIdentification()
                + "&totalAmount=" + configBean.getTeamPrice() + "&packageName=com.lanberix.assistant"
                + "&productName=" + productName + "&key=" + key;
        map.put("signature", MD5Util.MD5(signature).toUpperCase());
        mPresenter.buyGroupVip(map);
    }

    @Override
    public void buyGroupVipOk(DataObject<BuyResponse> dataObject) {
        if (1 != dataObject.getStatus() || dataObject.getContent() == null) {
            toast(errorMsg(dataObject));
            return;
        }
        currentPayOrder = dataObject.getContent();
        if (TextUtils.isEmpty(currentPayOrder.getPayUrl())) {
            toast("订单获取异常，请重试");
            return;
        }
        PayCodeDialog payCodeDialog = new PayCodeDialog();
        payCodeDialog.refreshPayCode(currentPayOrder.getPayUrl());
        payCodeDialog.setOnPayCodeListener(new PayCodeDialog.OnPayCodeListener() {
            @Override
            public void onPaid() {
                queryOrder();
            }

            @Override
            public void onUnPaid() {
                queryOrder();
            }

            @Override
            public void closeDialog() {
                queryOrder();
            }
        });
        payCodeDialog.show(getSupportFragmentManager(), "payCodeDialog");
    }

    /**
     * 支付结果以服务端订单状态为准
     */
    private void queryOrder() {
        Map<String, Object> map = MD5Util.getPublicParams();
        map.put("orderNo", currentPayOrder.getOrderNo());
        map.put("identification", payChannelBean.getIdentification());
        mPresenter.getOrderStatus(map);
    }

    @Override
    public void setOrderStatus(DataObject<PayStatus> dataObject) {
        if (1 == dataObject.getStatus() && dataObject.getContent() != null && dataObject.getContent().getPayStatus() == 1) {
            toast("支付成功");
            loadGroups();
        } else {
            toast("支付失败");
        }
    }
}
