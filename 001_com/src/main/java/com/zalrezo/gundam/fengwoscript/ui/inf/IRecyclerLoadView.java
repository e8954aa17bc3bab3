/*
 * View contract for a recycler list with load states: it supplies its ILoadViewState and
 * IAdapterHelp, adds firdata, and inherits the result callbacks of IloadViewResult.
 */
package com.zalrezo.gundam.fengwoscript.ui.inf;

import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IloadViewResult;

public interface IRecyclerLoadView extends IloadViewResult {

    ILoadViewState getIILoadViewState();

    IAdapterHelp getAdapter();

    void firdata();
}
