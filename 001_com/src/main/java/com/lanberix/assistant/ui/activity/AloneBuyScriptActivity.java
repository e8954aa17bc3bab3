/*
 * Runs a purchase screen where the user buys a time-limited card for a single script, pays for it
 * and has the payment checked. initDatas sends two presenter requests, and their replies arrive in
 * setScriptCard and setPayChannelList, which fill cardBean and the channel list. The user picks a
 * card and a channel, then buyAloneScript builds a signed order and sends it. buyAloneScriptOk
 * either opens the returned pay URL in a web page or shows it in a pay-code dialog, and the order
 * status is then polled through queryOrder. The fields selectCardBean, payChannelBean,
 * currentPayOrder and queryNumber carry state between these callbacks, and setOrderStatus reads
 * queryNumber to decide when an unpaid reply is final.
 */
package com.lanberix.assistant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.arouter.log.ALog;
import com.lanberix.assistant.R;
import com.lanberix.assistant.adapter.ScriptCardAdapter;
import com.lanberix.assistant.mvp.contract.AloneBuyScriptContract;
import com.lanberix.assistant.mvp.presenter.AloneBuyScriptPresenter;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.bean.ScriptCardBean;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.drasalia.basecommonlib.dialog.BmCommonDialog;
import com.drasalia.basecommonlib.dialog.PayCodeDialog;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.PayStatus;
import com.drasalia.basecommonlib.entity.UpdateInfo;
import com.drasalia.basecommonlib.entity.response.BuyResponse;
import com.drasalia.basecommonlib.event.GotoPageEvent;
import com.drasalia.basecommonlib.ui.CommonWebViewActivity;
import com.drasalia.basecommonlib.ui.PayWebViewActivity;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.basecommonlib.utils.StatusCompatUtils;
import com.drasalia.basecommonlib.utils.ToastTools;
import com.drasalia.basecommonlib.widget.BmTimerDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter, so the screen can be opened by this path as well as through
 * jumpAloneBuyScript.
 */
@Route(path = "/app/AloneBuyScriptActivity")
public class AloneBuyScriptActivity extends BamenMvpActivity<AloneBuyScriptPresenter> implements AloneBuyScriptContract.View {
    /**
     * Card data for the script, set only when setScriptCard succeeds; onClick for the VIP info and
     * buyAloneScript read it, so it must be loaded first.
     */
    private ScriptCardBean cardBean;
    public int scriptId;
    private ScriptCardAdapter cardAdapter;
    /**
     * Backs channelAdapter and is replaced in setPayChannelList; whether it is empty decides which
     * message buyAloneScript shows when no channel is selected.
     */
    private List<PayChannelBean> payChannelBeans;
    private BaseQuickAdapter channelAdapter;
    private TextView tvUserName, tvVipInfo, tvMoney, tvScriptName, tvScriptInfo;
    private CheckBox cbAgree, cbQrcode;
    private ImageView ivUserIcon, ivVipStatus;
    /**
     * The selected pay channel, set both when a checked row is bound and when a row is clicked;
     * the order request and queryOrder need it.
     */
    private PayChannelBean payChannelBean;
    /**
     * Set before leaving the app to pay in a web page, then consumed once in onResume to ask the
     * user about the payment.
     */
    private boolean showBuyDialog;
    /**
     * Counts status polls; setOrderStatus treats an unpaid reply as final only when this equals 3,
     * then resets it to 0.
     */
    private int queryNumber = 0;
    private Timer taskTime = new Timer(true);
    /**
     * The polling subscription from showQueryOrderDialog, disposed in closeTimerDialog.
     */
    private Disposable subscribe;
    private TimerTask timerTask;
    private BmTimerDialog bmTimerDialog;
    /**
     * The last order response; queryOrder needs its order number.
     */
    private BuyResponse currentPayOrder;
    private PayCodeDialog payCodeDialog;
    /**
     * Read from the "gamePackage" extra; when it is not empty, returnGame posts an event to go
     * back to that game on exit.
     */
    public String gamePackName;

    /**
     * Puts only the scriptId extra, so a screen opened this way has no gamePackName and returnGame
     * posts nothing.
     */
    public static void jumpAloneBuyScript(Context context, int scriptId) {
        Intent intent = new Intent(context, AloneBuyScriptActivity.class);
        intent.putExtra("scriptId", scriptId);
        context.startActivity(intent);
    }

    @Override
    public AloneBuyScriptPresenter initPresenter() {
        return new AloneBuyScriptPresenter();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Above API 22 the status bar is made transparent and immersive through the utility; older
        // devices use the translucent-status window flag instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusCompatUtils.setColor(this, Color.TRANSPARENT, 0);
            StatusCompatUtils.setImmersiveStatusBar(this, false);
        }else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        gamePackName = getIntent().getStringExtra("gamePackage");
        ivUserIcon = findViewById(R.id.iv_user_icon);
        tvUserName = findViewById(R.id.tv_user_name);
        tvVipInfo = findViewById(R.id.tv_vip_info);
        tvMoney = findViewById(R.id.tv_money);
        cbAgree = findViewById(R.id.cb_agree);
        tvScriptName = findViewById(R.id.tv_script_name);
        ivVipStatus = findViewById(R.id.iv_vip_status);
        tvScriptInfo = findViewById(R.id.tv_script_info);
        cbQrcode = findViewById(R.id.cb_qrcode);

        // The QR-code option shows only under ROOT_AND_SHAHE and starts checked on an emulator.
        // buyAloneScriptOk uses the pay-code dialog whenever that flag is off or this box is
        // checked.
        cbQrcode.setVisibility(BmConstant.ROOT_AND_SHAHE ? View.VISIBLE : View.GONE);
        if (BmConstant.isEmulator)
            cbQrcode.setChecked(true);

        RecyclerView rvCard = findViewById(R.id.rv_card);
        rvCard.setLayoutManager(new GridLayoutManager(this, 3));
        cardAdapter = new ScriptCardAdapter();
        // Stores the picked card and shows its total price in whole units, since the price is held
        // in cents and divided by 100 with integer division: 2990 shows as ¥29.
        cardAdapter.setOnItemClick(selectCardBean -> {
            this.selectCardBean = selectCardBean;
            tvMoney.setText("¥" + (selectCardBean.getTotalPrice().intValue() / 100));
        });
        rvCard.setAdapter(cardAdapter);

        RecyclerView rvPayChannel = findViewById(R.id.rv_pay_channel);
        payChannelBeans = new ArrayList<>();
        channelAdapter = new BaseQuickAdapter(R.layout.item_pay_channel, payChannelBeans) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Object o) {
                PayChannelBean bean = (PayChannelBean) o;
                // Binding has a side effect: whichever row is bound while checked becomes
                // payChannelBean. This is how the first channel, which setPayChannelList
                // pre-checks, is selected without a click.
                if (((PayChannelBean) getData().get(getItemPosition(o))).isChecked()) {
                    payChannelBean = (PayChannelBean) getData().get(getItemPosition(o));
                }

                ImageView ivIcon = ((ImageView) holder.getView(R.id.iv));
                TextView tvName = ((TextView) holder.getView(R.id.tv_name));
                CheckBox cbPay = ((CheckBox) holder.getView(R.id.cb));
                Glide.with(AloneBuyScriptActivity.this.activity).load(bean.getPayButtonIconUrl()).into(ivIcon);
                cbPay.setChecked(bean.isChecked());
                tvName.setText(bean.getPayButtonName());
            }
        };
        // Keeps a single choice: it checks the clicked row, unchecks all others and records the
        // clicked row. notifyDataSetChanged then rebinds every row so the checkboxes match.
        channelAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (position == i) {
                    ((PayChannelBean) adapter.getData().get(i)).setChecked(true);
                    payChannelBean = (PayChannelBean) adapter.getData().get(i);
                } else {
                    ((PayChannelBean) adapter.getData().get(i)).setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
        rvPayChannel.setAdapter(channelAdapter);
        tvVipInfo.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_title_right).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        findViewById(R.id.ll_service).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_alone_buy_script;
    }

    @Override
    public void initDatas() {
        BmGlideUtils.displayCircleImage(this, SPUtils.getUserAvatar(), ivUserIcon);
        // Shows the nickname, falling back to the user name when it is empty.
        tvUserName.setText(TextUtils.isEmpty(SPUtils.getNickname()) ? SPUtils.getUserName() : SPUtils.getNickname());
        tvVipInfo.setText(Html.fromHtml("购买单独脚本后只可使用此单独脚本，使用其他脚本需要充值会员或另外单独购买，<font color='#FE4F23'>开通会员>></font>"));
        // Defaults to 0 when the extra is absent; in that case no request is sent and only an
        // error toast appears.
        scriptId = getIntent().getIntExtra("scriptId", 0);
        if (scriptId != 0) {
            // Each request starts from the common parameters from getPublicParams. The card
            // request adds scriptId, and the channel request adds the app id and type "wap".
            Map<String, Object> map = MD5Util.getPublicParams();
            map.put("scriptId", scriptId);
            mPresenter.getScriptCard(map);

            Map<String, Object> channelMap = MD5Util.getPublicParams();
            channelMap.put("appId", "YOUR_PAY_APP_ID");
            channelMap.put("type", "wap");
            mPresenter.getPayChannelList(channelMap);
        } else {
            toast("脚本id异常");
        }
    }

    /**
     * The card picked in the grid; when it is still null at pay time, buyAloneScript falls back to
     * the first card.
     */
    private ScriptCardBean.ScriptCardVosBean selectCardBean;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back icon does the same as the system back key: returnGame, then close the screen.
        if (id == R.id.iv_back) {
            returnGame();
            finish();
        } else if (id == R.id.tv_title_right) {
            AloneBuyScriptRecordActivity.jumpBuyScriptRecord(this);
        } else if (id == R.id.ll_service) {
            ToastTools.showToast("已复制，请前往QQ添加客服");
            AppUtils.copyContentToClipboard(BmConstant.QQ_SERVICE, this);
        } else if (id == R.id.tv_user_agreement) {
            CommonWebViewActivity.startWebView(context, BmConstant.USER_PROTOCOL, "用户协议");
        } else if (id == R.id.tv_privacy_agreement) {
            CommonWebViewActivity.startWebView(context, BmConstant.PRIVACY_PROTOCOL, "隐私协议");
        } else if (id == R.id.tv_vip_info) {
            // Picks the VIP center tab from feeState: 4 maps to tab 0 and any other value is used
            // as is, so feeState 2 opens tab 2.
            ARouter.getInstance().build("/user/VipCenterActivity").withInt("indexTab", cardBean.getFeeState() == 4 ? 0 : cardBean.getFeeState()).navigation();
        }else if (id == R.id.btn_pay){
            buyAloneScript();
        }
    }

    /**
     * Checks in order that the agreement is ticked, a channel is selected and a card is available.
     * It then builds the order parameters and their signature and hands them to the presenter.
     */
    private void buyAloneScript() {
        if (!cbAgree.isChecked()) {
            ToastTools.showToast("请先同意" + BmConstant.APP_NAME + "会员服务协议");
            return;
        }
        // With no channel selected, a non-empty list asks the user to pick one, while an empty or
        // null list shows a dialog whose callback with which equal to 3 opens the help page.
        if (payChannelBean == null) {
            if (payChannelBeans != null && payChannelBeans.size() != 0) {
                ToastTools.showToast("请选择支付渠道");
            } else {
                BmCommonDialog dialogTwoBtn = BMDialogUtils.getDialogTwoBtn(this, "温馨提示", "当前暂不支持线上支付方式，可联系客服购买", "取消", "客服中心", (dialog, which) -> {
                    if (3 == which) {
                        CommonWebViewActivity.startWebView(context, BmConstant.HELP, "客服中心");
                    }
                });
                dialogTwoBtn.show();
            }
            return;
        }
        // Falls back to the first card, or stops with a toast when the card list is null or empty.
        if (selectCardBean == null) {
            if (cardBean.getScriptCardVos() == null || cardBean.getScriptCardVos().size() <= 0) {
                toast("当前当买脚本异常请退出重试");
                return;
            } else {
                selectCardBean = cardBean.getScriptCardVos().get(0);
            }
        }
        String key;
        // The key depends on the DEBUG flag and is used both as a request parameter and as the
        // last field of the signature string.
        if (BmConstant.DEBUG) {
            key = "YOUR_DEBUG_PAY_KEY";
        } else {
            key = "YOUR_RELEASE_PAY_KEY";
        }
        Map<String, Object> map = MD5Util.getPublicParams();
        map.put("key", key);
        // The amount charged is the discount price, while the grid click and setScriptCard display
        // the total price.
        map.put("totalAmount", selectCardBean.getDiscountPrice());
        map.put("scriptCardId", selectCardBean.getId());
        map.put("packageName", "com.lanberix.assistant");
        // Types 2, 3 and 4 get their own labels; every other type keeps this default label.
        String cardDesc = "月卡";
        if (selectCardBean.getCardType() == 2) {
            cardDesc = "季卡";
        } else if (selectCardBean.getCardType() == 3) {
            cardDesc = "半年卡";
        } else if (selectCardBean.getCardType() == 4) {
            cardDesc = "年卡";
        }
        // The same productName string goes into both the map and the signature, so the two must
        // stay identical.
        String productName = AppUtils.getCommodityName() + "单买-" + cardBean.getScriptName() + "-脚本-" + cardDesc;
        map.put("productName", productName);
        map.put("channelId", payChannelBean.getId());
        map.put("appId", "YOUR_PAY_APP_ID");
        map.put("identification", payChannelBean.getIdentification());
        // Order fields in a fixed order, ending with the key, hashed as the request signature
        String signature = new StringBuffer()
                .append("platformId=").append(6)
                .append("&appId=").append("YOUR_PAY_APP_ID")
                .append("&identification=").append(payChannelBean.getIdentification())
                .append("&totalAmount=").append(selectCardBean.getDiscountPrice())
                .append("&packageName=").append("com.lanberix.assistant")
                .append("&productName=").append(productName)
                .append("&key=").append(key).toString();
        // The hex digest is upper-cased before it is sent. Any change to field order, a value or
        // the key changes the signature.
        String signMD5 = MD5Util.MD5(signature).toUpperCase();
        map.put("signature", signMD5);
        // The presenter's reply comes back in buyAloneScriptOk.
        mPresenter.buyAloneScript(map);
    }

    @Override
    public void setScriptCard(DataObject<ScriptCardBean> dataObject) {
        // Status 1 means success; otherwise the server message is shown, or the network error text
        // if that message is empty.
        if (dataObject.getStatus() == 1) {
            cardBean = dataObject.getContent();
            tvScriptName.setText(TextUtils.isEmpty(cardBean.getNickname()) ? cardBean.getUsername() : cardBean.getNickname());
            tvScriptInfo.setText(cardBean.getScriptName());
            int feeState = cardBean.getFeeState();
            // feeState 1 selects the VIP icon, 2 the SVIP icon, and any other value the third
            // icon.
            int vipRes = feeState == 1 ? R.mipmap.ic_vip : feeState == 2 ? R.mipmap.ic_svip : R.mipmap.ic_cip;
            if (dataObject.getContent().getScriptCardVos().size() > 0) {
                // Shows the first card's price, the same card buyAloneScript uses when none was
                // picked.
                tvMoney.setText("¥" + (dataObject.getContent().getScriptCardVos().get(0).getTotalPrice().intValue() / 100));
            }
            ivVipStatus.setImageResource(vipRes);
            cardAdapter.setData(dataObject.getContent().getScriptCardVos());
        } else {
            toast(TextUtils.isEmpty(dataObject.getMsg()) ? getString(R.string.network_err) : dataObject.getMsg());
        }
    }

    @Override
    public void setPayChannelList(DataObject<List<PayChannelBean>> dataObject) {
        if (dataObject.getStatus() == 1) {
            // Pre-checks the first channel so that binding makes it payChannelBean; an empty list
            // leaves nothing selected.
            if (dataObject.getContent().size() > 0) {
                PayChannelBean payChannelBean = dataObject.getContent().get(0);
                payChannelBean.setChecked(true);
            }
            // Replacing the field keeps buyAloneScript's emptiness check in step with what the
            // adapter shows.
            payChannelBeans = dataObject.getContent();
            channelAdapter.setNewData(payChannelBeans);
        } else {
            toast(TextUtils.isEmpty(dataObject.getMsg()) ? getString(R.string.network_err) : dataObject.getMsg());
        }
    }


    @Override
    public void buyAloneScriptOk(DataObject<BuyResponse> dataObject) {
        if (dataObject.getStatus() == 1) {
            if (dataObject == null) {
                ALog.i("bean == null");
                return;
            }
            // Kept so later status queries can send its order number.
            currentPayOrder = dataObject.getContent();
            if (dataObject.getStatus() == 1) {
                String payUrl = dataObject.getContent().getPayUrl();
                // An empty pay URL stops here before any payment UI opens.
                if (TextUtils.isEmpty((payUrl))) {
                    toast("订单获取异常，请重试");
                    return;
                }
                // Web payment uses the in-app web view above API 23 and an external browser
                // otherwise. Both set showBuyDialog so onResume asks the user about the payment on
                // return.
                if (BmConstant.ROOT_AND_SHAHE && !cbQrcode.isChecked()) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        PayWebViewActivity.startWebView(activity, payUrl, "支付");
                        showBuyDialog = true;
                    } else {
                        showBuyDialog = true;
                        AppUtils.openUrl(this, payUrl);
                    }
                }else {
                    // If the pay-code dialog is already showing, the new URL refreshes its code
                    // instead of opening a second dialog.
                    if (payCodeDialog != null && payCodeDialog.getDialog() != null && payCodeDialog.getDialog().isShowing()){
                        payCodeDialog.refreshPayCode(payUrl);
                    }else {
                        payCodeDialog = new PayCodeDialog();
                        payCodeDialog.refreshPayCode(payUrl);
                        payCodeDialog.setOnPayCodeListener(new PayCodeDialog.OnPayCodeListener() {
                            @Override
                            public void onPaid() {
                                // When the user reports payment, the timed polling dialog starts.
                                showQueryOrderDialog();
                                if (timerTask != null) {
                                    timerTask.cancel();
                                }
                            }

                            @Override
                            public void onUnPaid() {
                                // Setting the counter to 3 before a single query makes that one
                                // reply final: setOrderStatus reports failure unless it says paid.
                                queryNumber = 3;
                                queryOrder();
                                if (timerTask != null) {
                                    timerTask.cancel();
                                }
                            }

                            @Override
                            public void closeDialog() {
                                queryNumber = 3;
                                queryOrder();
                                if (timerTask != null) {
                                    timerTask.cancel();
                                }
                            }
                        });
                        payCodeDialog.show(getSupportFragmentManager(), "payCodeDialog");
                    }
                }
            } else {
                ToastTools.showToast(dataObject.getMsg());
            }
        } else {
            toast(TextUtils.isEmpty(dataObject.getMsg()) ? getString(R.string.network_err) : dataObject.getMsg());
        }
    }

    @Override
    public void setOrderStatus(DataObject<PayStatus> dataObject) {
        // A paid reply closes polling and reports success. An unpaid reply counts as failure only
        // once queryNumber has reached 3, so earlier polls pass silently; the failure branch also
        // resets the counter and posts a sticky UpdateInfo(true).
        if (1 == dataObject.getStatus() && dataObject.getContent() != null) {
            if (dataObject.getContent().getPayStatus() == 1) {
                closeTimerDialog();
                toast("支付成功");
            } else if (queryNumber == 3) {
                closeTimerDialog();
                queryNumber = 0;
                toast("支付失败");
                EventBus.getDefault().postSticky(new UpdateInfo(true));
            }
        } else {
            toast(getString(R.string.network_err));
        }
    }

    private TimerTask createTask() {
        return new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                });
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showBuyDialog) {
            showBuyDialog = false;
            showBuyDialog();
        }
    }

    private void closeTimerDialog() {
        // Stops both the timer dialog and the polling subscription, skipping whichever one is
        // null.
        if (bmTimerDialog != null) {
            bmTimerDialog.destory();
            bmTimerDialog.dismiss();
        }
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    private void showBuyDialog() {
        // The dialog cannot be cancelled, so the user must answer. The callback with which equal
        // to 3 starts polling; any other choice runs one final query.
        BmCommonDialog dialogTwoBtn = BMDialogUtils.getDialogTwoBtn(this, "温馨提示", "请确认本次交易支付状态！ ", "我没有支付", "已支付", new BmCommonDialog.OnDialogClickListener() {
            @Override
            public void OnViewClick(BmCommonDialog dialog, int which) {
                if (3 == which) {
                    showQueryOrderDialog();
                } else {
                    queryNumber = 3;
                    queryOrder();
                }
            }
        });
        dialogTwoBtn.setCancelable(false);
        dialogTwoBtn.show();
    }

    private void showQueryOrderDialog() {
        bmTimerDialog = new BmTimerDialog(this);
        bmTimerDialog.show();
        // intervalRange(0, 3, 0, 2, SECONDS) emits three times, at 0, 2 and 4 seconds, on the main
        // thread. Starting from 0, queryNumber becomes 1, 2 and then 3, so an unpaid reply to the
        // third poll is reported as failure.
        subscribe = Flowable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    ALog.i("测试延迟任务：" + aLong + " == " + queryNumber);
                    queryNumber++;
                    queryOrder();
                })
                .doOnComplete(() -> {
                }).subscribe();
    }

    private void queryOrder() {
        // Sends nothing when there is no order yet or no channel selected.
        if (currentPayOrder != null && payChannelBean != null) {
            Map<String, Object> map = MD5Util.getPublicParams();
            map.put("orderNo", currentPayOrder.getOrderNo());
            map.put("identification", payChannelBean.getIdentification());
            mPresenter.getOrderStatus(map);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key also sends the user back to the game before the screen closes.
        returnGame();
        super.onBackPressed();
    }

    private void returnGame() {
        if (!TextUtils.isEmpty(gamePackName))
            EventBus.getDefault().post(GotoPageEvent.toGame(gamePackName));
    }
}
