package com.lanberix.assistant.cloudphone.mvp.presenter;

import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmCloudPhoneClient;
import com.drasalia.basecommonlib.http.apiservice.BmCloudPhoneService;
import com.lanberix.assistant.cloudphone.base.BamenPresenter;
import com.lanberix.assistant.cloudphone.mvp.contract.PurchaseCloudPhoneContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买/续费云手机 presenter
 */
public class PurchaseCloudPhonePresenter extends BamenPresenter<PurchaseCloudPhoneContract.View> implements PurchaseCloudPhoneContract.Presenter {

    private BmCloudPhoneService service() {
        return BmCloudPhoneClient.getInstance().getBmCloudPhoneService();
    }

    @Override
    public void rechargeCloudPhone(int phoneId) {
        Map<String, Object> param = new HashMap<>();
        if (phoneId > 0) {
            param.put("cloudPhoneId", phoneId);
        }
        addDisposable(service().rechargeCloudPhone(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (mView != null) {
                        mView.rechargeCloudResponse(info);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.rechargeCloudResponse(null);
                    }
                }));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getPayChannelList(Map<String, Object> param) {
        // The cloud-phone channel bean is the app's pay channel bean, so the list is one of those.
        addDisposable(service().getPayChannelList(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (mView != null) {
                        mView.setPayChannelList((DataObject<List<PayChannelBean>>) (DataObject) list);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setPayChannelList(null);
                    }
                }));
    }

    @Override
    public void createCloudPhoneOrder(String payType, long billingCycleId, int number, String cloudPhoneIds) {
        Map<String, Object> param = new HashMap<>();
        param.put("payType", payType);
        param.put("billingCycleId", billingCycleId);
        param.put("num", number);
        param.put("cloudPhoneIds", cloudPhoneIds == null ? "" : cloudPhoneIds);
        addDisposable(service().createRechargeOrder(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.showCreateOrderResult(order);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.showCreateOrderResult(null);
                    }
                }));
    }

    @Override
    public void queryOrder(String orderNo, boolean isQuery) {
        addDisposable(service().checkOrderStatus(orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mView != null) {
                        mView.showPayResult(result, isQuery);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.showPayResult(null, isQuery);
                    }
                }));
    }
}
