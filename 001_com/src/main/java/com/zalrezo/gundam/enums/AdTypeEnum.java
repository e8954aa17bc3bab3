package com.zalrezo.gundam.enums;

/**
 * 广告所属页面和广告类型的名称与编号
 */
public enum AdTypeEnum {
    /** 页面 */
    INDEX_PAGE("首页", 1),
    FIND_PAGE("发现页", 2),
    TOPIC_PAGE("话题页", 3),
    /** 类型 */
    FLOATING_LAYER("浮层", 1),
    POPUP("弹窗", 2),
    LIST("列表", 3);

    private final String name;
    private final int value;

    AdTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 名称对应的编号, 未知名称为 0
     */
    public static int getIntValue(String name) {
        for (AdTypeEnum e : values()) {
            if (e.name.equals(name)) {
                return e.value;
            }
        }
        return 0;
    }
}
