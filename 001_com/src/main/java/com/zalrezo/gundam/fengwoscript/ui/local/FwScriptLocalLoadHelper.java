package com.zalrezo.gundam.fengwoscript.ui.local;

import android.content.Context;
import android.view.View;

/**
 * 加载状态视图: 未传入的状态视图用默认的
 */
public class FwScriptLocalLoadHelper extends LocalLoadHelper {

    public FwScriptLocalLoadHelper(Context context, View contentView, View.OnClickListener onClick) {
        super(context, contentView, onClick);
    }

    public FwScriptLocalLoadHelper(Context context, View contentView, View loadView, View emptyView, View failedView,
                                   View.OnClickListener onClick) {
        super(context, contentView, loadView, emptyView, failedView, onClick);
    }
}
