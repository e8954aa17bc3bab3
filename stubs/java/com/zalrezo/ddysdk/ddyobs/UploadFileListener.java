/** Stand-in for the cloud-device (DDY) SDK: the end of one file upload to the user's cloud storage (OBS). */
package com.zalrezo.ddysdk.ddyobs;

import com.zalrezo.ddysdk.ddyobs.bean.UploadFileBean;

public interface UploadFileListener {
    /** bean.data is set on success; on failure bean.errorcode / bean.errormsg tell why. */
    void returnUpload(String s, boolean isSuccess, long l1, long l2, long l3, UploadFileBean bean);
}
