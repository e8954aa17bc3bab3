package com.lanberix.assistant.cloudphone.mvp.contract;

import android.graphics.Bitmap;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.bean.cloudphone.MessageUnreadInfo;
import com.drasalia.basecommonlib.bean.cloudphone.ddy.DdyConnectInfo;
import com.drasalia.basecommonlib.entity.DataObject;
import com.lanberix.assistant.cloudphone.base.BamenView;

import java.util.List;

/**
 * 云手机连接 (串流) 页契约
 */
public interface ConnectCloudPhoneContract {
    interface View extends BamenView {
        /** Ends the session and closes the screen. */
        void beforeFinish();

        /** connectInfo is null when the request failed. */
        void getDdyConnectInfo(CloudPhoneInfo.ContentBean contentBean, DdyConnectInfo connectInfo);

        /** Result of a reboot or factory reset; null on a network error. */
        void registerCallback(DataObject dataObject);

        void getScreenCapture(Bitmap bitmap);

        void getCloudPhoneListInfo(int loadDataType, CloudPhoneInfo cloudPhoneInfo);

        void getMessageUnreadInfo(MessageUnreadInfo unreadInfo);
    }

    interface Presenter {
        void getCloudPhoneInfo(int page);

        void getDdyConnectInfo(CloudPhoneInfo.ContentBean contentBean);

        void reSetPhone(int type, long cloudPhoneId);

        void reBootPhone(int type, long cloudPhoneId);

        void fillClipBoardData(String clipBoardData, String spData, List<String> result);
    }
}
