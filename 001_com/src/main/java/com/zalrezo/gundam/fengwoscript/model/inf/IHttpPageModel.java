/*
 * Paged form of IHttpModel: loads one page and reports it to the listener.
 */
package com.zalrezo.gundam.fengwoscript.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public interface IHttpPageModel {

    void loadData(int page, IUIDataListener uiDataListener);

}
