/*
 * Fetches one page of the logged-in user's comment messages with an HTTP GET. The user id comes
 * from LoginManager and the page number from the caller. The response is parsed by mJson into a
 * ResultWrapper of MyMsgBoxResultInfo and handed to the listener through ActivityHttpHelper.
 * Paging is not tracked here: getPageInfo returns null and setPageInfo ignores its argument.
 */
package com.zalrezo.gundam.vip.model;

import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.MyMsgBoxResultInfo;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.MyMessageRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.model.inf.IHtppModel;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 消息盒子-评论提示
 */
public class MessageCommentModel implements IHtppModel {
	private IAnalysisJson mJson = new IAnalysisJson() {

		@Override
		public Object getData(String json) {
			return HttpUtil.dataSwitch(json,
					new TypeToken<ResultWrapper<MyMsgBoxResultInfo>>() {
					});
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
			// The helper is created on the first call and bound to that call's listener and
			// parser. Later calls reuse it, so a different listener passed afterwards is not used.
			if (null == mActivityHttpHelper)
				mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
			MyMessageRequestInfo info = new MyMessageRequestInfo();
			info.setCurrentPage(page);
			info.setUserID(LoginManager.getInstance().getUid());
			try {
				String url = "http://app.example/api/GetMsgBoxV4?"
						+ info.toPrames();
				mActivityHttpHelper.sendGetRequest(this, url,
						MyValues.getInstance().TIME_OUT);
			} catch (Exception e) {
				// Failures while building or sending the request are only printed.
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
