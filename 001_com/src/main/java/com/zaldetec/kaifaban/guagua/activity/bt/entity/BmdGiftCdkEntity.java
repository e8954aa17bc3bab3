package com.zaldetec.kaifaban.guagua.activity.bt.entity;

import java.io.Serializable;

/**
 * 八门豆兑换得到的礼包码
 */
public class BmdGiftCdkEntity implements Serializable {
}
