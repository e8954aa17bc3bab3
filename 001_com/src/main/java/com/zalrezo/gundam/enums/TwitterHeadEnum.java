package com.zalrezo.gundam.enums;

/**
 * 帖子列表中条目头部的样式: 置顶帖
 */
public enum TwitterHeadEnum {
    NON,
    TOPIC_HEAD
}
