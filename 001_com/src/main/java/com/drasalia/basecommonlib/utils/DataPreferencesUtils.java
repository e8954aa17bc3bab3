package com.drasalia.basecommonlib.utils;

/**
 * 同 {@link DataPreferencesUtil}
 */
public class DataPreferencesUtils extends DataPreferencesUtil {
}
