package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * VIP专享特权
 */
public class VIPAdvancedPrivilege implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 特权名称
     */
    public String Title;
    /**
     * 特权说明
     */
    public String Content;
    /**
     * 图标
     */
    public String ImgUrl;
}
