package com.lanberix.assistant.cloudphone.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.AppUtils;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.constant.BmConstant;
import com.drasalia.basecommonlib.http.BmCloudPhoneClient;
import com.drasalia.basecommonlib.http.apiservice.BmCloudPhoneService;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.base.BamenPresenter;
import com.lanberix.assistant.cloudphone.mvp.contract.MainHomeContract;
import com.lanberix.assistant.cloudphone.ui.activity.filemanager.MyFileManagerActivity;
import com.lanberix.assistant.cloudphone.ui.dialog.BMDialogUtils;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 云手机首页 presenter: the phone list, running states, renaming and the device operations of the
 * "more" menu, all through BmCloudPhoneService.
 */
public class MainHomePresenter extends BamenPresenter<MainHomeContract.View> implements MainHomeContract.Presenter {
    private static final int PAGE_SIZE = 100;
    /** cloudPhoneIds 按设备 id 传 */
    private static final int TYPE_PHONE_ID = 2;
    public static final int EVENT_REBOOT = 2;
    public static final int EVENT_RESET = 3;

    private BmCloudPhoneService service() {
        return BmCloudPhoneClient.getInstance().getBmCloudPhoneService();
    }

    @Override
    public void getCloudPhoneInfo(int page) {
        // Phones belong to an account: without a login there is no list to ask for.
        if (!BmConstant.isLogin()) {
            addDisposable(AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (mView != null) {
                    mView.getCloudPhoneListInfo(page, null);
                }
            }));
            return;
        }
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
        // The unread count doubles as the login check: status 40100 means the login expired.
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
    public void getCloudPhoneStatusInfo(CloudPhoneInfo.ContentBean contentBean) {
        addDisposable(service().getCloudPhoneStatusInfo(TYPE_PHONE_ID, "" + contentBean.getCloudPhoneId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // The device SDK addresses a phone by its instance id, which is its order id there.
                    if (contentBean.getDdyOrderInfo() == null && !TextUtils.isEmpty(contentBean.getInstanceId())) {
                        try {
                            DdyOrderInfo orderInfo = new DdyOrderInfo();
                            orderInfo.OrderId = Long.parseLong(contentBean.getInstanceId());
                            contentBean.setDdyOrderInfo(orderInfo);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    if (mView != null) {
                        mView.getCloudPhoneStatusInfo(contentBean, info);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.getCloudPhoneStatusInfo(contentBean, null);
                    }
                }));
    }

    @Override
    public void modifyPhoneName(int position, String name, long id) {
        addDisposable(service().modifyPhoneName(name, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObject -> {
                    if (mView != null) {
                        mView.modifyPhoneName(position, name, dataObject);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.modifyPhoneName(position, name, null);
                    }
                }));
    }

    @Override
    public void toOperaCloudPhone(Context context, int operaId, CloudPhoneInfo.ContentBean contentBean, int position) {
        if (operaId == R.string.menu_file_manager) {
            Intent intent = new Intent(context, MyFileManagerActivity.class);
            intent.putExtra("contentBean", contentBean);
            context.startActivity(intent);
        } else if (operaId == R.string.menu_device_reboot) {
            BMDialogUtils.getDialogTwoBtn(context, "重启设备", "确定需要重启吗？", (dialog, which) -> {
                if (which == 3) {
                    operate(EVENT_REBOOT, position, contentBean);
                }
            }).show();
        } else if (operaId == R.string.menu_device_reset) {
            BMDialogUtils.getDialogTwoBtn(context, "恢复出厂", "确定需要恢复出厂吗？", (dialog, which) -> {
                if (which == 3) {
                    operate(EVENT_RESET, position, contentBean);
                }
            }).show();
        }
    }

    private void operate(int event, int position, CloudPhoneInfo.ContentBean contentBean) {
        String ids = "" + contentBean.getCloudPhoneId();
        addDisposable((event == EVENT_REBOOT ? service().reBootPhone(TYPE_PHONE_ID, ids) : service().reSetPhone(TYPE_PHONE_ID, ids))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObject -> {
                    if (mView != null) {
                        mView.registerCallback(position, contentBean, event, dataObject);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.registerCallback(position, contentBean, event, null);
                    }
                }));
    }

    @Override
    public void uploadGeTuiClientId(String clientId) {
        addDisposable(service().uploadClientId(clientId, AppUtils.getAppPackageName(), "", AppUtils.getAppVersionName())
                .subscribe(dataObject -> {
                }, throwable -> {
                }));
    }

    @Override
    public void checkNotificationPermission(Context context) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        BMDialogUtils.getDialogTwoBtn(context, "开启通知", "开启通知后可及时收到云手机到期、授权等消息", "取消", "去开启", (dialog, which) -> {
            if (which == 3) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }).show();
    }
}
