package com.zalrezo.gundam.fengwoscript.model.inf;

/**
 * 领取体验卡的Model
 */
public interface IReceiveCardModel extends IHttpModel {
}
