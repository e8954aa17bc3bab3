package com.drasalia.basecommonlib.bean;

public class UserIncomeBean {
}
