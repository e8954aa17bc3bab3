package com.drasalia.basecommonlib.entity;

public class UpdateInfo {
}
