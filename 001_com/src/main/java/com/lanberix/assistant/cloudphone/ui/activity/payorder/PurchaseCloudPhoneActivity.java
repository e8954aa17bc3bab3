/*
 * Lets the user buy new cloud phones or renew existing ones, then pay for the order. Through the
 * presenter it loads phone models with their billing cycles and the pay channel list, and shows
 * them in three lists. It recomputes the total whenever the model, cycle or quantity changes.
 * Paying creates an order and then shows either a QR code dialog or a payment web page; after the
 * user returns, a confirmation dialog queries the order and opens the success screen. The two
 * adapters share phoneModelList and buyPhoneCycleList, which are cleared and refilled in place,
 * while the selected positions and per-cycle buy counts live inside the adapters.
 */
package com.lanberix.assistant.cloudphone.ui.activity.payorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.base.BamenMvpActivity;
import com.lanberix.assistant.cloudphone.data.event.PayResultSuccessEvent;
import com.lanberix.assistant.cloudphone.mvp.contract.PurchaseCloudPhoneContract;
import com.lanberix.assistant.cloudphone.mvp.presenter.PurchaseCloudPhonePresenter;
import com.lanberix.assistant.cloudphone.ui.activity.ProtocolWebViewActivity;
import com.lanberix.assistant.cloudphone.ui.adapter.ImageListAdapter;
import com.lanberix.assistant.cloudphone.ui.adapter.PackageListAdapter;
import com.lanberix.assistant.cloudphone.ui.dialog.BMDialogUtils;
import com.lanberix.assistant.cloudphone.ui.dialog.BmCommonDialog;
import com.lanberix.assistant.cloudphone.util.ArithUtil;
import com.lanberix.assistant.cloudphone.util.ClickFilter;
import com.lanberix.assistant.cloudphone.util.TecentUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneRechargeInfo;
import com.drasalia.basecommonlib.bean.cloudphone.pay.PayResultBean;
import com.drasalia.basecommonlib.bean.cloudphone.pay.SdkPayOrderBean;
import com.drasalia.basecommonlib.constant.BmConstant;
import com.drasalia.basecommonlib.dialog.PayCodeDialog;
import com.drasalia.basecommonlib.entity.DataObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买云手机
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_buy_devices)
public class PurchaseCloudPhoneActivity extends BamenMvpActivity<PurchaseCloudPhonePresenter> implements PurchaseCloudPhoneContract.View {

    /**
     * Renders payChannelBeans as a single-choice list; its convert also copies the checked item
     * into payChannelBean.
     */
    private BaseQuickAdapter<PayChannelBean, BaseViewHolder> channelAdapter;
    private List<PayChannelBean> payChannelBeans;
    /**
     * Last successful order response; its orderNo is used by the payment query and its amount is
     * passed to the success screen.
     */
    SdkPayOrderBean mSdkPayOrderBean;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.ll_expand)
    LinearLayout expandLl;
    @BindView(R.id.recyclerview_model_level)
    RecyclerView modelRecyclerView;
    @BindView(R.id.recyclerview_cycle)
    RecyclerView mCycleRecyclerView;
    @BindView(R.id.tv_cost)
    TextView costTextView;
    @BindView(R.id.tv_number)
    TextView numberTextView;
    @BindView(R.id.tv_devices_count)
    TextView devicesCountTv;
    @BindView(R.id.textview_pay)
    TextView payTextView;
    @BindView(R.id.ll_num)
    LinearLayout costNumLinearLayout;
    @BindView(R.id.smartRefreshLayout_buy)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_notify)
    LinearLayout notofyLl;
    @BindView(R.id.ll_model)
    LinearLayout modelLl;
    @BindView(R.id.tv_buy_number)
    TextView buyNumberTv;
    @BindView(R.id.iv_expand_arrow)
    ImageView expandArrowIv;
    @BindView(R.id.tv_expand_title)
    TextView expandTitleTv;
    @BindView(R.id.tv_title_1)
    TextView titleTextView1;
    @BindView(R.id.rv_pay_channel)
    RecyclerView rvPayChannelRecyclerView;
    @BindView(R.id.cb_qrcode)
    CheckBox cbQrcode;
    /**
     * Backing list of the cycle adapter, refilled from the selected model's billing cycles; it
     * must keep the same instance because the adapter holds a reference to it.
     */
    List<CloudPhoneRechargeInfo.ContentBean.BillingCycleListBean> buyPhoneCycleList;
    /**
     * Backing list of the model adapter, also mutated in place only; an empty list blocks paying
     * and the quantity buttons.
     */
    List<CloudPhoneRechargeInfo.ContentBean> phoneModelList;
    ImageListAdapter mModelItemQuickAdapter;
    PackageListAdapter mCycleItemQuickAdapter;
    //续费机型id
    private int reNewalCycleId;
    /**
     * Quantity to buy, starting at 1; showOrderTotalAmount overwrites it with the adapter's stored
     * count for the current cycle.
     */
    private int number = 1;
    //是否点了展开套餐
    private boolean isExpand;
    // 最大购买数量
    private int maxBuyNumber = 0;
    // 是否是续费设备
    private boolean isReNewal;
    // 续费的设备id列表
    private String reNewalPhoneIds;
    // 支付通道
    private PayChannelBean payChannelBean;
    /**
     * Set only before leaving for the payment web page; onResume consumes it once.
     */
    private boolean showBuyDialog;
    /**
     * Kept so that a new QR order refreshes the dialog already on screen instead of stacking
     * another one.
     */
    private PayCodeDialog payCodeDialog;


    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // In renewal mode reNewalPhoneIds must be a non-null comma-separated list of integers,
        // because rechargeCloudPhone and showOrderTotalAmount parse it.
        this.isReNewal = getIntent().getBooleanExtra("isReNewal", false);
        this.reNewalCycleId = getIntent().getIntExtra("reNewalCycleId", 0);
        this.reNewalPhoneIds = getIntent().getStringExtra("reNewalPhoneIds");
        this.phoneModelList = new ArrayList<>();
        this.buyPhoneCycleList = new ArrayList<>();
        rechargeCloudPhone();
    }

    @Override
    public void setEvents() {

        // Renewal hides the quantity row, because a renewal order always sends quantity 1 plus the
        // full id list.
        if (isReNewal) {
            costNumLinearLayout.setVisibility(View.GONE);
            titleTextView.setText("续费");
            titleTextView1.setText("设备续费");
        }

        //设置适配器与布局管理器
        modelRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCycleRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mModelItemQuickAdapter = new ImageListAdapter(phoneModelList);

        mModelItemQuickAdapter.addChildClickViewIds(R.id.ll_model);
        // Acts only when the selection changes. It resets the cycle selection to 0 and clears the
        // stored buy counts, since the old cycle index and counts may not fit the new model.
        // Example: with cycle 3 selected, tapping model 2 shows model 2's cycles and prices cycle
        // 0.
        mModelItemQuickAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (mModelItemQuickAdapter.getSelectPosition() != i) {
                mModelItemQuickAdapter.setSelectPosition(i);
                mModelItemQuickAdapter.notifyDataSetChanged();
                buyPhoneCycleList.clear();
                isExpand = false;
                buyPhoneCycleList.addAll(getBillingCycleList(i));
                mCycleItemQuickAdapter.setSelectPosition(0);
                mCycleItemQuickAdapter.notifyDataSetChanged();
                mCycleItemQuickAdapter.clearBuyCountMap();
                showOrderTotalAmount();
            }
        });
        modelRecyclerView.setAdapter(mModelItemQuickAdapter);


        mCycleItemQuickAdapter = new PackageListAdapter(buyPhoneCycleList);
        mCycleItemQuickAdapter.addChildClickViewIds(R.id.ll_cycle);
        // A cycle change only moves the selection and reprices; the quantity then comes from the
        // count stored for that cycle.
        mCycleItemQuickAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (mCycleItemQuickAdapter.getSelectPosition() != i) {
                mCycleItemQuickAdapter.setSelectPosition(i);
                mCycleItemQuickAdapter.notifyDataSetChanged();
                showOrderTotalAmount();
            }
        });
        mCycleRecyclerView.setAdapter(mCycleItemQuickAdapter);


        // For a purchase the refresh resets the model and the counts; in renewal there is only one
        // model, so only the cycle is reset before reloading.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // 重置掉以前的选中和购买数
            if (!isReNewal) {
                mModelItemQuickAdapter.setSelectPosition(0);
                mCycleItemQuickAdapter.clearBuyCountMap();
            }
            mCycleItemQuickAdapter.setSelectPosition(0);
            rechargeCloudPhone();
        });

        rvPayChannelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payChannelBeans = new ArrayList<>();
        channelAdapter = new BaseQuickAdapter<PayChannelBean, BaseViewHolder>(R.layout.item_pay_channel, payChannelBeans) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, PayChannelBean item) {

                // payChannelBean is picked up here when a checked row is bound, which is how the
                // default chosen in setPayChannelList becomes the selected channel.
                if (item.isChecked()) {
                    payChannelBean = item;
                }

                ImageView iv = helper.getView(R.id.iv);
                TextView textView = helper.getView(com.torvenix.shahe.R.id.tv_name);
                CheckBox checkBox = helper.getView(R.id.cb);
                Glide.with(PurchaseCloudPhoneActivity.this).load(item.getPayButtonIconUrl()).into(iv);
                checkBox.setChecked(item.isChecked());
                textView.setText(item.getPayButtonName());
            }
        };

        // Keeps exactly one item checked: the tapped one is checked and selected, all others are
        // unchecked, then the list is redrawn.
        channelAdapter.setOnItemClickListener((adapter, view, position) -> {

            for (int i = 0; i < adapter.getData().size(); i++) {
                if (position == i) {
                    ((PayChannelBean) adapter.getData().get(i)).setChecked(true);
                    payChannelBean = (PayChannelBean) adapter.getData().get(i);
                } else {
                    ((PayChannelBean) adapter.getData().get(i)).setChecked(false);
                }
            }
            channelAdapter.notifyDataSetChanged();
        });

        rvPayChannelRecyclerView.setAdapter(channelAdapter);

        // throttleFirst ignores further taps for one second after an accepted tap, which limits
        // duplicate orders.
        RxView.clicks(payTextView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((o) -> {
                    // 数据未获取到不能下单
                    if (phoneModelList.size() == 0) {
                        toast("请刷新套餐列表");
                        return;
                    }

                    if (payChannelBean == null) {
                        toast("请选择支付方式");
                        return;
                    }

                    // The item is read through phoneModelList using both adapters' positions,
                    // which matches buyPhoneCycleList because that list is filled from the same
                    // model.
                    CloudPhoneRechargeInfo.ContentBean.BillingCycleListBean
                            buyPhoneCycleListItem = phoneModelList.get(mModelItemQuickAdapter.getSelectPosition()).getBillingCycleList().get(mCycleItemQuickAdapter.getSelectPosition());

                    if (isReNewal) {
                        // 续费云手机
                        showLoadingDialog("正在下单...");
                        // The channel code comes from the button name: any name containing "微信"
                        // sends "wechat", and every other name sends "alipay".
                        mPresenter.createCloudPhoneOrder(payChannelBean.getPayButtonName().contains("微信") ? "wechat" : "alipay",
                                buyPhoneCycleListItem.getId(), 1, reNewalPhoneIds);
                    } else {
                        // 购买云手机
                        if (maxBuyNumber == 0) {
                            toast("设备库存不足");
                            return;
                        }

                        showLoadingDialog("正在下单...");
                        // A purchase sends the current quantity and an empty id string.
                        mPresenter.createCloudPhoneOrder(payChannelBean.getPayButtonName().contains("微信") ? "wechat" : "alipay",
                                buyPhoneCycleListItem.getId(), number, "");
                    }
                });

    }

    // 获取充值信息
    private void rechargeCloudPhone() {
        // Renewal info is fetched for the first id only: "12,34" gives 12. Integer.parseInt throws
        // on a non-numeric id.
        if (isReNewal) {
            // 续费
            int phoneId = reNewalPhoneIds.contains(",") ? Integer.parseInt(reNewalPhoneIds.split(",")[0])
                    : Integer.parseInt(reNewalPhoneIds);
            mPresenter.rechargeCloudPhone(phoneId);
        } else {
            // 购买
            mPresenter.rechargeCloudPhone(0);
        }


        // The channel list is requested together with the recharge info, so each refresh reloads
        // both.
        Map<String, Object> map = new HashMap<>(8);
        map.put("appId", BmConstant.CURRENT_NETWORK == 1 ? "YOUR_APP_ID" : "YOUR_TEST_APP_ID");
        map.put("type", "wap");
        mPresenter.getPayChannelList(map);
    }

    // 获取计费周期列表
    private List<CloudPhoneRechargeInfo.ContentBean.BillingCycleListBean> getBillingCycleList(int pos) {
        // Returns the model's own list; callers copy it into buyPhoneCycleList with addAll. An
        // out-of-range pos throws from ArrayList.get.
        return phoneModelList.get(pos).getBillingCycleList();
    }

    // 显示订单总金额
    private void showOrderTotalAmount() {

        // Counts are stored per cycle in the adapter, so switching back to a cycle restores its
        // quantity until the counts are cleared.
        number = mCycleItemQuickAdapter.getBuyCount();
        numberTextView.setText(number + "");
        int phoneNum = 1;
        if (isReNewal) {
            // Renewal multiplies the price by the number of ids: "12,34,56" gives 3.
            phoneNum = reNewalPhoneIds.contains(",") ? reNewalPhoneIds.split(",").length : 1;
            devicesCountTv.setVisibility(View.VISIBLE);
            devicesCountTv.setText("(共" + phoneNum + "台设备)");
        }


        // Callers reach this only after phoneModelList has been filled, so get on the selected
        // position has an element.
        List<CloudPhoneRechargeInfo.ContentBean.BillingCycleListBean> list = phoneModelList.get(mModelItemQuickAdapter.getSelectPosition()).getBillingCycleList();
        if (list == null || list.size() == 0) {
            return;
        }
        CloudPhoneRechargeInfo.ContentBean.BillingCycleListBean buyPhoneCycleListItem = list.get(mCycleItemQuickAdapter.getSelectPosition());
        if (buyPhoneCycleListItem == null) {
            return;
        }
        // Without an activity the discount price is used. Example: 9.9 yuan × 2 units × 1 phone
        // shows "19.8元".
        if (buyPhoneCycleListItem.getActivity() == null) {
            double total = ArithUtil.mul(buyPhoneCycleListItem.getDiscountPriceYuan(), number * phoneNum);
            costTextView.setText(total + "元");
        } else {

            // 满足条件
            if (buyPhoneCycleListItem.getActivity().isJoinFlag()) {
                double total = ArithUtil.mul(buyPhoneCycleListItem.getActivity().getPriceYuan(), number * phoneNum);
                costTextView.setText(total + "元");
            } else {
                double total = ArithUtil.mul(buyPhoneCycleListItem.getDiscountPriceYuan(), number * phoneNum);
                costTextView.setText(total + "元");
                toast(buyPhoneCycleListItem.getActivity().getRemark());
            }
        }
        // A free cycle overrides the shown total with "0元" and caps the quantity at 1; a paid
        // cycle is capped by the remaining phone count, which also feeds the stock check before
        // ordering.
        if (buyPhoneCycleListItem.getDiscountPrice() == 0) {
            maxBuyNumber = 1;
            buyNumberTv.setText("单次最多领取1台");
            costTextView.setText("0元");
            payTextView.setText("立即体验");
        } else {
            maxBuyNumber = buyPhoneCycleListItem.getRemainCloudPhoneNum();
            buyNumberTv.setText("单次限购" + maxBuyNumber + "台");
            payTextView.setText("立即支付");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 回到app 且 是支付中的情况
        if (showBuyDialog && mSdkPayOrderBean != null) {
            showBuyDialog();
        }
        showBuyDialog = false;
    }

    // 支付对话框
    private void showBuyDialog() {
        BmCommonDialog dialog = BMDialogUtils.getDialogTwoBtn(this, "温馨提示", "请确认本次交易支付状态！ ",
                "我没有支付", "已支付", (dialog1, which) -> {
                    // Button index 3 is handled as "已支付". It waits one second before querying with
                    // isQuery true; the other button queries with false, so a failed result there
                    // is silent.
                    if (3 == which) {
                        //已支付
                        showLoadingDialog("查询订单中...");
                        runOnMainDelayed(() -> mPresenter.queryOrder(mSdkPayOrderBean.content.orderNo, true), 1000);
                    } else {
                        mPresenter.queryOrder(mSdkPayOrderBean.content.orderNo, false);
                    }
                });

        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public PurchaseCloudPhonePresenter initPresenter() {
        return new PurchaseCloudPhonePresenter();
    }


    @OnClick({R.id.iv_add, R.id.iv_sub, R.id.ll_expand, R.id.tv_connect_custom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Add is bounded by maxBuyNumber and subtract by 1. The new value is stored in the
                // adapter for the current cycle before repricing.
                if (phoneModelList.size() > 0 && number < maxBuyNumber) {
                    number = number + 1;
                    numberTextView.setText(number + "");

                    mCycleItemQuickAdapter.putBuyCount(number);
                    showOrderTotalAmount();
                }
                break;
            case R.id.iv_sub:
                if (phoneModelList.size() > 0 && number > 1) {
                    number = number - 1;
                    numberTextView.setText(number + "");

                    mCycleItemQuickAdapter.putBuyCount(number);
                    showOrderTotalAmount();
                }
                break;
            case R.id.ll_expand:
                // A click is skipped when ClickFilter.filter returns true. Otherwise isExpand is
                // toggled and the cycle list is reloaded for the selected model.
                if (ClickFilter.filter()) return;
                isExpand = !isExpand;
                buyPhoneCycleList.clear();
                buyPhoneCycleList.addAll(getBillingCycleList(mModelItemQuickAdapter.getSelectPosition()));
                mCycleItemQuickAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_connect_custom:
                TecentUtil.joinQQGroup1(this, "123456789");
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog("正在加载中...");
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * finishRefresh runs first, so the pull indicator stops on every outcome; a status other than
     * 1 counts as failure.
     */
    @Override
    public void rechargeCloudResponse(CloudPhoneRechargeInfo cloudPhoneRechargeInfo) {
        mSmartRefreshLayout.finishRefresh();
        if (cloudPhoneRechargeInfo == null || cloudPhoneRechargeInfo.getStatus() != 1) {
            toast(getString(R.string.network_err));
        } else {
            if (cloudPhoneRechargeInfo.getContent() != null && cloudPhoneRechargeInfo.getContent().size() > 0) {
                phoneModelList.clear();
                buyPhoneCycleList.clear();
                notofyLl.setVisibility(View.VISIBLE);
                // Renewal keeps only the model whose id equals reNewalCycleId and hides the model
                // row. If nothing matches, phoneModelList stays empty, so tapping pay asks the
                // user to refresh.
                if (isReNewal) {
                    modelLl.setVisibility(View.GONE);
                    for (CloudPhoneRechargeInfo.ContentBean contentBeanItem : cloudPhoneRechargeInfo.getContent()) {
                        if (reNewalCycleId == contentBeanItem.getId()) {
                            phoneModelList.add(contentBeanItem);
                            buyPhoneCycleList.addAll(contentBeanItem.getBillingCycleList());
                            mModelItemQuickAdapter.notifyDataSetChanged();
                            mCycleItemQuickAdapter.notifyDataSetChanged();
                            showOrderTotalAmount();
                            return;
                        }
                    }
                    return;
                } else {
                    modelLl.setVisibility(View.VISIBLE);
                }

                // For a purchase every model is shown, and the cycle list starts with the first
                // model's cycles.
                phoneModelList.addAll(cloudPhoneRechargeInfo.getContent());
                isExpand = false;
                buyPhoneCycleList.addAll(getBillingCycleList(0));
                mModelItemQuickAdapter.notifyDataSetChanged();
                mCycleItemQuickAdapter.notifyDataSetChanged();
                showOrderTotalAmount();
            } else {
                toast("未获取到套餐列表");
            }
        }
    }

    @Override
    public void showCreateOrderResult(SdkPayOrderBean sdkPayOrderBean) {
        // A null response and a response with status other than 1 or no content are both treated
        // as failure, the latter showing the server message.
        if (sdkPayOrderBean == null) {
            toast("下单失败，请重试");
            return;
        }
        if (sdkPayOrderBean.status == 1 && sdkPayOrderBean.content != null) {
            mSdkPayOrderBean = sdkPayOrderBean;
            // Channel names that contain "支付宝" but are not exactly "支付宝" show a QR code dialog;
            // all other channels open the pay URL.
            if (payChannelBean != null && payChannelBean.getPayButtonName().contains("支付宝") && !payChannelBean.getPayButtonName().equals("支付宝")) {
                // 显示支付二维码
                String qrcodeUrl = mSdkPayOrderBean.content.payUrl;
                // A dialog already showing gets the new code; otherwise a new one is created, and
                // its callback only shows a loading dialog.
                if (payCodeDialog != null && payCodeDialog.getDialog() != null && payCodeDialog.getDialog().isShowing()) {
                    payCodeDialog.refreshPayCode(qrcodeUrl);
                } else {
                    payCodeDialog = new PayCodeDialog();
                    payCodeDialog.refreshPayCode(qrcodeUrl);
                    payCodeDialog.setOnPayCodeListener(sdkPayOrderBean1 -> showLoadingDialog(""));
                    payCodeDialog.show(getSupportFragmentManager(), "payCodeDialog");
                }

            } else {
                // Set before startActivity, so that onResume shows the confirmation dialog on
                // return.
                showBuyDialog = true;

                Intent intent;
                // Above API 23 the URL opens in the in-app web activity; older versions hand it to
                // ACTION_VIEW.
                if (Build.VERSION.SDK_INT > 23) {
                    intent = new Intent(this, ProtocolWebViewActivity.class);
                    intent.putExtra("url", sdkPayOrderBean.content.payUrl);
                    intent.putExtra("title", "支付");
                } else {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(sdkPayOrderBean.content.payUrl);
                    intent.setData(content_url);
                }
                startActivity(intent);
            }
        } else {
            toast(sdkPayOrderBean.msg);
        }
    }

    @Override
    public void showPayResult(PayResultBean payResultBean, boolean isQuery) {
        dismissLoadingDialog();
        // Success needs both a response status of 1 and a pay status of 1; the cost extra is the
        // order amount divided by 100 through ArithUtil.div.
        if (payResultBean != null && payResultBean.getStatus() == 1 && payResultBean.getContent().getPayStatus() == 1) {
            // 支付成功
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("orderNo", payResultBean.getContent().getOrderNo());
            if (mSdkPayOrderBean != null && mSdkPayOrderBean.content != null) {
                intent.putExtra("cost", ArithUtil.div(mSdkPayOrderBean.content.amount, 100.0));
            }
            intent.putExtra("isReNewal", isReNewal);
            startActivity(intent);
            finish();
        } else {
            // A failed query the user confirmed as paid still closes the screen: it sets
            // notRefreshScreen, posts PayResultSuccessEvent and finishes. A failed query without
            // isQuery only dismisses the loading dialog.
            if (isQuery) {
                // 查询失败，不阻碍流程
                toast(getString(R.string.query_order_failed));

                BmConstant.notRefreshScreen = true;
                EventBus.getDefault().post(new PayResultSuccessEvent());
                finish();
            }
        }
    }

    @Override
    public void setPayChannelList(DataObject<List<PayChannelBean>> list) {
        if (list == null || list.getStatus() != 1) {
            toast(getString(R.string.network_err));
        } else {
            // Every later item whose name contains "微信" is swapped with index 0, so the last such
            // item ends up first. Example: [A, W1, W2] becomes [W1, A, W2], then [W2, A, W1]. The
            // first item is then checked as the default.
            if (list.getContent().size() > 0) {
                for (int i = 0; i < list.getContent().size(); i++) {
                    if (i != 0 && list.getContent().get(i).getPayButtonName().contains("微信")) {
                        Collections.swap(list.getContent(), 0, i);
                    }
                }
                list.getContent().get(0).setChecked(true);

            }
            // The field is replaced with the response list and handed to the adapter; the click
            // listener reads adapter.getData(), so it sees the new items.
            payChannelBeans = list.getContent();
            channelAdapter.setNewData(payChannelBeans);
        }
    }

    @Override
    protected void onDestroy() {
        // dismissAllowingStateLoss closes the dialog even when the state has already been saved,
        // where a plain dismiss could throw.
        if (payCodeDialog != null && payCodeDialog.getDialog() != null && payCodeDialog.getDialog().isShowing()) {
            payCodeDialog.dismissAllowingStateLoss();
        }

        super.onDestroy();
    }


    @Override
    public boolean initEventBus() {
        return false;
    }
}
