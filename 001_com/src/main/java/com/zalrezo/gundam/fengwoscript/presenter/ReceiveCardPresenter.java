/*
 * Requests a card from ReceiveCardModel. When the server answers with code 1, it builds a
 * ReceiveCardSuccessView from the card's expiry date and posts it through EventBus. The loading
 * indicator shown by submit is hidden in every success-callback outcome and on a network error.
 */
package com.zalrezo.gundam.fengwoscript.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.fengwoscript.bean.respone.CardApplyResultInfo;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.fengwoscript.model.ReceiveCardModel;
import com.zalrezo.gundam.fengwoscript.model.inf.IReceiveCardModel;
import com.zalrezo.gundam.fengwoscript.ui.ReceiveCardSuccessView;
import com.zalrezo.gundam.fengwoscript.ui.inf.IReceiveCardView;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/**
 * ReceiveCardActivity的逻辑层
 * 
 * 
 */
public class ReceiveCardPresenter {
	/**
	 * View
	 */
	private IReceiveCardView mView;
	/**
	 * Model
	 */
	private IReceiveCardModel model;

	public ReceiveCardPresenter(IReceiveCardView view) {
		mView = view;
		model = new ReceiveCardModel();
	}


	/**
	 * 发送领取游客的请求
	 */
	public void submit() {
		model.loadData(mListener);
		mView.showLoading();
	}

	private IUIDataListener mListener = new IUIDataListener() {
		@Override
		public void uiDataSuccess(Object object) {
			try {
				ResultWrapper<CardApplyResultInfo> wrapper = (ResultWrapper<CardApplyResultInfo>) object;
				if (wrapper.getCode() != 1) {
					// 显示与后台说明的名称
					MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
					return;
				}
				// The view interface must also be an Android View; if it is not, the cast fails
				// and the user sees the 领取失败 toast.
				Context context = ((View) mView).getContext();
				ReceiveCardSuccessView view = new ReceiveCardSuccessView(context, wrapper.getData().XSTYK_ExpireDate);
				EventBus.getDefault().post(new Event.ScriptFuncCallBack(2, view));
			} catch (Exception e) {
				Log.e("ReceiveCardPresenter", "uiDataSuccess", e);
				MyToast.showToast(BaseApplication.getInstance(), "领取失败");
			} finally {
				// Runs after the early return for a rejection and after an exception as well.
				mView.hideLoading();
			}
		}

		@Override
		public void uiDataError(VolleyError error) {
			mView.hideLoading();
		}

	};

}
