package com.zalrezo.gundam.fengwo.model;

/**
 * 云调量(anbox 设备)页面的Model: 订单回执与 YDLCloudVisualizationModel 相同
 */
public class YDLCloudVisualizationModelTTY extends YDLCloudVisualizationModel {
}
