package com.zalrezo.gundam.model;

/**
 * 领取时长卡的结果, 页面只读外层的 Msg
 */
public class DurationResultInfo {
}
