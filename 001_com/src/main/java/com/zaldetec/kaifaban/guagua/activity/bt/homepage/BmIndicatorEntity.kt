package com.zaldetec.kaifaban.guagua.activity.bt.homepage

import java.io.Serializable

/**
 * 页面布局（AppCenterService.categoryList 按 pageCode 取）
 */
class BmIndicatorEntity : Serializable
