package com.zalrezo.gundam.vip.model;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发表回复
 */
public class SendCommentModel extends BaseModel {

    public void send(long twitterId, long replyId, long replyUid, String content) {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object object) {
                    ResultWrapper<Object> wrapper = (ResultWrapper<Object>) object;
                    if (wrapper != null && wrapper.getMsg() != null) {
                        ToastUtil.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                    }
                }

                @Override
                public void uiDataError(VolleyError error) {
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
                    });
                }
            });
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
        params.put("TwitterID", String.valueOf(twitterId));
        params.put("ReplyID", String.valueOf(replyId));
        params.put("ReplyUserID", String.valueOf(replyUid));
        params.put("Content", content);
        mActivityHttpHelper.sendPostRequest(this, HttpConstants.API_SEND_COMMENT, params, MyValues.getInstance().TIME_OUT);
    }
}
