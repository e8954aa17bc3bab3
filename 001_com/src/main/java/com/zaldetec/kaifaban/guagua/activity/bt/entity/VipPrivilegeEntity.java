package com.zaldetec.kaifaban.guagua.activity.bt.entity;

import java.io.Serializable;

/**
 * 会员特权
 */
public class VipPrivilegeEntity implements Serializable {
}
