package com.drasalia.basecommonlib.utils;

import android.view.View;

/**
 * 复用 LinearLayout 子视图填数据
 */
public class LinearLayoutMultiplex {

    /**
     * 给第 index 个子视图填数据；isTag 为 true 时按标签样式
     */
    public interface AddLayoutCallBack {
        void setDataToUi(View view, int index, boolean isTag);
    }
}
