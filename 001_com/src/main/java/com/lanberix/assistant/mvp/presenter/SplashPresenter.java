package com.lanberix.assistant.mvp.presenter;

import com.example.arouter.log.ALog;
import com.lanberix.assistant.mvp.contract.SplashContract;
import com.lanberix.assistant.mvp.model.SplashModel;
import com.drasalia.basecommonlib.base.BamenPresenter;
import com.drasalia.basecommonlib.bean.SingleKeyBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.utils.SPUtils;

/**
 * 启动页 Presenter：每个请求都发往传入的接口地址；启动配置取到后，该地址保存为之后所有接口的地址。
 */
public class SplashPresenter extends BamenPresenter<SplashContract.View> implements SplashContract.Presenter {

    /** 配置项名：启动配置、新设备说明、客服 QQ、审核配置 */
    public static final String KEY_CONFIG = "app_config";
    public static final String KEY_ADD_DEVICE = "add_device_content";
    public static final String KEY_QQ = "qq_service";
    public static final String KEY_REVIEW = "review_config";

    private final SplashContract.Model model = new SplashModel();

    @Override
    public void getConfigData(String url) {
        execution(model.getKeyConfig(url, KEY_CONFIG), data -> {
            if (!isViewAttach()) {
                return;
            }
            if (isValid(data)) {
                SPUtils.setApiUrl(url);
                mView.setConfigData(data);
            } else {
                mView.requestConfigError(new IllegalStateException("配置获取失败：" + data.getMsg()));
            }
        }, throwable -> {
            if (isViewAttach()) {
                mView.requestConfigError(throwable);
            }
        });
    }

    @Override
    public void getAddDeviceContent(String url) {
        execution(model.getKeyConfig(url, KEY_ADD_DEVICE), data -> {
            if (isViewAttach() && isValid(data)) {
                mView.getAddDeviceContent(data.getContent());
            }
        }, throwable -> ALog.e("新设备说明获取失败：" + throwable.getMessage()));
    }

    @Override
    public void getQqData(String url) {
        execution(model.getKeyConfig(url, KEY_QQ), data -> {
            if (isViewAttach() && isValid(data)) {
                mView.setQqData(data);
            }
        }, throwable -> ALog.e("客服QQ获取失败：" + throwable.getMessage()));
    }

    @Override
    public void getReviewData(String url) {
        execution(model.getKeyConfig(url, KEY_REVIEW), data -> {
            if (!isViewAttach()) {
                return;
            }
            if (data.getContent() != null && data.getContent().getValue() != null) {
                mView.setReviewData(data);
            } else {
                mView.requestReviewError(new IllegalStateException("审核配置获取失败：" + data.getMsg()));
            }
        }, throwable -> {
            if (isViewAttach()) {
                mView.requestReviewError(throwable);
            }
        });
    }

    private static boolean isValid(DataObject<SingleKeyBean> data) {
        return data.getStatus() == 1 && data.getContent() != null && data.getContent().getValue() != null;
    }
}
