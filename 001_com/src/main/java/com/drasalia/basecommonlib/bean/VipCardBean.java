package com.drasalia.basecommonlib.bean;

import java.math.BigDecimal;

/**
 * 会员卡价格：会员类型（1 vip 2 svip 4 cip）、卡名（月卡/季卡/半年卡/年卡）与优惠价（分）
 */
public class VipCardBean {
    private int vipType;
    private String name;
    private BigDecimal discountPrice;

    public int getVipType() {
        return vipType;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }
}
