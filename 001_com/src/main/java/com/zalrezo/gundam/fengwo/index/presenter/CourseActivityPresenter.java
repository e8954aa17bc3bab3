/*
 * Loads a list of strategy items and hands it to the view. requestStrategyEvent puts the view in
 * its loading state and asks CourseModel for data, and the reply comes back through mListener. A
 * reply with code 1 and non-null data replaces the cached strategyInfos list. A non-empty rdata is
 * then pushed to the view followed by showSuccess, while an empty or null rdata gives showEmpty.
 * start must run before requestStrategyEvent because model is only created there.
 */
package com.zalrezo.gundam.fengwo.index.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.index.contract.IcourseActivityContract;
import com.zalrezo.gundam.fengwo.index.model.CourseModel;
import com.zalrezo.gundam.fengwo.pxkj.bean.StrategyInfo;
import com.zalrezo.gundam.fengwo.pxkj.bean.base.BaseResultWrapper;
import com.zalrezo.gundam.fengwo.pxkj.bean.reponse.StrategyResponeInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseActivityPresenter implements IcourseActivityContract.IcourseActivityPresenter {

    private IcourseActivityContract.IcourseActivityView iView;
    private CourseModel model;
    /**
     * Reused across replies and cleared before each successful one, so updateView always receives
     * this same list instance.
     */
    private List<StrategyInfo> strategyInfos = new ArrayList<StrategyInfo>();
    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            BaseResultWrapper<StrategyResponeInfo> baseResultWrapper = (BaseResultWrapper<StrategyResponeInfo>) o;
            if (baseResultWrapper != null && baseResultWrapper.code == 1
                    && baseResultWrapper.data != null) {
                // The clear happens before the rdata check, so an empty reply also drops old items
                // from this list, though the view is not handed the emptied list.
                strategyInfos.clear();
                StrategyResponeInfo strategyResponeInfo = baseResultWrapper.data;
                if (strategyResponeInfo.rdata != null && !strategyResponeInfo.rdata.isEmpty()) {
                    strategyInfos.addAll(strategyResponeInfo.rdata);
                    iView.updateView(strategyInfos);
                    iView.showSuccess();
                } else {
                    iView.showEmpty();
                }
                //QQ群链接
                SharepreferenceUtils.setSharedPreferencesToString("qq_group_url", strategyResponeInfo.qqurl);
                //帮助
                SharepreferenceUtils.setSharedPreferencesToString("help_url", strategyResponeInfo.helpurl);
            } else {
                // A null wrapper, a code other than 1, or null data all end here, and the stored
                // preferences are left unchanged.
                iView.showEmpty();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            iView.showErr();
        }
    };

    public CourseActivityPresenter(IcourseActivityContract.IcourseActivityView iView) {
        this.iView = iView;
        this.iView.setPresenter(this);
    }


    @Override
    public void start() {
        model = new CourseModel();
    }

    @Override
    public void destory() {

    }

    @Override
    public void requestStrategyEvent() {
        iView.showLoading();
        // The 1 is passed to CourseModel.loadData unchanged; the result arrives asynchronously
        // through mListener.
        model.loadData(1, mListener);
    }
}
