/*
 * Chains two server calls to bind a phone. submit checks the phone and code locally and sends the
 * bind request; only when that returns code 1 does it ask ReceiveCardModel for a card, and that
 * card's success builds a ReceiveCardSuccessView posted through EventBus. submitMsg requests a
 * verification code and, on success, runs a 30-second countdown through a Handler that reposts
 * itself every second. Loading indicators are shown when a request is sent and hidden on the
 * listener outcomes. The view's context is taken by casting it, so the view must also be an
 * Android View.
 */
package com.zalrezo.gundam.fengwoscript.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.fengwoscript.bean.respone.CardApplyResultInfo;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.fengwoscript.model.BindPhoneModel;
import com.zalrezo.gundam.fengwoscript.model.ReceiveCardModel;
import com.zalrezo.gundam.fengwoscript.model.inf.IBindPhoneModel;
import com.zalrezo.gundam.fengwoscript.model.inf.IReceiveCardModel;
import com.zalrezo.gundam.fengwoscript.ui.ReceiveCardSuccessView;
import com.zalrezo.gundam.fengwoscript.ui.inf.IBindPhoneView;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.util.RegexUtil;
import com.zalrezo.util.StringUtil;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

public class BindPhonePresenter {
    private IBindPhoneView mView;
    private IBindPhoneModel mModel;
    private IReceiveCardModel mReceiverCardModel;
    /**
     * Second step of submit: on success the card's expiry date goes into the success view, and the
     * finally block hides the loading that submit showed, whatever the outcome.
     */
    private IUIDataListener mReceiverCardListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper<CardApplyResultInfo> wrapper = (ResultWrapper<CardApplyResultInfo>) object;
                if (wrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                    return;
                }
                // Casts the view interface to View to reach a context; a view object that is not a
                // View ends up in the catch.
                Context context = ((View) mView).getContext();
                ReceiveCardSuccessView view = new ReceiveCardSuccessView(context, wrapper.getData().XSTYK_ExpireDate);
                EventBus.getDefault().post(new Event.ScriptFuncCallBack(2, view));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mView.hideLoading();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.hideLoading();
        }
    };

    public BindPhonePresenter(IBindPhoneView view) {
        mView = view;
        mModel = new BindPhoneModel();
        mReceiverCardModel = new ReceiveCardModel();
    }

    /**
     * 发送请求
     *
     * @param phone
     * @param msg
     */
    public void submit(String phone, String msg) {
        //首选判断 手机号是否为空
        if (!isPhone(phone)) return;
        //判断验证码
        if (StringUtil.isEmpty(msg) || msg.length() < 4) {
            // An empty code or one shorter than four characters is rejected before any request, so
            // "123" fails and "1234" passes.
            ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.phone_msg_error));
            return;
        }
        // The request is sent before loading is shown, and the listeners hide it later.
        mModel.loadData(phone, msg, mListener);
        mView.showLoading();
    }

    /**
     * 验证手机的正确性
     */
    private boolean isPhone(String phone) {
        // Accepts three forms. The first is an area code starting with 0 (three or four characters
        // followed by a dash or space, or 0 plus 2–4 digits in parentheses) followed by 6–8
        // digits. The second is 6–8 digits not starting with 0. The third is 11 digits not
        // starting with 0; for example, 13812345678 matches that last form.
        if (StringUtil.isEmpty(phone) || !RegexUtil.match("^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$", phone)) {
            ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.phone_error));
            return false;
        } else {
            return true;
        }
    }

    /**
     * First step of submit: a bind result with code 1 hands over to the card request and leaves
     * loading visible for the card listener to hide; a rejection, an exception or a network error
     * hides it here.
     */
    private IUIDataListener mListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper wrapper = (ResultWrapper) object;
                if (wrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                    mView.hideLoading();
                    return;
                }
                mReceiverCardModel.loadData(mReceiverCardListener);
            } catch (Exception e) {
                e.printStackTrace();
                mView.hideLoading();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.hideLoading();
        }
    };

    /**
     * 发送获取验证码的请求
     *
     * @param phone
     */
    public void submitMsg(String phone) {
        //首选判断 手机号是否为空
        if (!isPhone(phone)) return;
        mModel.loadDataForMsg(phone, mMsgListener);
        mView.showMsgLoading();
    }

    private IUIDataListener mMsgListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper wrapper = (ResultWrapper) object;
                if (wrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                    return;
                }
                // Resets the count to 30 and starts the tick loop with an immediate message.
                mTime = 30;
                mTimeHandler.sendEmptyMessage(1);
                mView.showSubmitTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mView.hideMsgLoading();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.hideMsgLoading();
        }
    };
    /**
     * 倒计时的时间
     */
    private int mTime = 30;
    /**
     * 倒计时
     */
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick shows the current value, decrements it and schedules the next tick one
            // second later; at 0 it shows the submit state and stops rescheduling. Starting from
            // 30, the view shows 30 down to 1 and then the submit state on the 31st tick, about 30
            // seconds after the first.
            if (mTime == 0) {
                mView.showSubmit();
            } else {
                mView.showTime(mTime);
                mTime--;
                mTimeHandler.sendEmptyMessageDelayed(1, 1000);
                super.handleMessage(msg);
            }
        }
    };
}
