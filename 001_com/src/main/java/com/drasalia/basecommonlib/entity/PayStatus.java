package com.drasalia.basecommonlib.entity;

public class PayStatus {
}
