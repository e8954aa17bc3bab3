package com.zalrezo.gundam.fengwo.pxkj.bean;

/**
 * 一条游戏攻略
 */
public class StrategyInfo {
}
