/*
 * Holds one shared list of filter names, which is empty and fixed in size.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.common;

import java.util.Arrays;
import java.util.List;

public class PXKJFiLterNameUtils {

    public static final List<String> filterString = Arrays.asList(new String[0]);
}
