package com.zalrezo.gundam.vip.bean;

import java.io.Serializable;

/**
 * 提现准备的结果
 */
public class CashWithdrawalReadyInfo implements Serializable {
}
