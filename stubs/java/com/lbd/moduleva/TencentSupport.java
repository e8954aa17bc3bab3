/** Stand-in for the VirtualApp wrapper module: the Tencent apps that get special handling in the sandbox. */
package com.lbd.moduleva;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TencentSupport {
    public static final Set<String> TENCENT_APP = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "com.tencent.mm", "com.tencent.mobileqq", "com.tencent.tim", "com.qzone")));
}
