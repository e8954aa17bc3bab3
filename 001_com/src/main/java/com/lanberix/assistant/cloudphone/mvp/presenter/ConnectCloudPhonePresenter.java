package com.lanberix.assistant.cloudphone.mvp.presenter;

import android.text.TextUtils;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmCloudPhoneClient;
import com.drasalia.basecommonlib.http.apiservice.BmCloudPhoneService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanberix.assistant.cloudphone.base.BamenPresenter;
import com.lanberix.assistant.cloudphone.mvp.contract.ConnectCloudPhoneContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 云手机连接页 presenter
 */
public class ConnectCloudPhonePresenter extends BamenPresenter<ConnectCloudPhoneContract.View> implements ConnectCloudPhoneContract.Presenter {
    private static final int PAGE_SIZE = 100;
    /** 剪切板记录最多条数 */
    private static final int CLIP_MAX = 10;

    private BmCloudPhoneService service() {
        return BmCloudPhoneClient.getInstance().getBmCloudPhoneService();
    }

    @Override
    public void getCloudPhoneInfo(int page) {
        addDisposable(service().getCloudPhoneInfo(page, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (mView != null) {
                        mView.getCloudPhoneListInfo(page, info);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.getCloudPhoneListInfo(page, null);
                    }
                }));
        addDisposable(service().getMessageUnreadInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unread -> {
                    if (mView != null) {
                        mView.getMessageUnreadInfo(unread);
                    }
                }, throwable -> {
                }));
    }

    @Override
    public void getDdyConnectInfo(CloudPhoneInfo.ContentBean contentBean) {
        addDisposable(service().getDdyConnectInfo(contentBean.getCloudPhoneId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObject -> {
                    if (mView != null) {
                        mView.getDdyConnectInfo(contentBean, dataObject.getStatus() == 1 ? dataObject.getContent() : null);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.getDdyConnectInfo(contentBean, null);
                    }
                }));
    }

    @Override
    public void reSetPhone(int type, long cloudPhoneId) {
        operate(service().reSetPhone(type, "" + cloudPhoneId));
    }

    @Override
    public void reBootPhone(int type, long cloudPhoneId) {
        operate(service().reBootPhone(type, "" + cloudPhoneId));
    }

    private void operate(Flowable<DataObject> request) {
        addDisposable(request
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObject -> {
                    if (mView != null) {
                        mView.registerCallback(dataObject);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.registerCallback(null);
                    }
                }));
    }

    /**
     * result gets the phone's current clipboard text first, then the saved records (JSON list
     * spData) without repeats, at most 10.
     */
    @Override
    public void fillClipBoardData(String clipBoardData, String spData, List<String> result) {
        if (!TextUtils.isEmpty(clipBoardData)) {
            result.add(clipBoardData);
        }
        if (!TextUtils.isEmpty(spData)) {
            List<String> saved = null;
            try {
                saved = new Gson().fromJson(spData, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception ignored) {
            }
            if (saved != null) {
                for (String s : saved) {
                    if (result.size() >= CLIP_MAX) {
                        break;
                    }
                    if (!TextUtils.isEmpty(s) && !result.contains(s)) {
                        result.add(s);
                    }
                }
            }
        }
    }
}
