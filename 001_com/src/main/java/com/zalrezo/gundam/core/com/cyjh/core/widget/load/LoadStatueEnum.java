package com.zalrezo.gundam.core.com.cyjh.core.widget.load;

public enum LoadStatueEnum {
    // 默认数据
    NON,
    // 加载中
    LOADING,
    // 请求失败状态
    FAILED,
    // 数据为空状态
    EMPTY,
    // 加载完成状态
    COMPLETE
}
