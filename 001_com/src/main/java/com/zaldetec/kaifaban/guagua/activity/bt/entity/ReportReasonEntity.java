package com.zaldetec.kaifaban.guagua.activity.bt.entity;

import java.io.Serializable;

/**
 * 举报理由
 */
public class ReportReasonEntity implements Serializable {
}
