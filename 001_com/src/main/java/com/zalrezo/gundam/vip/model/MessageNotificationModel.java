/*
 * Loads pages of notices with an HTTP GET, ten per page. mJson parses the response into a
 * ResultForPageListWrapper of MessageNotificationInfo. It then parses each item's Content string
 * as JSON into a CheckContentInfo and attaches it to the item. The enriched wrapper is then what
 * the listener registered through ActivityHttpHelper receives. Like the comment model, it keeps no
 * paging state of its own.
 */
package com.zalrezo.gundam.vip.model;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageListWrapper;
import com.zalrezo.gundam.model.request.BaseUserForPageRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.bean.CheckContentInfo;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;
import com.zalrezo.gundam.vip.model.inf.IHtppModel;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.beltato.core.utils.jsons.JsonUtil;

/**
 * 消息盒子 - 通知提示
 */
public class MessageNotificationModel implements IHtppModel {
  private IAnalysisJson mJson = new IAnalysisJson() {

    @Override
    public Object getData(String json) {
      ResultForPageListWrapper<MessageNotificationInfo> info = (ResultForPageListWrapper<MessageNotificationInfo>) HttpUtil.dataSwitch(json,
          new TypeToken<ResultForPageListWrapper<MessageNotificationInfo>>() {
          });

      // Skips the per-item parsing if the wrapper, data or rdata is null; the result is returned
      // as it is.
      if (info != null && info.data != null && info.data.rdata != null) {
        for (MessageNotificationInfo item : info.data.rdata) {
          // Content itself carries a JSON document, and its parsed form is kept alongside the raw
          // string on the same item.
          CheckContentInfo checkContentInfo = JsonUtil.parsData(item.Content, CheckContentInfo.class);
          item.checkContentInfo = checkContentInfo;
        }
      }

      return info;
    }
  };
  private ActivityHttpHelper mActivityHttpHelper;

  @Override
  public PageInfo getPageInfo() {
    return null;
  }

  @Override
  public void setPageInfo(PageInfo info) {

  }

  @Override
  public void loadData(int page, IUIDataListener mListener) {

    try {
      // Created only on the first call, so the first listener passed stays bound for all later
      // requests.
      if (null == mActivityHttpHelper)
        mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
      BaseUserForPageRequestInfo info = new BaseUserForPageRequestInfo();
      info.setCurrentPage(page);
      // Fixed page size. A page number of 2 therefore asks for items 11 to 20.
      info.setPageSize(10);
      String url = "http://app.example/api/GetNoticeMsg?" + info.toPrames();
      mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
