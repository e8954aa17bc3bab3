package com.drasalia.basecommonlib.download.bean;

public class ShareRewardBean {
}
