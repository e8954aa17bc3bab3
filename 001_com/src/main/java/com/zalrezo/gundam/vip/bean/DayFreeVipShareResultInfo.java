package com.zalrezo.gundam.vip.bean;

import java.io.Serializable;

/**
 * 分享领取双倍VIP的结果
 */
public class DayFreeVipShareResultInfo implements Serializable {
}
