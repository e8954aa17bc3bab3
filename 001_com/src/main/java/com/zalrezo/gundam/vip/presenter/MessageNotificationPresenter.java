/*
 * Connects the notification view to the notification model with the same paging flow as the
 * comment presenter: page 1 replaces the list, later pages are appended, and mInfo records the
 * last page. Unlike that presenter, it checks no result code and reads the data fields directly.
 */
package com.zalrezo.gundam.vip.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageListWrapper;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;
import com.zalrezo.gundam.vip.model.MessageNotificationModel;
import com.zalrezo.gundam.vip.view.inf.IHttpView;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 消息盒子通知提示
 */
public class MessageNotificationPresenter {
  private PageInfo mInfo;
  private MessageNotificationModel myMessageModel;
  private IHttpView myMessageUIInf;

  public MessageNotificationPresenter(IHttpView uInf) {
    this.myMessageUIInf = uInf;
    myMessageModel = new MessageNotificationModel();
  }

  public void repeatLoadData() {
    myMessageModel.loadData(1, iuiDataListener);
  }

  public void moreLoadData() {
    // Precondition: mInfo must already be set by a successful page, or this throws.
    myMessageModel.loadData(mInfo.getCurrentPage() + 1, iuiDataListener);
  }

  private IUIDataListener iuiDataListener = new IUIDataListener() {

    @Override
    public void uiDataSuccess(Object object) {
      System.out.println("reply: " + object.toString());
      try {
        @SuppressWarnings("unchecked")
        ResultForPageListWrapper<MessageNotificationInfo> pInfo =
            (ResultForPageListWrapper<MessageNotificationInfo>) object;
        // If data or Pages is null, this throws and the view is told the load is empty.
        if (pInfo.data.Pages.getCurrentPage() == 1) {
          myMessageUIInf.createAdapter(pInfo.data.rdata);
        } else {
          myMessageUIInf.addNotifyDataSetChanged(pInfo.data.rdata);
        }
        // Saved so a following moreLoadData requests the next page, for example 1 then 2.
        mInfo = pInfo.data.Pages;
        myMessageUIInf.loadDataSuccess(mInfo);

      } catch (Exception e) {
        myMessageUIInf.loadDataEmpty(mInfo);
      }

    }

    @Override
    public void uiDataError(VolleyError error) {
      myMessageUIInf.loadDataFaild(mInfo);
    }
  };

}
