package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 代练首页内容(DefaultPageContent)中的广告项
 */
public class AdvertBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
