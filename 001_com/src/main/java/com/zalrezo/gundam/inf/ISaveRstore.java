package com.zalrezo.gundam.inf;

import android.os.Bundle;

/**
 * 页面重建时保存和恢复状态
 */
public interface ISaveRstore {
    Bundle onSaveInstance();

    void onRestoreInstanceState(Bundle savedInstanceState);
}
