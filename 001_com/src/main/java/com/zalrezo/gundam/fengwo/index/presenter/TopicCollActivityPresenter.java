/*
 * Shows a topic collection page. start reads topicID from the launching intent, requestTopicColl
 * loads that collection through TopicCollModel, and iuiDataListener fills the view from the reply.
 * A reply either carries a flat NormalTopicList, shown as one list, or OpenTypeList groups, of
 * which the first two become switchable lists. Topics with isShield == 1 are removed in a runnable
 * run through VUiKit.defer(), and the view is only touched in its done callback. destory releases
 * the model and clears iView, and each callback checks iView for null so replies arriving
 * afterwards are ignored.
 */
package com.zalrezo.gundam.fengwo.index.presenter;

import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.index.bean.TopicCollInfo;
import com.zalrezo.gundam.fengwo.index.contract.TopicCollActivityContract;
import com.zalrezo.gundam.fengwo.index.model.TopicCollModel;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;
import com.lbd.moduleva.core.util.VUiKit;

import java.util.Iterator;

import org.jdeferred.DoneCallback;

public class TopicCollActivityPresenter implements TopicCollActivityContract.ITopicCollActivityPresenter {
    private TopicCollActivityContract.ITopicCollActivityView iView;
    //当前专题合集id
    private long topicID;
    /**
     * Holds the last successful reply so adTopBgClick can read its command, arguments and title;
     * it stays null until a reply with code 1 arrives.
     */
    private TopicCollInfo mTopicCollInfo;

    /**
     * destory sets this to null, so requestTopicColl may only be called before destory.
     */
    private TopicCollModel mModel = new TopicCollModel();

    public TopicCollActivityPresenter(TopicCollActivityContract.ITopicCollActivityView iView) {
        this.iView = iView;
        this.iView.setPresenter(this);
    }

    @Override
    public void start() {
        // When the intent has no topicID extra, -1 is used and still passed to the model on
        // request.
        topicID = iView.getCurrentIntent().getLongExtra("topicID", -1);
    }

    @Override
    public void destory() {
        // The null check lets destory be called more than once without failing.
        if (mModel != null) {
            mModel.destory();
            mModel = null;
        }
        // Every listener callback tests this field, so clearing it is what makes late replies a
        // no-op.
        this.iView = null;
    }

    @Override
    public void requestTopicColl() {
        iView.showLoading();
        mModel.loadData(iuiDataListener, topicID);
    }

    private IUIDataListener iuiDataListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object obj) {
            if (iView == null) {
                return;
            }
            ResultWrapper<TopicCollInfo> baseWrapper = (ResultWrapper<TopicCollInfo>) obj;
            if (baseWrapper != null && baseWrapper.getCode() == 1
                    && baseWrapper.getData() != null) {
                mTopicCollInfo = baseWrapper.getData();
                // NormalTopicList takes precedence; OpenTypeList is only looked at when the flat
                // list is null or empty.
                if (mTopicCollInfo.NormalTopicList != null
                        && !mTopicCollInfo.NormalTopicList.isEmpty()) {
                    VUiKit.defer().when(new Runnable() {
                        @Override
                        public void run() {
                            // Removing through the iterator drops shielded topics while walking
                            // the list and changes the list inside mTopicCollInfo itself; if every
                            // topic is shielded, the view gets an empty list.
                            Iterator<TopicInfo> iterator = mTopicCollInfo.NormalTopicList.iterator();
                            while (iterator.hasNext()) {
                                TopicInfo value = iterator.next();
                                if (value.isShield == 1) {
                                    iterator.remove();
                                }
                            }
                        }
                    }).done(new DoneCallback<Void>() {
                        @Override
                        public void onDone(Void result) {
                            // The filtering step runs before this callback, so the view may have
                            // been destroyed in the meantime.
                            if (iView == null) {
                                return;
                            }
                            iView.showSuccess();
                            iView.setImageViewBg(mTopicCollInfo.BgImg);
                            iView.setDesText(mTopicCollInfo.STDesc);
                            iView.setTitleText(mTopicCollInfo.Title);
                            // Flat layout: the selector stays hidden and horizontal scrolling is
                            // turned off.
                            iView.setSelectLayoutVisible(View.GONE);
                            iView.setFirstListData(mTopicCollInfo.NormalTopicList);
                            iView.setHorizontalScroll(false);
                        }
                    });
                } else if (mTopicCollInfo.OpenTypeList != null && mTopicCollInfo.OpenTypeList.size() > 0) {
                    VUiKit.defer().when(new Runnable() {
                        @Override
                        public void run() {
                            // Every group is filtered, including any beyond the second, even
                            // though only the first two are shown.
                            for (int i = 0; i < mTopicCollInfo.OpenTypeList.size(); i++) {
                                Iterator<TopicInfo> iterator = mTopicCollInfo.OpenTypeList.get(i).TopicList.iterator();
                                while (iterator.hasNext()) {
                                    TopicInfo value = iterator.next();
                                    if (value.isShield == 1) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }).done(new DoneCallback<Void>() {
                        @Override
                        public void onDone(Void result) {
                            if (iView == null) {
                                return;
                            }
                            iView.showSuccess();
                            iView.setImageViewBg(mTopicCollInfo.BgImg);
                            iView.setDesText(mTopicCollInfo.STDesc);
                            iView.setTitleText(mTopicCollInfo.Title);
                            iView.setHorizontalScroll(true);
                            TopicCollInfo.OpenTypeList first = mTopicCollInfo.OpenTypeList.get(0);
                            iView.setFirstText(first.Title);
                            // isDown is turned into text with + "" because the view takes it as a
                            // String.
                            iView.setFirstListData(first.TopicList, first.Title, first.DownUrl, first.Package, first.isDown + "");
                            // With two or more groups the selector appears and group 1 fills the
                            // second list; with three groups, for example, the third is never
                            // passed to the view. With exactly one group, scrolling set on above
                            // is switched off again and the selector hidden.
                            if (mTopicCollInfo.OpenTypeList.size() > 1) {
                                iView.setSelectLayoutVisible(View.VISIBLE);
                                TopicCollInfo.OpenTypeList second = mTopicCollInfo.OpenTypeList.get(1);
                                iView.setSecondText(second.Title);
                                iView.setSecondListData(second.TopicList, second.Title, second.DownUrl, second.Package, second.isDown + "");
                            } else {
                                iView.setHorizontalScroll(false);
                                iView.setSelectLayoutVisible(View.GONE);
                            }
                        }
                    });

                } else {
                    // Neither list has entries: the page counts as successful, but the background,
                    // title and description setters are not called.
                    iView.showSuccess();
                    iView.setSelectLayoutVisible(View.GONE);
                }

            } else {
                iView.showErr();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            if (iView != null) {
                iView.showErr();
            }
        }
    };

    @Override
    public void adTopBgClick() {
        // Does nothing until a reply has been stored; the top background then runs the
        // collection's ExecCommand with ExecArgs through AdOnClick, with 3 passed as the last
        // argument.
        if (mTopicCollInfo != null) {
            AdBaseInfo adBaseInfo = new AdBaseInfo();
            adBaseInfo.Command = mTopicCollInfo.ExecCommand;
            adBaseInfo.CommandArgs = mTopicCollInfo.ExecArgs;
            adBaseInfo.Title = mTopicCollInfo.Title;
            adBaseInfo.From = "专题合集列表页面";
            AdOnClick adOnclick = new AdOnClick();
            adOnclick.adonClick(iView.getCurrentContext(), adBaseInfo, 3);
        }
    }
}
