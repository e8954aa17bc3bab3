/*
 * Lets the user pick one device from the login result's device list and sends a request to kick
 * that device out. The outcome goes to LoginManager as success, failure or time-out. A click flag
 * blocks repeated submissions until the listener answers.
 */
package com.zalrezo.gundam.fengwoscript.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.zalrezo.gundam.vip.model.OutUserModel;
import com.zalrezo.gundam.vip.view.inf.IOutUserView;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 踢出用户的Presenter
 * 
 * 
 */
public class OutUserPresenter {
	/**
	 * View
	 */
	private IOutUserView mView;
	/**
	 * Model
	 */
	private OutUserModel mModel;

	private LoginResultV1Info mInfos;

	public int mSelectIndex;

	public OutUserPresenter(IOutUserView view) {
		mView = view;
		mModel = new OutUserModel();
	}

	public void initData(LoginResultV1Info info) {
		mInfos = info;
		// If the info or its device list is null, the exception is only printed, and mInfos still
		// keeps the value passed in.
		try {
			mView.setView(mInfos.DeviceList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 是否是在点击
	 */
	private boolean isClick;

	/**
	 * 提交
	 */
	public void subimt() {
		// While a request is pending, further taps only show a toast.
		if (isClick) {
			ToastUtil.showToast(BaseApplication.getInstance(),BaseApplication.getInstance().getString(R.string.click_too_more));
			return;
		}
		isClick = true;
		// mSelectIndex has to be a valid index into DeviceList; it starts at 0.
		LoginResultV1Info.DeviceListEntity info = mInfos.DeviceList.get(mSelectIndex);
		mModel.load(mInfos.AutoLoginToken, mInfos.UserId, info, mListener);
	}

	private IUIDataListener mListener = new IUIDataListener() {

		@Override
		public void uiDataSuccess(Object object) {
			try {
				ResultWrapper<LoginResultV1Info> wrapper = (ResultWrapper<LoginResultV1Info>) object;
				if (wrapper.getCode() != 1) {
					ToastUtil.showToast(BaseApplication.getInstance(), wrapper.getMsg());
					LoginManager.getInstance().loginFail();
					return;
				}
				// The returned login data goes to loginSuccess with false as its second argument.
				LoginManager.getInstance().loginSuccess(wrapper.getData(), false);
			} catch (Exception e) {
				LoginManager.getInstance().loginFail();
			} finally {
				// Cleared in finally so that success, rejection and exception all allow a new
				// submit; the error callback clears it on its own.
				isClick = false;
			}
		}

		@Override
		public void uiDataError(VolleyError error) {
			error.printStackTrace();
			LoginManager.getInstance().loginTimeOut();
			isClick = false;
		}
	};

	public void setSelectIndex(int mSelectIndex) {
		this.mSelectIndex = mSelectIndex;
	}

	public boolean isClick() {
		return isClick;
	}
}
