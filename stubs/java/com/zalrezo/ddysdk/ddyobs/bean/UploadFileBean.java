/** Stand-in for the cloud-device (DDY) SDK: the answer to one file upload. */
package com.zalrezo.ddysdk.ddyobs.bean;

public class UploadFileBean {
    public int errorcode;
    public String errormsg;
    public DataBean data;

    public static class DataBean {
        public String url;
    }

    @Override
    public String toString() {
        return "UploadFileBean{errorcode=" + errorcode + ", errormsg=" + errormsg + ", url=" + (data == null ? null : data.url) + "}";
    }
}
