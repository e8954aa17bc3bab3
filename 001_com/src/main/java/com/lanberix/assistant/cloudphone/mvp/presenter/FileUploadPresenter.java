package com.lanberix.assistant.cloudphone.mvp.presenter;

import com.drasalia.basecommonlib.http.BmCloudPhoneClient;
import com.drasalia.basecommonlib.http.apiservice.BmCloudPhoneService;
import com.lanberix.assistant.cloudphone.base.BamenPresenter;
import com.lanberix.assistant.cloudphone.mvp.contract.FileUploadContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 文件上传 presenter: OBS 凭证 and the upload log, through BmCloudPhoneService.
 */
public class FileUploadPresenter extends BamenPresenter<FileUploadContract.View> implements FileUploadContract.Presenter {

    private BmCloudPhoneService service() {
        return BmCloudPhoneClient.getInstance().getBmCloudPhoneService();
    }

    @Override
    public void getOssToken() {
        addDisposable(service().getObsParamsInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                }, throwable -> {
                    if (mView != null) {
                        mView.onError(throwable);
                    }
                }));
    }

    @Override
    public void complete(int type, String fileName, String filePath) {
        addDisposable(service().userFileLogUpload(type, fileName, 0, filePath == null ? "" : filePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> {
                    if (mView != null) {
                        mView.onError(throwable);
                    }
                }));
    }
}
