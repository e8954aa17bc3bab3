/*
 * Drives the phone-binding screen: it sends the bind request and the verification-code request
 * through BindPhoneModel and turns the server's answers into toasts, view calls and an EventBus
 * event. A response counts as success only when its code is 1. The phone number is saved to
 * preferences before the bind request goes out and is cleared again on a rejection or network
 * error. A separate password reset path builds a GET request from phone, password and code. On
 * success it registers the returned login data and marks the account as temporary.
 */
package com.zalrezo.gundam.fengwoscript.presenter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.ui.inf.IAdvanceBindPhoneView;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.fengwoscript.model.BindPhoneModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.LoginRegisterRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/**
 * 绑定手机的逻辑层
 * 
 * 
 */
public class AdvanceBindPhonePresenter {
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * View
	 */
	private IAdvanceBindPhoneView iView;
	/**
	 * Model
	 */
	private BindPhoneModel mModel;

	public AdvanceBindPhonePresenter(Context context, IAdvanceBindPhoneView iView) {
		this.mContext = context;
		this.iView = iView;
		mModel = new BindPhoneModel();
	}

	/**
	 * 发送绑定手机的请求
	 * @param phone
	 * @param pwd
	 * @param code
	 * @param isLogOut
	 * @param changePsw
	 */
	public void bindPhoneRequest(String phone, String pwd, String code, boolean isLogOut, boolean changePsw) {
		// Saved before the result is known; the rejection branch and the network error branch
		// below both reset it to an empty string.
		SharepreferenceUtils.setSharedPreferencesToString("gjb_phone", phone);
		mModel.loadData(phone, pwd, code, new IUIDataListener() {

			@Override
			public void uiDataSuccess(Object object) {
				try {
					ResultWrapper<LoginResultV1Info> wrapper = (ResultWrapper<LoginResultV1Info>) object;
					// Any code other than 1 is a rejection, and the server's message is shown as
					// is.
					if (wrapper.getCode() != 1) {
						SharepreferenceUtils.setSharedPreferencesToString("gjb_phone", "");
						// 显示与后台说明的名称
						MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
						return;
					}
                    //不是临时账号的反馈
                    SharepreferenceUtils.setSharePreferencesToBoolean("IsTmpAccount",false);
					// Posts ScriptFuncCallBack with 1, the same event the password reset path
					// posts on success.
					EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
				} catch (Exception e) {
					// A failed cast or a missing field is only printed, and the stored phone stays
					// set.
					e.printStackTrace();
				}
			}

			@Override
			public void uiDataError(VolleyError error) {
				SharepreferenceUtils.setSharedPreferencesToString("gjb_phone", "");
				error.printStackTrace();
				MyToast.showToast(BaseApplication.getInstance(), "网络异常");
			}
		});
	}
	/**
	 * 修改密码
	 * @param phone
	 * @param pwd
	 * @param code
	 */
	private void changePsw(String phone,String pwd,String code){
		// The helper and its listener are built on the first call and reused for every later reset
		// request.
		if (mActivityHttpHelper == null) {
			mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
				@Override
				public void uiDataSuccess(Object object) {
					try {
						ResultWrapper<LoginResultV1Info> wrapper = (ResultWrapper<LoginResultV1Info>) object;
						if (wrapper.getCode() != 1) {
							// 显示与后台说明的名称
							MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
							return;
						}
						// The returned login data goes to LoginManager before the event is posted.
						LoginManager.getInstance().registerSuccess(BaseApplication.getInstance(), wrapper.getData());
                        // A successful reset sets IsTmpAccount to true, while a successful bind
                        // sets it to false.
                        SharepreferenceUtils.setSharePreferencesToBoolean("IsTmpAccount",true);
						EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void uiDataError(VolleyError arg0) {
					arg0.printStackTrace();
				}
			}, new IAnalysisJson() {
				@Override
				public Object getData(String result) {
					// Parses the raw response into ResultWrapper<LoginResultV1Info>; the anonymous
					// TypeToken subclass keeps the generic type for Gson.
					return HttpUtil.dataSwitch(result, new TypeToken<ResultWrapper<LoginResultV1Info>>() {
					});
				}
			});
		}

		try {
			LoginRegisterRequestInfo mInfo = new LoginRegisterRequestInfo();
			mInfo.setTel(phone);
			mInfo.setPassWord(pwd);
			mInfo.setCheckCode(code);
			// The query string comes from toPrames on a request object filled with tel, password
			// and check code.
			String url = "http://app.service.example/api/ResetPassWordV8?" + mInfo.toPrames();
			mActivityHttpHelper.sendGetRequest(BaseApplication.getInstance(), url, MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			// Errors while building or sending the request are only printed, and no toast is
			// shown.
			e.printStackTrace();
		}
	}
	/**
	 * ActivityHttpHelper
	 */
	private ActivityHttpHelper mActivityHttpHelper;

	/**
	 * 发送获取验证码的请求
	 * 
	 * @param phone
	 */
	public void sendVerifyingCodeRequest(String phone) {
		mModel.loadDataForMsg(phone, new IUIDataListener() {

			@Override
			public void uiDataSuccess(Object object) {
				try {
					ResultWrapper wrapper = (ResultWrapper) object;
					if (wrapper.getCode() != 1) {
						MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
						return;
					}
					// The countdown starts only on code 1, so a rejected or failed request never
					// starts it.
					iView.startCoundDown();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void uiDataError(VolleyError error) {
				error.printStackTrace();
				MyToast.showToast(BaseApplication.getInstance(), "网络异常");
			}
		});
	}
}
