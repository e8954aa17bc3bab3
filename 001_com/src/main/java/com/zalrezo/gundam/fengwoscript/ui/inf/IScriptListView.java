package com.zalrezo.gundam.fengwoscript.ui.inf;

import com.zalrezo.gundam.fengwo.bean.respone.ScriptListAdinfo;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;

public interface IScriptListView extends IRecyclerLoadView {
    /**
     * Toggles the cloud hook entry view: true shows it with the entry's ad info, false hides it.
     */
    void isShowCloudHookEntryView(boolean show, ScriptListAdinfo info);

    void hide();
}
