/*
 * Model that loads data and reports to an IUIDataListener.
 */
package com.zalrezo.gundam.fengwoscript.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public interface IHttpModel {

    void loadData(IUIDataListener uiDataListener);

}
