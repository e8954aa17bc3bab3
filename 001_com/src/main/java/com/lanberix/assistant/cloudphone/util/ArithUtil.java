package com.lanberix.assistant.cloudphone.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的金额运算
 */
public class ArithUtil {
    private static final int DEF_DIV_SCALE = 2;

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** v1 / v2, rounded half-up to 2 decimals */
    public static double div(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DEF_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
