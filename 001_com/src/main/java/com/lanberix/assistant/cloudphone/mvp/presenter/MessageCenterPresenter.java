package com.lanberix.assistant.cloudphone.mvp.presenter;

import com.drasalia.basecommonlib.http.BmCloudPhoneClient;
import com.drasalia.basecommonlib.http.apiservice.BmCloudPhoneService;
import com.lanberix.assistant.cloudphone.base.BamenPresenter;
import com.lanberix.assistant.cloudphone.mvp.contract.MessageCenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心 presenter: 消息列表 and 已读, through BmCloudPhoneService.
 */
public class MessageCenterPresenter extends BamenPresenter<MessageCenterContract.View> implements MessageCenterContract.Presenter {
    private static final int PAGE_SIZE = 20;

    private BmCloudPhoneService service() {
        return BmCloudPhoneClient.getInstance().getBmCloudPhoneService();
    }

    @Override
    public void getMessageList(int pageNum, int type) {
        addDisposable(service().getMessage(pageNum, PAGE_SIZE, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (mView != null) {
                        mView.getMessageList(type, info);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.getMessageList(type, null);
                    }
                }));
    }

    @Override
    public void readMessage(int type, long uniqueId) {
        // the read map is sent as form fields: no null values
        Map<String, String> param = new HashMap<>();
        param.put("type", String.valueOf(type));
        param.put("uniqueId", String.valueOf(uniqueId));
        param.put("readAll", uniqueId == 0 ? "1" : "0");
        addDisposable(service().readMessage(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> {
                    if (mView != null) {
                        mView.onError(throwable);
                    }
                }));
    }
}
