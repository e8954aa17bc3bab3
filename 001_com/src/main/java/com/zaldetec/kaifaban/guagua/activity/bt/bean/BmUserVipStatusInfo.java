package com.zaldetec.kaifaban.guagua.activity.bt.bean;

import java.io.Serializable;

/**
 * 礼包页的会员状态
 */
public class BmUserVipStatusInfo implements Serializable {
}
