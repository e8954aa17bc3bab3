package com.drasalia.basecommonlib.utils;

/**
 * 同 {@link com.drasalia.basecommonlib.download.utils.SystemUserCache}
 */
public class SystemUserCache extends com.drasalia.basecommonlib.download.utils.SystemUserCache {
}
