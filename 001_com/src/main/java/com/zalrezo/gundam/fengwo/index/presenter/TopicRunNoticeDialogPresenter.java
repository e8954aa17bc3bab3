/*
 * Fetches a topic's bulletin for a dialog. start builds the reply listener and the JSON parser.
 * load posts the topic ID through an ActivityHttpHelper built from those two objects. A reply with
 * code 1 and data is saved through TopicBulletinInfoDao and then given to the view, and any other
 * reply gives showEmpty. destory stops the request and drops all three objects, so start has to
 * run again before another load.
 */
package com.zalrezo.gundam.fengwo.index.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.index.bean.TopicBulletinInfo;
import com.zalrezo.gundam.fengwo.index.bean.request.TopicBulletinRequestInfo;
import com.zalrezo.gundam.fengwo.index.contract.ITopicRunNoticeDialogContract;
import com.zalrezo.gundam.fengwo.pxkj.bean.base.BaseResultWrapper;
import com.zalrezo.gundam.fengwo.pxkj.tools.http.HttpUtils;
import com.zalrezo.gundam.tools.db.dao.TopicBulletinInfoDao;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.google.gson.reflect.TypeToken;

public class TopicRunNoticeDialogPresenter implements ITopicRunNoticeDialogContract.ITopicRunNoticeDialogPresenter {

    private ITopicRunNoticeDialogContract.ITopicRunNoticeDialogView iView;
    private IUIDataListener iuiDataListener;
    private IAnalysisJson iAnalysisJson;
    /**
     * Created lazily on the first load and reused by later ones; destory stops it and sets it back
     * to null.
     */
    private ActivityHttpHelper topicNoticHelper;

    public TopicRunNoticeDialogPresenter(ITopicRunNoticeDialogContract.ITopicRunNoticeDialogView iView) {
        this.iView = iView;
        this.iView.setPresenter(this);
    }

    @Override
    public void start() {
        iuiDataListener = new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                BaseResultWrapper<TopicBulletinInfo> baseResultWrapper = (BaseResultWrapper<TopicBulletinInfo>) o;
                if (baseResultWrapper != null && baseResultWrapper.code == 1 && baseResultWrapper.data != null) {
                    iView.showSuccess();
                    TopicBulletinInfo topicBulletinInfo = baseResultWrapper.data;
                    //插入或者更新数据库
                    TopicBulletinInfoDao.getInstance().insertOrUpdate(topicBulletinInfo);
                    iView.update(topicBulletinInfo);
                } else {
                    iView.showEmpty();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                iView.showErr();
            }
        };
        // The anonymous TypeToken subclass keeps the generic type
        // BaseResultWrapper<TopicBulletinInfo> at runtime, so Gson can parse the nested data field
        // into TopicBulletinInfo.
        iAnalysisJson = (json) -> {
            return HttpUtils.dataSwitch(json, new TypeToken<BaseResultWrapper<TopicBulletinInfo>>() {
            });
        };
    }

    @Override
    public void destory() {
        // Stopping the helper before dropping it ends any request it is still running; a later
        // load would then create a new helper.
        if (topicNoticHelper != null) {
            topicNoticHelper.stopRequest();
            topicNoticHelper = null;
        }
        iuiDataListener = null;
        iAnalysisJson = null;
    }

    @Override
    public void load(long topicID) {
        iView.showLoading();
        // Any exception while building or sending the request is reported through showErr, the
        // same state a network error gives.
        try {
            if (topicNoticHelper == null) {
                topicNoticHelper = new ActivityHttpHelper(iuiDataListener, iAnalysisJson);
            }
            // Only TopicID is set; getParams turns the object into the POST parameters.
            TopicBulletinRequestInfo topicBulletinRequestInfo = new TopicBulletinRequestInfo();
            topicBulletinRequestInfo.TopicID = topicID;
            topicNoticHelper.sendPostRequest(this, "http://app.host.example/api/TopicBulletin?", topicBulletinRequestInfo.getParams(), 30000);
        } catch (Exception e) {
            iView.showErr();
        }
    }
}
