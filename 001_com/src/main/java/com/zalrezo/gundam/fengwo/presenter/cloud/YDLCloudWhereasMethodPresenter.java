/*
 * Loads the list of hook modes through the model and shows them in the view's recycler adapter,
 * keeping its own copy as the source for item clicks. load and refreshLoad send the same request
 * with the view's current request info, and both results and errors end in
 * LoadViewResultHelper.loadFinsh to update the load state. onItemClick sets YDLManager's
 * methodType from the chosen mode's HookType and opens the matching next screen.
 */
package com.zalrezo.gundam.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.YDLHookModeInfo;
import com.zalrezo.gundam.fengwo.model.YDLCloudWhereasMethodModel;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudWhereasMethodView;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.ArrayList;
import java.util.List;

public class YDLCloudWhereasMethodPresenter implements IHttpPresenter {

    private IYDLCloudWhereasMethodView mView;
    private YDLCloudWhereasMethodModel mModel;

    /**
     * Holds the last successful result; onItemClick indexes into this list, so positions must
     * match what the adapter shows.
     */
    private List<YDLHookModeInfo> ydlHookModeResultInfos;

    public YDLCloudWhereasMethodPresenter(IYDLCloudWhereasMethodView view) {
        this.ydlHookModeResultInfos = new ArrayList<>();
        this.mView = view;
        this.mModel = new YDLCloudWhereasMethodModel();
    }

    private IUIDataListener hookModeListUIListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            // Starts as null so the finally block can still run if reading the adapter or casting
            // the result throws.
            IAdapterHelp adapterHelp = null;
            try {
                ResultWrapper<List<YDLHookModeInfo>> resultWrapper = (ResultWrapper<List<YDLHookModeInfo>>) object;
                adapterHelp = mView.getIRecyclerLoadView().getAdapter();
                if (resultWrapper.getCode() == 1) {
                    // Cleared and refilled in place, so the adapter and loadFinsh keep working on
                    // the same list instance.
                    ydlHookModeResultInfos.clear();
                    ydlHookModeResultInfos.addAll(resultWrapper.getData());
                    adapterHelp.notifyDataSetChanged(ydlHookModeResultInfos);
                } else {
                    // A non-1 code shows the server message and leaves the earlier list in place.
                    MyToast.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success, on a failure code and on an exception, passing the current list
                // so the load state reflects whatever data is kept.
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), ydlHookModeResultInfos, 0, adapterHelp, mView.getIRecyclerLoadView().getIILoadViewState(), mView.getIRecyclerLoadView());
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            IAdapterHelp adapterHelp = mView.getIRecyclerLoadView().getAdapter();
            // Passes null data, unlike the success path, while the kept list stays unchanged.
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null, 0, adapterHelp, mView.getIRecyclerLoadView().getIILoadViewState(), mView.getIRecyclerLoadView());
        }
    };

    @Override
    public void load() {
        mModel.loadData(hookModeListUIListener, mView.getRequestInfo());
    }

    /**
     * Identical to load: there is no paging state, so a refresh requests the same data again.
     */
    @Override
    public void refreshLoad() {
        mModel.loadData(hookModeListUIListener, mView.getRequestInfo());
    }

    public void onItemClick(final int pos, int mFrom) {
        // pos must be a valid index into the last loaded list; a null HookType makes the equals
        // call throw.
        YDLHookModeInfo ydlHookModeInfo = ydlHookModeResultInfos.get(pos);
        // Example: HookType "XTH" sets methodType 1 and opens the hook web view with argument 5;
        // any other value sets methodType 2 and opens the game-channel chooser.
        if (ydlHookModeInfo.HookType.equals("XTH")) {
            YDLManager.getInstance().methodType = 1;
            IntentUtil.toCloudHookWebViewActivity(mView.getCurrContext(), mView.getRequestInfo().GameId, 5);
        } else {
            YDLManager.getInstance().methodType = 2;
            IntentUtil.toYDLCloudHookChooseGameChannelActivity(mView.getCurrContext(), mView.getRequestInfo().GameId);
        }
    }
}
