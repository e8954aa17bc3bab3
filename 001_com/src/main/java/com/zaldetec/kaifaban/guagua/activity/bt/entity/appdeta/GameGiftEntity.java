package com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏详情的普通礼包列表与礼包红点
 */
public class GameGiftEntity implements Serializable {
    private GiftBagRedDotEntity giftBagRedDot;
    private List<GiftBagVoListEntity> giftBagVoList;

    public GiftBagRedDotEntity getGiftBagRedDot() {
        return giftBagRedDot;
    }

    public void setGiftBagRedDot(GiftBagRedDotEntity giftBagRedDot) {
        this.giftBagRedDot = giftBagRedDot;
    }

    public List<GiftBagVoListEntity> getGiftBagVoList() {
        return giftBagVoList;
    }

    public void setGiftBagVoList(List<GiftBagVoListEntity> giftBagVoList) {
        this.giftBagVoList = giftBagVoList;
    }

    /**
     * 礼包红点：state 为 0 时显示
     */
    public static class GiftBagRedDotEntity implements Serializable {
        private int state;
        private String code;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
