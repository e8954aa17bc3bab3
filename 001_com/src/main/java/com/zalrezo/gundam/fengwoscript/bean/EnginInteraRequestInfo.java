package com.zalrezo.gundam.fengwoscript.bean;

import java.io.Serializable;

/**
 * 引擎交互请求（下载引擎、脚本权限）
 */
public class EnginInteraRequestInfo implements Serializable {
}
