/*
 * Shows deck submissions as a paged list with pull-to-refresh. The view owns a presenter built
 * from the menu and category ids, and any outside data is forwarded to that presenter. The
 * presenter reports back through loadDataSuccess/Empty/Faild and the two adapter methods, and
 * these pass the adapter and layout on to LoadViewHelper. Pulling down calls RefreshData, and
 * reaching the list end calls loadData. initView must run before initListener or any presenter
 * callback, since it creates mLayout.
 */
package com.zalrezo.gundam.tools.hszz.view.widget.cardgroup;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.tools.hszz.adapter.RwCardGroupContentForSchoolAdapter;
import com.zalrezo.gundam.tools.hszz.presenter.RwCardGroupContentForSchoolPresenter;
import com.zalrezo.gundam.tools.hszz.presenter.RwCardGroupContentPresenter;
import com.zalrezo.gundam.tools.hszz.util.LoadViewHelper;
import com.zalrezo.gundam.tools.hszz.view.LocalLoadstateRelative;
import com.zalrezo.gundam.tools.hszz.view.inf.ICardGroupContentForSchoolView;
import com.zalrezo.gundam.tools.hszz.view.inf.IOutside;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;

import java.util.List;

/**
 * used for ：学员投稿
 *
 */
public class RwCardGroupContentForSchoolView extends
        LocalLoadstateRelative implements ICardGroupContentForSchoolView, IOutside {
    private RwCardGroupContentForSchoolAdapter mAdapter;
    private ReDefaultSwipeRefreshLayout mLayout;
    private RwCardGroupContentForSchoolPresenter        mp;
    private RwCardGroupContentPresenter                 mParentMp;
    /**
     * The number of items per page given to the list; it is set in initView.
     */
    private int                                         pageSize;

    public RwCardGroupContentForSchoolView(Context context, long menuID,
                                           long categoryID, RwCardGroupContentPresenter parentMp) {
        super(context);
        mParentMp = parentMp;
        mp = new RwCardGroupContentForSchoolPresenter(this, menuID,
                categoryID);
    }

    @Override
    public void setOutsideData(Object data) {
        mp.setOutsideData(data);
    }

    /**
     * used for :初始化view
     */
    public void initView() {
        // With pageSize 3, the list gets a page size of 3 and setbeforLoadNum gets 3 - 1 = 2.
        pageSize = 3;
        LayoutInflater.from(getContext()).inflate(
                R.layout.rw_common_re_default_swipe_refresh_layout, this);
        mLayout = (ReDefaultSwipeRefreshLayout) findViewById(R.id.comm_swipe_refresh_ly);
        mLayout.init();

        // The list returned by getmListView must be a RefreshListView, or this cast throws.
        RefreshListView mlistView = (RefreshListView) mLayout.getmListView();
        mlistView.setmPageSize(pageSize);
        mlistView.setbeforLoadNum(pageSize - 1);
    }

    /**
     * used for ：初始化数据
     */
    public void initData() {

    }

    /**
     * used for :初始化监听
     */
    public void initListener() {
        // 加载更多,刷新监听
        mLayout.setUpAndDownRefresh(new RefreshListView.IListViewCallBack() {
            @Override
            public void onUpLoad() {
                mp.loadData();
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mp.RefreshData();
            }
        });
    }

    @Override
    public View getContentView() {
        return mLayout;
    }

    /**
     * used for : 加载成功
     */
    public void loadDataSuccess(PageInfo pageInfo) {
        // mAdapter is still null here if neither adapter method has run yet; it is passed on as it
        // stands.
        LoadViewHelper.loadSuccess(mAdapter, pageInfo, mLayout, this);
    }

    /**
     * used for : 加载为空
     */
    public void loadDataEmpty(PageInfo pageInfo) {
        // The first argument passed to the empty-state helper is null.
        LoadViewHelper.loadIsEmpty(null, mAdapter, pageInfo, mLayout, this);
    }

    /**
     * used for : 加载失败
     */
    public void loadDataFaild(PageInfo pageInfo) {
        LoadViewHelper.loadIsFailed(mAdapter, pageInfo, mLayout, this);
    }

    /**
     * used for :添加adapter通知view刷新
     */
    public void addNotifyDataSetChanged(List datas) {
        // The adapter is created with the first batch of items. Later batches are added to the
        // existing adapter instead of replacing it.
        if (mAdapter == null) {
            mAdapter = new RwCardGroupContentForSchoolAdapter(getContext(),
                    datas);
            mLayout.setAdapter(mAdapter);
        } else {
            mAdapter.addNotifyDataSetChanged(datas);
        }
    }

    /**
     * used for :创建一个adapter并添加到view中
     */
    public void createAdapter(List datas) {
        // Replaces any current adapter with one built only from datas, so rows held by the old
        // adapter are no longer shown.
        mAdapter = new RwCardGroupContentForSchoolAdapter(getContext(), datas);
        mLayout.setAdapter(mAdapter);
    }

    /**
     * used for : 实现mp加载数据出来
     */
    public void loadData() {
        // When isLoad() is true, the parent presenter is asked to refresh; otherwise this view's
        // own presenter loads the next page.
        if (isLoad()) {
            mParentMp.RefreshData();
        } else {
            mp.loadData();
        }
    }

    @Override
    public void loadData(int currentPage) {
        // currentPage is not used; the call is the same as the presenter's plain loadData.
        mp.loadData();
    }

}
