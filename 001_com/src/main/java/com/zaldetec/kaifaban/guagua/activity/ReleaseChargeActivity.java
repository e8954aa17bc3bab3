/*
 * Lets a developer choose which membership tier (CIP, VIP or SVIP) a script release is tied to. It
 * can also set standalone script prices for monthly, quarterly, half-year and yearly cards, and it
 * hands the result back through developer_release.msgHandler. jumpCharge passes the current mode
 * and any earlier price list as extras; initViews wires the views, restoreData refills them from
 * those extras, and the presenter is then asked for member card prices, which setScriptCardInfo
 * caches in cardInfo. On confirm, onClick checks each entered price against the shorter cards and
 * against the cached member price via checkMoney. It then stores the prices in fen as
 * SignScriptCardData JSON and posts them with the mode name before finishing.
 */
package com.zaldetec.kaifaban.guagua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvenix.shahe.R;
import com.zaldetec.kaifaban.guagua.mvp.contract.ReleaseChargeContract;
import com.zaldetec.kaifaban.guagua.mvp.presenter.ReleaseChargePresenter;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.bean.SignScriptCardData;
import com.drasalia.basecommonlib.bean.VipCardBean;
import com.drasalia.basecommonlib.dialog.NoButtonHintDialog;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.utils.BmGsonUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.widget.BaseActionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 发布 收费设置
 */
public class ReleaseChargeActivity extends BamenMvpActivity<ReleaseChargePresenter> implements ReleaseChargeContract.View {

    /**
     * 传递收费模式
     */
    public static final String INTENT_TYPE = "type";
    /**
     * 传递单独售卖价格 如果没设置传递为 空
     */
    public static final String INTENT_JSON = "json";
    /**
     * Bundle keys for the message posted on confirm: TYPE_CHARGE carries "cip", "vip" or "svip",
     * and TYPE_SCRIPT_BUY carries the price list JSON, or an empty string when the standalone
     * switch is off.
     */
    public static final String TYPE_CHARGE = "charge";
    public static final String TYPE_SCRIPT_BUY = "scriptBuy";

    /**
     * 1 vip  2 svip 4 cip
     */
    private int chargeType = 4;
    private RelativeLayout rlCip, rlVip, rlSvip;
    private ImageView ivCipSelect, ivVipSelect, ivSvipSelect;
    private EditText etMonthly, etQuarterly, etHalfYear, etYear;
    private Switch switchCharge;
    private LinearLayout llScriptPrice;
    private NoButtonHintDialog noButtonHintDialog;
    /**
     * Member card prices keyed by vip type concatenated with card name; checkMoney looks up
     * chargeType plus a card label such as "月卡", so an entry is only found when the two strings
     * line up. It stays empty until the presenter answers, and until then every price passes
     * checkMoney.
     */
    private final Map<String, VipCardBean> cardInfo = new HashMap<>();

    /**
     * The json argument is expected to be a SignScriptCardData list like the one this screen
     * builds on confirm, so a caller can reopen the screen with earlier prices shown.
     */
    public static void jumpCharge(Context context, String type, String json) {
        Intent intent = new Intent(context, ReleaseChargeActivity.class);
        intent.putExtra(INTENT_JSON, json);
        intent.putExtra(INTENT_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return com.zalrezo.gundam.R.layout.activity_release_charge;
    }

    @Override
    public void initViews() {
        super.initViews();
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        actionBar.setMiddleTitle("选择收费模式", "#000000");

        ivCipSelect = findViewById(com.zalrezo.gundam.R.id.iv_cip_select);
        ivVipSelect = findViewById(com.zalrezo.gundam.R.id.iv_vip_select);
        ivSvipSelect = findViewById(com.zalrezo.gundam.R.id.iv_svip_select);
        llScriptPrice = findViewById(com.zalrezo.gundam.R.id.ll_script_price);
        etMonthly = findViewById(com.zalrezo.gundam.R.id.et_monthly);
        etQuarterly = findViewById(com.zalrezo.gundam.R.id.et_quarterly);
        etHalfYear = findViewById(com.zalrezo.gundam.R.id.et_half_year);
        etYear = findViewById(com.zalrezo.gundam.R.id.et_year);

        rlCip = findViewById(com.zalrezo.gundam.R.id.rl_cip);
        rlVip = findViewById(com.zalrezo.gundam.R.id.rl_vip);
        rlSvip = findViewById(com.zalrezo.gundam.R.id.rl_svip);
        TextView tvHint = findViewById(R.id.tv_hint);
        tvHint.setVisibility(View.GONE);
        rlCip.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        rlSvip.setOnClickListener(this);
        findViewById(com.zalrezo.gundam.R.id.iv_doubt).setOnClickListener(this);
        findViewById(R.id.tv_determine).setOnClickListener(this);

        switchCharge = findViewById(com.zalrezo.gundam.R.id.switch_charge);
        // Registered before restoreData so that restoreData's setChecked(true) also reveals the
        // price panel and the hint.
        switchCharge.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llScriptPrice.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
                llScriptPrice.setVisibility(View.GONE);
            }
        });
        // Runs after all views are bound, since it writes to the selection icons, the switch and
        // the price fields.
        restoreData();
        //获取单独收费 限制价格
        mPresenter.getScriptCardInfo(MD5Util.getPublicParams());
    }

    @Override
    public ReleaseChargePresenter initPresenter() {
        return new ReleaseChargePresenter();
    }

    /**
     * 恢复数据
     */
    private void restoreData() {
        Intent intent = getIntent();
        String type = intent.getStringExtra(INTENT_TYPE);
        String json = intent.getStringExtra(INTENT_JSON);
        // An empty type leaves chargeType at its default 4 and does not call checkChargeMode. A
        // non-empty type maps "vip" to 1, "svip" to 2 and any other value to 4.
        if (!TextUtils.isEmpty(type)) {
            chargeType = 4;
            if (type.equals("vip")) {
                chargeType = 1;
            } else if (type.equals("svip")) {
                chargeType = 2;
            }
            checkChargeMode(chargeType);
        }
        // A JSON string that parses to null or to an empty list leaves the switch off and the
        // fields blank.
        if (!TextUtils.isEmpty(json)) {
            Type jsonType = new TypeToken<List<SignScriptCardData>>() {
            }.getType();
            List<SignScriptCardData> datas = BmGsonUtils.fromJson(json, jsonType);
            if (datas != null && datas.size() > 0) {
                switchCharge.setChecked(true);
                for (int i = 0; i < datas.size(); i++) {
                    SignScriptCardData data = datas.get(i);
                    // Stored prices are in fen, so a total of 990 becomes "9.9". Card types 1 to 4
                    // map to the monthly, quarterly, half-year and yearly fields, and any other
                    // type is ignored.
                    String price = String.valueOf(data.getTotalPrice() / 100d);
                    if (data.getCardType() == 1) {
                        etMonthly.setText(price);
                    } else if (data.getCardType() == 2) {
                        etQuarterly.setText(price);
                    } else if (data.getCardType() == 3) {
                        etHalfYear.setText(price);
                    } else if (data.getCardType() == 4) {
                        etYear.setText(price);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.zalrezo.gundam.R.id.rl_cip) {
            checkChargeMode(4);
        } else if (i == com.zalrezo.gundam.R.id.rl_vip) {
            checkChargeMode(1);
        } else if (i == com.zalrezo.gundam.R.id.rl_svip) {
            checkChargeMode(2);
        } else if (i == com.zalrezo.gundam.R.id.iv_doubt) {//收费规则说明
            // The rules dialog is built on first tap and reused on later taps.
            if (noButtonHintDialog == null) {
                noButtonHintDialog = new NoButtonHintDialog();
                noButtonHintDialog.setInfo("单独售卖脚本规则", "1、单独脚本收费设置必须小于会员等级价格（选择脚本收费模式为CIP，则单独购买脚本价格要小于9.9元/月） \n" +
                        "2、价格区间0-9.9元 CIP用户可通用；价格区间0-29元 VIP用户通用 价格区间0-58元 SVIP用户可通用 例：开发者设置单独购买脚本价格为15元，用户可直接单独购买该脚本的使用。VIP,SVIP用户可直接使用 \n" +
                        "3、单独购买的脚本收益100%直接到账开发者可提现积分");
            }
            noButtonHintDialog.show(getSupportFragmentManager(), "noButtonHintDialog");
        } else if (i == R.id.tv_determine) {//确定
            // Stays empty when the switch is off, so the posted TYPE_SCRIPT_BUY is "" rather than
            // a JSON list.
            String scriptBuy = "";
            if (switchCharge.isChecked()) {
                List<SignScriptCardData> scriptCardDataList = new ArrayList<>();
                String monthly = etMonthly.getText().toString();
                double monthlyPrice;
                // The monthly price is the only required field; every longer card is optional but
                // must cost more than each shorter card that was entered.
                if (TextUtils.isEmpty(monthly)) {
                    toast("单独售卖脚本至少输入月卡金额");
                    return;
                }

                try {
                    monthlyPrice = Double.parseDouble(monthly);
                    if (monthlyPrice <= 0) {
                        toast("月卡金额必须大于0");
                        return;
                    }
                    // Rounding rather than truncating avoids binary fraction loss: 9.9 * 100 is
                    // 990.0000000000001, which rounds to 990 fen. The catch below also turns
                    // non-numeric input such as "abc" into the matching toast.
                    int priceFen = (int) Math.round(monthlyPrice * 100);
                    if (checkMoney(priceFen, "月卡")) {
                        toast("单买月卡金额需小于会员月卡金额");
                        return;
                    }
                    scriptCardDataList.add(new SignScriptCardData(1, priceFen));
                } catch (Exception e) {
                    toast("请输入正确的月卡金额");
                    return;
                }

                double quarterly, half_year, year;
                String quarterlyMoney = etQuarterly.getText().toString();
                if (!TextUtils.isEmpty(quarterlyMoney)) {
                    try {
                        quarterly = Double.parseDouble(quarterlyMoney);
                        if (quarterly <= 0) {
                            toast("季卡金额必须大于0");
                            return;
                        }

                        // Prices are compared as typed yuan doubles, so a quarterly price equal to
                        // the monthly one is rejected.
                        if (quarterly <= monthlyPrice) {
                            toast("季卡金额必须大于月卡金额");
                            return;
                        }
                        int priceFen = (int) Math.round(quarterly * 100);
                        if (checkMoney(priceFen, "季卡")) {
                            toast("单买季卡金额需小于会员季卡金额");
                            return;
                        }
                        scriptCardDataList.add(new SignScriptCardData(2, priceFen));
                    } catch (Exception e) {
                        toast("请输入正确的季卡金额");
                        return;
                    }

                } else {
                    // Setting 0 when the field is blank makes the later "greater than quarterly"
                    // checks pass automatically, because each price has already been checked to be
                    // above 0.
                    quarterly = 0;
                }


                String halfYearMoney = etHalfYear.getText().toString();
                if (!TextUtils.isEmpty(halfYearMoney)) {
                    try {
                        half_year = Double.parseDouble(halfYearMoney);

                        if (half_year <= 0) {
                            toast("半年卡金额必须大于0");
                            return;
                        }

                        if (half_year <= monthlyPrice) {
                            toast("半年卡金额必须大于月卡金额");
                            return;
                        }

                        // Example: monthly 5, quarterly 12 and half-year 10 fails here; with
                        // quarterly left blank the same half-year price passes.
                        if (half_year <= quarterly) {
                            toast("半年卡金额必须大于季卡金额");
                            return;
                        }
                        int priceFen = (int) Math.round(half_year * 100);
                        if (checkMoney(priceFen, "半年卡")) {
                            toast("单买半年卡金额需小于会员半年卡金额");
                            return;
                        }
                        scriptCardDataList.add(new SignScriptCardData(3, priceFen));
                    } catch (Exception e) {
                        toast("请输入正确的半年卡金额");
                        return;
                    }
                } else {
                    half_year = 0;
                }

                String yearMoney = etYear.getText().toString();
                if (!TextUtils.isEmpty(yearMoney)) {
                    try {
                        year = Double.parseDouble(yearMoney);

                        if (year <= 0) {
                            toast("年卡金额必须大于0");
                            return;
                        }

                        if (year <= monthlyPrice) {
                            toast("年卡金额必须大于月卡金额");
                            return;
                        }
                        if (year <= quarterly) {
                            toast("年卡金额必须大于季卡金额");
                            return;
                        }
                        if (year <= half_year) {
                            toast("年卡金额必须大于半年卡金额");
                            return;
                        }
                        int priceFen = (int) Math.round(year * 100);
                        if (checkMoney(priceFen, "年卡")) {
                            toast("单买年卡金额需小于会员年卡金额");
                            return;
                        }
                        scriptCardDataList.add(new SignScriptCardData(4, priceFen));
                    } catch (Exception e) {
                        toast("请输入正确的年卡金额");
                        return;
                    }
                }
                // The list holds only the cards that were entered, always starting with the
                // monthly card, in the order monthly, quarterly, half-year, year.
                scriptBuy = BmGsonUtils.toJson(scriptCardDataList);
            }

            // The result goes back through the shared handler instead of an activity result, and
            // the screen closes right after posting.
            Message message = developer_release.msgHandler.obtainMessage();
            message.arg1 = 4;
            Bundle bundle = new Bundle();


            // Reverses the mapping in restoreData: 1 becomes "vip", 2 becomes "svip" and any other
            // value becomes "cip".
            String chargeTypeName = "cip";
            if (chargeType == 1) {
                chargeTypeName = "vip";
            } else if (chargeType == 2) {
                chargeTypeName = "svip";
            }
            bundle.putString(TYPE_CHARGE, chargeTypeName);
            bundle.putString(TYPE_SCRIPT_BUY, scriptBuy);
            message.setData(bundle);
            developer_release.msgHandler.sendMessage(message);
            this.finish();
        }
    }

    /**
     * 选择收费模式
     */
    private void checkChargeMode(int type) {
        // Besides updating the highlight, this sets the tier that checkMoney uses, so changing
        // mode changes which member prices later prices are checked against.
        chargeType = type;
        if (chargeType == 1) {
            rlSvip.setBackgroundResource(R.color.color_white);
            rlCip.setBackgroundResource(R.color.color_white);
            rlVip.setBackgroundResource(R.color.color_F8F9FB);
            ivSvipSelect.setVisibility(View.GONE);
            ivVipSelect.setVisibility(View.VISIBLE);
            ivCipSelect.setVisibility(View.GONE);
            return;
        }
        if (chargeType == 2) {
            rlCip.setBackgroundResource(R.color.color_white);
            rlVip.setBackgroundResource(R.color.color_white);
            rlSvip.setBackgroundResource(R.color.color_F8F9FB);
            ivSvipSelect.setVisibility(View.VISIBLE);
            ivVipSelect.setVisibility(View.GONE);
            ivCipSelect.setVisibility(View.GONE);
            return;
        }
        // Any type other than 1 or 2 falls through to the CIP highlight.
        rlSvip.setBackgroundResource(R.color.color_white);
        rlVip.setBackgroundResource(R.color.color_white);
        rlCip.setBackgroundResource(R.color.color_F8F9FB);
        ivSvipSelect.setVisibility(View.GONE);
        ivVipSelect.setVisibility(View.GONE);
        ivCipSelect.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScriptCardInfo(DataObject<List<VipCardBean>> data) {
        // A failed status or null content leaves cardInfo unchanged, so checkMoney keeps letting
        // prices through.
        if (data.getStatus() == 1 && data.getContent() != null) {
            List<VipCardBean> dataList = data.getContent();
            for (int i = 0; i < dataList.size(); i++) {
                VipCardBean bean = dataList.get(i);
                // A later card with the same vip type and name replaces the earlier one.
                cardInfo.put(bean.getVipType() + bean.getName(), bean);
            }
        }
    }

    /**
     * Returns true when the member card's discount price, truncated to an int, is below the script
     * price in fen. An equal price passes, as does a card whose limit has not been loaded.
     */
    private boolean checkMoney(int price, String vipCardType) {
        // For example, with chargeType 4 and label "季卡" the lookup key is "4季卡".
        VipCardBean cardBean = cardInfo.get(chargeType + vipCardType);
        if (cardBean == null || cardBean.getDiscountPrice() == null) {
            return false;
        }
        return cardBean.getDiscountPrice().intValue() < price;
    }
}
