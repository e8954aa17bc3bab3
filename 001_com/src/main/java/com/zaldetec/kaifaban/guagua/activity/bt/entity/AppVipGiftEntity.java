package com.zaldetec.kaifaban.guagua.activity.bt.entity;

import java.io.Serializable;

/**
 * VIP礼包列表
 */
public class AppVipGiftEntity implements Serializable {
}
