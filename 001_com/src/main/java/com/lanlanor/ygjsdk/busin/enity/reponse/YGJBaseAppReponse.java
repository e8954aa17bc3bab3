package com.lanlanor.ygjsdk.busin.enity.reponse;

/**
 * 云挂机接口响应: Code 1 = 成功
 */
public class YGJBaseAppReponse<T> {
    public int Code;
    public String Msg;
    public T Data;
}
