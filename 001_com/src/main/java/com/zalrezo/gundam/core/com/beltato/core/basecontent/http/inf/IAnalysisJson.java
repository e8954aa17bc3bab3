/*
 * Turns a JSON string into a result object of implementation-defined type.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf;

public abstract interface IAnalysisJson
{
  public abstract Object getData(String json);
}
