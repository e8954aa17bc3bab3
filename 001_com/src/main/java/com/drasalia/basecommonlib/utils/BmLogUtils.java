package com.drasalia.basecommonlib.utils;

/**
 * 同 {@link BmLog}
 */
public class BmLogUtils extends BmLog {
}
