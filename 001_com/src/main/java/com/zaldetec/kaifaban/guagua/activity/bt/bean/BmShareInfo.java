package com.zaldetec.kaifaban.guagua.activity.bt.bean;

import java.io.Serializable;

/**
 * 购买礼包后的分享内容
 */
public class BmShareInfo implements Serializable {
}
