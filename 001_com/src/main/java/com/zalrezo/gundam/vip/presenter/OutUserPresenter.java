/*
 * Lets the user pick one entry from the device list that came with a login result, then submits
 * that choice to finish the login. initData must run before subimt, because subimt reads
 * DeviceList from the stored result at mSelectIndex. The isClick flag blocks a second submit until
 * the listener answers. A reply with code 1 hands the login data to LoginManager as a success; any
 * other code, or an exception, reports a failed login, and a network error reports a timeout.
 */
package com.zalrezo.gundam.vip.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.zalrezo.gundam.vip.model.OutUserModel;
import com.zalrezo.gundam.vip.view.inf.IOutUserView;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class OutUserPresenter {

    private IOutUserView mView;
    private OutUserModel mModel;

    private LoginResultV1Info mInfos;
    /**
     * Set by the view and used as an index into DeviceList; it must be a valid position there,
     * because get throws otherwise.
     */
    public int mSelectIndex;
    private boolean isClick;

    public OutUserPresenter(IOutUserView iOutUserView) {
        mView = iOutUserView;
        mModel = new OutUserModel();
    }

    public void initData(LoginResultV1Info info) {

        mInfos = info;
        try {
            // If info is null, this throws; the exception is only printed and the view is left
            // unset.
            mView.setView(mInfos.DeviceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void subimt() {

        // Guards against double submits: the flag is cleared only in the listener, so while a
        // request is pending each tap just shows a toast.
        if (isClick) {
            ToastUtil.showToast(BaseApplication.getInstance(), "点击频率过高");
            return;
        }
        isClick = true;
        LoginResultV1Info.DeviceListEntity info = mInfos.DeviceList.get(mSelectIndex);
        mModel.load(mInfos.UserId, info, mListener);
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                // The reply is expected to be a ResultWrapper; any other type throws
                // ClassCastException, which is handled below as a failed login.
                ResultWrapper<LoginResultV1Info> info = (ResultWrapper<LoginResultV1Info>) object;
                if (info.getCode() != 1) {
                    ToastUtil.showToast(BaseApplication.getInstance(), info.getMsg());
                    LoginManager.getInstance().loginFail();
                    return;
                }
                LoginManager.getInstance().loginSuccess(info.getData(), false);
            } catch (Exception e) {
                LoginManager.getInstance().loginFail();
            }finally {
                // Cleared in finally so that the next submit is allowed whatever the result was.
                isClick = false;
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            LoginManager.getInstance().loginTimeOut();
            // Also re-enables submit after a network error, so the user can retry.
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
