package com.drasalia.basecommonlib.bean;

public class IntegralIncomeBean {
}
