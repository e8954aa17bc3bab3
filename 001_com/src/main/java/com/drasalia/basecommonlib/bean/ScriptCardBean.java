package com.drasalia.basecommonlib.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 脚本的单买卡信息
 */
public class ScriptCardBean {
    private String scriptName;
    private String username;
    private String nickname;
    /** 0 免费，1 VIP，2 SVIP，3 单买，4 CIP */
    private int feeState;
    private List<ScriptCardVosBean> scriptCardVos;

    public String getScriptName() {
        return scriptName;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFeeState() {
        return feeState;
    }

    public List<ScriptCardVosBean> getScriptCardVos() {
        return scriptCardVos;
    }

    /**
     * 一种单买卡：cardType 2 周卡，3 月卡，4 季卡，其他 永久卡；价格单位为分
     */
    public static class ScriptCardVosBean {
        private long id;
        private int cardType;
        private BigDecimal totalPrice;
        private BigDecimal discountPrice;

        public long getId() {
            return id;
        }

        public int getCardType() {
            return cardType;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice == null ? BigDecimal.ZERO : totalPrice;
        }

        public BigDecimal getDiscountPrice() {
            return discountPrice == null ? BigDecimal.ZERO : discountPrice;
        }
    }
}
