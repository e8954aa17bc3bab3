package com.drasalia.basecommonlib.entity.response;

public class VipCenterResponse {
}
