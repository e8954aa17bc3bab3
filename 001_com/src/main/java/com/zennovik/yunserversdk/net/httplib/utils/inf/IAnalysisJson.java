package com.zennovik.yunserversdk.net.httplib.utils.inf;

/**
 * 把响应文本解析为结果对象
 */
public interface IAnalysisJson {
    Object getData(String json);
}
