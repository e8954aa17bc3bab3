package com.zaldetec.kaifaban.guagua.activity.bt.entity;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareInfoEntity implements Serializable {
}
