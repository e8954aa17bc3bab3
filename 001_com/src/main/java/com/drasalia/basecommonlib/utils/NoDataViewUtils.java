package com.drasalia.basecommonlib.utils;

import android.view.View;

import java.util.List;

/**
 * 列表为空时显示无数据视图
 */
public class NoDataViewUtils {

    public static void showData(List<?> list, View noDataView, View contentView) {
        if (list == null || list.isEmpty()) {
            showNoData(noDataView, contentView);
        } else {
            if (noDataView != null) {
                noDataView.setVisibility(View.GONE);
            }
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showNoData(View noDataView, View contentView) {
        if (noDataView != null) {
            noDataView.setVisibility(View.VISIBLE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }
}
