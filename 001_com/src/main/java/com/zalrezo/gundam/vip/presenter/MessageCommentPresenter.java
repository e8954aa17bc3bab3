/*
 * Drives the comment view from the comment model. repeatLoadData requests page 1, and moreLoadData
 * requests the page after the one recorded in mInfo. The listener routes each result: page 1
 * replaces the view's list and later pages are appended. mInfo is then updated and the view is
 * told the load succeeded. A result code other than 1 shows the server message as a toast. An
 * exception while handling the result reports an empty load, and a network error reports a failed
 * load.
 */
package com.zalrezo.gundam.vip.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.MyMsgBoxResultInfo;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.vip.model.MessageCommentModel;
import com.zalrezo.gundam.vip.view.inf.IHttpView;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 消息盒子评论提示
 */
public class MessageCommentPresenter {
    /**
     * The paging info from the last successful response; it stays null until one arrives.
     */
    private PageInfo mInfo;
    private MessageCommentModel myMessageModel;
    private IHttpView myMessageUIInf;

    public MessageCommentPresenter(IHttpView uInf) {
        this.myMessageUIInf = uInf;
        myMessageModel = new MessageCommentModel();
    }

    public void repeatLoadData() {
        myMessageModel.loadData(1, iuiDataListener);
    }

    /**
     * Call only after a successful load, since mInfo is null before that. If the last page was 2,
     * this requests page 3.
     */
    public void moreLoadData() {
        myMessageModel.loadData(mInfo.getCurrentPage() + 1, iuiDataListener);

    }

    private IUIDataListener iuiDataListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {
            System.out.println("reply: " + object.toString());
            try {
                @SuppressWarnings("unchecked")
                ResultWrapper<MyMsgBoxResultInfo> pInfo = (ResultWrapper<MyMsgBoxResultInfo>) object;
                // A code of 1 means success. Any other code leaves the list and mInfo unchanged
                // and only shows the message.
                if (pInfo.getCode() == 1) {
                    // Page 1 means a fresh load, so the adapter is created or its data replaced.
                    // Page 3, for example, is appended instead.
                    if (pInfo.getData().getPages().getCurrentPage() == 1) {
                        myMessageUIInf.createAdapter(pInfo.getData().getRdata());
                    } else {
                        myMessageUIInf.addNotifyDataSetChanged(pInfo.getData()
                                .getRdata());
                    }
                    // Stored after the list update, so the next moreLoadData asks for currentPage
                    // plus one.
                    mInfo = pInfo.getData().getPages();
                    myMessageUIInf.loadDataSuccess(mInfo);
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(),
                            pInfo.getMsg());
                }
            } catch (Exception e) {
                // A failed cast, a null data or pages field, or an exception thrown by a view
                // callback all end here. The view then gets the last known mInfo, which may be
                // null.
                myMessageUIInf.loadDataEmpty(mInfo);
            }

        }

        @Override
        public void uiDataError(VolleyError error) {
            myMessageUIInf.loadDataFaild(mInfo);
        }
    };

}
