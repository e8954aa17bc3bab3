package com.zennovik.yunserversdk.bean;

/**
 * 标记: 实现类的字段名按原样序列化 (不混淆)
 */
public interface NoProGuard {
}
