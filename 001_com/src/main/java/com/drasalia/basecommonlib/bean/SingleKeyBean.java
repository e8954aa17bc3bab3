package com.drasalia.basecommonlib.bean;

/**
 * 单个配置项；value 为 URL 编码的字符串（多为 json）
 */
public class SingleKeyBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
