/*
 * Runs one pager page listing the skins of a single topic. start sets up the model and a
 * RecyclerView whose adapter wraps the skin adapter with a header view, and requestData fetches
 * the skins. updateView then works out, in a deferred task, which skin is checked and which
 * Package2 applies. The checked skin's SkinCode is stored in shared preferences per topicID, so a
 * click is restored on the next load. currentCheckPosition, isInstalled and currentPackageName are
 * shared by the deferred task, its done callback and the click handler.
 */
package com.zalrezo.gundam.fengwo.index.presenter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.adapter.WrapAdapter;
import com.zalrezo.gundam.fengwo.index.bean.BeautitySkinsInfo;
import com.zalrezo.gundam.fengwo.index.bean.response.BeautitySkinsListResponseInfo;
import com.zalrezo.gundam.fengwo.index.contract.IBeautityPagerItemView;
import com.zalrezo.gundam.fengwo.index.model.BeautityPagerItemViewModel;
import com.zalrezo.gundam.fengwo.index.ui.adapter.BeautityPagerItemAdapter;
import com.zalrezo.gundam.fengwo.index.ui.view.BeautityPagerHeaderView;
import com.zalrezo.gundam.manager.AuxiliaryManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.tools.preparadata.bean.AppShareInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.lbd.moduleva.core.util.VUiKit;

import java.util.List;
import java.util.concurrent.Callable;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class BeautityPagerItemViewPresenter implements IBeautityPagerItemView.IBeautitiyPagerItemViewPresenter {
    private IBeautityPagerItemView.IBeautitiyPagerItemView iView;
    private BeautityPagerItemViewModel model;
    private BeautityPagerItemAdapter mAdapter;
    private BeautityPagerHeaderView beautityPagerHeaderView;
    private AppShareInfo appShareInfo;
    private long topicID;
    /**
     * Set on the RecyclerView in place of mAdapter; the header view from start is added to this
     * wrapper, not to mAdapter.
     */
    private WrapAdapter<RecyclerView.Adapter> mWrapAdapter;

    /**
     * Index in the adapter's list of the skin whose isCheck is true; the click handler clears the
     * flag at this index before moving it.
     */
    private int currentCheckPosition;

    /**
     * True exactly when a non-empty Package2 was found for the topic, directly or by the local
     * match; currentPackageName then holds that value, else null.
     */
    private boolean isInstalled = false;
    private String currentPackageName;

    public BeautityPagerItemViewPresenter(IBeautityPagerItemView.IBeautitiyPagerItemView iView, long topicID) {
        this.iView = iView;
        this.topicID = topicID;
        iView.setPresenter(this);
    }

    @Override
    public void start() {
        model = new BeautityPagerItemViewModel();
        // The adapter, wrapper and header are made here, so start must run before updateView or a
        // click can use them.
        mAdapter = new BeautityPagerItemAdapter(this.iView.getCurrentContext(), onItemClickEvent);
        mWrapAdapter = new WrapAdapter<RecyclerView.Adapter>((RecyclerView.Adapter) mAdapter);
        mWrapAdapter.adjustSpanSize(this.iView.getRecyclerView());
        beautityPagerHeaderView = new BeautityPagerHeaderView(this.iView.getCurrentContext());
        mWrapAdapter.addHeaderView(beautityPagerHeaderView);
        this.iView.getRecyclerView().setAdapter(mWrapAdapter);
    }

    @Override
    public void destory() {
        model.destory();
    }

    @Override
    public void requestData() {
        // Does nothing until start has created the model.
        if (model != null) {
            model.loadData(iuiDataListener, this.topicID);
        }
    }

    @Override
    public AppShareInfo getAppShareInfo() {
        return appShareInfo;
    }

    private IUIDataListener iuiDataListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object response) {
            ResultWrapper<BeautitySkinsListResponseInfo> responseWrapper = (ResultWrapper<BeautitySkinsListResponseInfo>) response;
            if (responseWrapper != null && responseWrapper.getCode() == 1 && responseWrapper.getData() != null) {
                List<BeautitySkinsInfo> beautitySkinsInfo = responseWrapper.getData().SkinList;
                // The share info is kept from any successful response, even one whose skin list is
                // empty.
                appShareInfo = responseWrapper.getData().AppShareInfo;
                if (beautitySkinsInfo != null && !beautitySkinsInfo.isEmpty()) {
                    updateView(beautitySkinsInfo);
                } else {
                    iView.showEmpty();
                }
            } else {
                iView.showEmpty();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            iView.showErr();
        }
    };

    private void updateView(List<BeautitySkinsInfo> beautitySkinsInfos) {
        VUiKit.defer().when(new Callable<BeautitySkinsInfo>() {
            @Override
            public BeautitySkinsInfo call() throws Exception {
                TopicInfo mTopicInfo = AuxiliaryManager.getInstance().getTopicForId(topicID);
                // The topic's own Package2 is preferred; the local match is tried only when it is
                // missing or empty.
                if (mTopicInfo != null && !TextUtils.isEmpty(mTopicInfo.Package2)) {
                    isInstalled = true;
                    currentPackageName = mTopicInfo.Package2;
                } else {
                    TopicInfo matchTopicInfo = AuxiliaryManager.getInstance().matchSingleTopicInfoForLocal(mTopicInfo);
                    if (matchTopicInfo != null && !TextUtils.isEmpty(matchTopicInfo.Package2)) {
                        currentPackageName = matchTopicInfo.Package2;
                        isInstalled = true;
                    } else {
                        currentPackageName = null;
                        isInstalled = false;
                    }
                }

                // An empty stored id means no skin was clicked yet for this topic, so the first
                // skin is checked.
                String checkSkipID = SharepreferenceUtils.getSharedPreferencesToString("constants_skip_check_id" + topicID, "");
                if (!TextUtils.isEmpty(checkSkipID)) {
                    BeautitySkinsInfo beautitySkinsInfo = null;
                    // Example: stored code B with skins A, B, C checks B and sets
                    // currentCheckPosition to 1; a stored code not in the list falls back to index
                    // 0. get(0) cannot fail here because updateView is only called with a
                    // non-empty list.
                    for (int i = 0; i < beautitySkinsInfos.size(); i++) {
                        beautitySkinsInfo = beautitySkinsInfos.get(i);
                        if (checkSkipID.equals(beautitySkinsInfo.SkinCode)) {
                            beautitySkinsInfo.isCheck = true;
                            currentCheckPosition = i;
                            return beautitySkinsInfo;
                        }
                    }
                    beautitySkinsInfo = beautitySkinsInfos.get(0);
                    beautitySkinsInfo.isCheck = true;
                    currentCheckPosition = 0;
                    return beautitySkinsInfo;
                } else {
                    BeautitySkinsInfo beautitySkinsInfo = beautitySkinsInfos.get(0);
                    beautitySkinsInfo.isCheck = true;
                    currentCheckPosition = 0;
                    return beautitySkinsInfo;
                }
            }
        }).fail(new FailCallback<Throwable>() {
            @Override
            public void onFail(Throwable result) {
                // Any exception thrown inside call ends here and shows the error state instead of
                // the list.
                iView.showErr();
            }
        }).done(new DoneCallback<BeautitySkinsInfo>() {
            @Override
            public void onDone(BeautitySkinsInfo result) {
                // The header gets the checked skin and the total count. The skins go into
                // mAdapter, and the wrapper is notified because it is the adapter set on the
                // RecyclerView.
                iView.showComplete();
                beautityPagerHeaderView.updateView(result, beautitySkinsInfos.size(), isInstalled, currentPackageName);
                mAdapter.addData(beautitySkinsInfos);
                mWrapAdapter.notifyDataSetChanged();
            }
        });
    }

    private BeautityPagerItemAdapter.OnItemClickEvent onItemClickEvent = new BeautityPagerItemAdapter.OnItemClickEvent() {
        @Override
        public void onItemClickEvent(BeautitySkinsInfo beautitySkinsInfo, int position) {
            beautitySkinsInfo.isCheck = true;
            // The previous selection is read by index from the adapter's list, relying on
            // currentCheckPosition having been set by updateView or an earlier click.
            BeautitySkinsInfo oldSelect = mAdapter.getBeautityTopicInfos().get(currentCheckPosition);
            SharepreferenceUtils.setSharedPreferencesToString("constants_skip_check_id" + topicID, beautitySkinsInfo.SkinCode);
            // If the clicked item is the old one, this clears its flag, so setting it true again
            // on the next line keeps it checked.
            oldSelect.isCheck = false;
            beautitySkinsInfo.isCheck = true;
            beautityPagerHeaderView.updateView(beautitySkinsInfo, mAdapter.getBeautityTopicInfos().size(), isInstalled, currentPackageName);
            // Moved only after the old flag is cleared, so the next click clears this item.
            currentCheckPosition = position;
            mAdapter.notifyDataSetChanged();
            mWrapAdapter.notifyDataSetChanged();
        }
    };
}
