package com.lanberix.assistant.cloudphone.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneStatusInfo;
import com.drasalia.basecommonlib.bean.cloudphone.MessageUnreadInfo;
import com.drasalia.basecommonlib.entity.DataObject;
import com.lanberix.assistant.cloudphone.base.BamenView;

/**
 * 云手机首页 (设备列表) 契约
 */
public interface MainHomeContract {
    interface View extends BamenView {
        /** cloudPhoneInfo is null when the request failed or nobody is logged in. */
        void getCloudPhoneListInfo(int loadDataType, CloudPhoneInfo cloudPhoneInfo);

        /** cloudPhoneInfo is null when the request failed. */
        void getCloudPhoneStatusInfo(CloudPhoneInfo.ContentBean contentBean, CloudPhoneStatusInfo cloudPhoneInfo);

        void requestScreenCap(CloudPhoneInfo.ContentBean contentBean);

        void screenCaptureFailed(CloudPhoneInfo.ContentBean contentBean);

        void getScreenCapture(CloudPhoneInfo.ContentBean contentBean, Bitmap bitmap);

        /** Result of a reboot (currentEvent 2) or factory reset (3); dataObject is null on a network error. */
        void registerCallback(int position, CloudPhoneInfo.ContentBean contentBean, int currentEvent, DataObject dataObject);

        void modifyPhoneName(int position, String name, DataObject baseResponse);

        void getMessageUnreadInfo(MessageUnreadInfo messageUnreadInfo);
    }

    interface Presenter {
        void getCloudPhoneInfo(int page);

        void getCloudPhoneStatusInfo(CloudPhoneInfo.ContentBean contentBean);

        void modifyPhoneName(int position, String name, long id);

        void toOperaCloudPhone(Context context, int operaId, CloudPhoneInfo.ContentBean contentBean, int position);

        void uploadGeTuiClientId(String clientId);

        void checkNotificationPermission(Context context);
    }
}
