package com.zalrezo.gundam.fengwoscript.ui.inf;

import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;

public interface IScriptListView extends IRecyclerLoadView {
    /**
     * Toggles the cloud hook entry view: true shows it, false hides it.
     */
    void isShowCloudHookEntryView(boolean show);
}
