package com.zalrezo.gundam.enums;

/**
 * 消息盒子的消息类型, 按 MsgType(从1开始)的顺序; 名称即显示的文字
 */
public enum MyMsgBoxActionTypeEnum {
    评论了你,
    回复了你,
    赞了你,
    回复了你的评论
}
