/** Stand-in for the cloud-device (DDY) SDK: the user's cloud storage (OBS), asked of the backend stand-in. */
package com.zalrezo.ddysdk.ddyobs;

import com.zalrezo.ddysdk.DdyStubServer;

public class UploadHelper {
    private static final UploadHelper INSTANCE = new UploadHelper();

    public static UploadHelper getInstance() {
        return INSTANCE;
    }

    /** The user's uploaded files, as JSON {"items":[{"fileName":..,"fileSize":..},..]}. */
    public void requestFileList(String ucid, IResultCall call) {
        DdyStubServer.post("/ddy/obs/file-list", DdyStubServer.params("ucid", ucid), (data, error) -> {
            if (call == null) {
                return;
            }
            if (error == null) {
                call.onSuccess(data == null ? "{}" : data.toString());
            } else {
                call.onFail(-1, error);
            }
        });
    }
}
