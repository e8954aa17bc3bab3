/** Stand-in for the cloud-device (DDY) SDK: upload progress, bytes sent (l1) of the file's size (l2). */
package com.zalrezo.ddysdk.ddyobs;

public interface OnUploadListener {
    void onUpload(String s, long l1, long l2, long l3);
}
