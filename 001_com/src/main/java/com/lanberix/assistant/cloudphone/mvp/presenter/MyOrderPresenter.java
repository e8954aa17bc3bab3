package com.lanberix.assistant.cloudphone.mvp.presenter;

import com.drasalia.basecommonlib.http.BmCloudPhoneClient;
import com.lanberix.assistant.cloudphone.base.BamenPresenter;
import com.lanberix.assistant.cloudphone.mvp.contract.MyOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 我的订单 presenter: the user's cloud-phone orders, through BmCloudPhoneService.
 */
public class MyOrderPresenter extends BamenPresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    @Override
    public void getMyOrderList(int pageNum, int pageSize) {
        addDisposable(BmCloudPhoneClient.getInstance().getBmCloudPhoneService().getMyOrderList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (mView != null) {
                        mView.setOrderList(info);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.onError(throwable);
                    }
                }));
    }
}
