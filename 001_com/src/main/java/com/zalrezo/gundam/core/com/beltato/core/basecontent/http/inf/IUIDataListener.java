/*
 * Receives a Volley request outcome: the VolleyError on failure, or the data object on success.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf;

import com.android.volley.VolleyError;

public abstract interface IUIDataListener
{
  public abstract void uiDataError(VolleyError error);

  public abstract void uiDataSuccess(Object data);
}
