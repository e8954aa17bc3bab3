package com.lanberix.assistant.cloudphone.mvp.contract;

import com.drasalia.basecommonlib.bean.cloudphone.MessagePageInfo;
import com.lanberix.assistant.cloudphone.base.BamenView;

/**
 * 消息中心契约
 */
public interface MessageCenterContract {
    interface View extends BamenView {
        /** type: 1 我的消息, 2 系统消息; null data when the request failed */
        void getMessageList(int type, MessagePageInfo data);
    }

    interface Presenter {
        void getMessageList(int pageNum, int type);

        /** uniqueId 0 = 全部已读 of that type */
        void readMessage(int type, long uniqueId);
    }
}
