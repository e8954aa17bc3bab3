/** Stand-in for SmartRefreshLayout 1.x: the 1.x RefreshLayout type, the same contract as the served 2.0.5 kernel's. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
