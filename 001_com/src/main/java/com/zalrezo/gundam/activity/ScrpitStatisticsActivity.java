/*
 * Shows a paged, pull-to-refresh list of yesterday's script run statistics fetched from a server,
 * and opens a detail screen when a row is tapped. onCreate calls firstdata, and loadData sends a
 * GET request carrying the user id, page index and a page size of 20. getData parses the response
 * text, which then reaches uiDataSuccess or uiDataError. setInfo merges the rows into mInfos and
 * the adapter, and stores the returned page info that the scroll-up callback reads to choose the
 * next page.
 */
package com.zalrezo.gundam.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.ScriptStatisticsAdapter;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.loadstate.BaseLoadStateActivity;
import com.zalrezo.gundam.loadstate.LoadViewHelper;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageLWrapper;
import com.zalrezo.gundam.model.ResultLWrapper;
import com.zalrezo.gundam.model.ScriptStatisticsInfo;
import com.zalrezo.gundam.model.request.DailyLivingRequestInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;
import com.zalrezo.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 昨日脚本运行统计界面
 *
 */
public class ScrpitStatisticsActivity extends BaseLoadStateActivity {

	/**
	 * 下拉刷新 view
	 */
	private ReDefaultSwipeRefreshLayout mRefreshLayout;

	/**
	 * 共通的list集合
	 */
	private List<ScriptStatisticsInfo> mInfos;

	/**
	 * 共通的adapter
	 */
	private ScriptStatisticsAdapter mAdapter;
	/**
	 * 页面info
	 */
	private PageInfo mPageInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scrpit_statistics_layout);
		// Application parameters are re-initialised only when the activity is being restored from
		// saved state.
		if (savedInstanceState != null) {
			BaseApplication.getInstance().initParams();
		}
		firstdata();
	}

	@Override
	public void loadData(int pageIndex) {
		// mPageInfo is null until the first load, and it is created here so the page size can be
		// stored before setInfo replaces it.
		if (mPageInfo == null) {
			mPageInfo = new PageInfo();
		}

		DailyLivingRequestInfo api = new DailyLivingRequestInfo();
		/* 用户id */
		api.setUserID(LoginManager.getInstance().getmInfo().getUserID());
		/* 页数 */
		mPageInfo.setPageSize(20);
		api.setCurrentPage(pageIndex);
		api.setPageSize(mPageInfo.getPageSize());

		// Any exception while building the parameters or sending the request is reported through
		// onLoadFailed, so the screen does not stay in its loading state.
		try {
			String md = api.toPrames();
			String action = "http://app.example/api/YesterdayLiving?" + md;
			mActivityHttpHelper.sendGetRequest(this, action);
		} catch (Exception e) {
			e.printStackTrace();
			onLoadFailed();
		}
	}
	
	@Override
	public View getContentView() {
		return mRefreshLayout;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		/* 刷新 */
		mRefreshLayout.setUpAndDownRefresh(
				new RefreshListView.IListViewCallBack() {// 上拉加载

					@Override
					public void onUpLoad() {
						// The next page is the last successfully loaded page plus one, so after
						// page 2 this asks for page 3. mPageInfo only changes on success, so a
						// failed load repeats the same page.
						ScrpitStatisticsActivity.this.loadData(mPageInfo
								.getCurrentPage() + 1);
					}
				}, new SwipeRefreshLayout.OnRefreshListener() { // 下拉刷新

					@Override
					public void onRefresh() {
						// Pulling down always reloads page 1, which setInfo treats as a reset of
						// the list.
						ScrpitStatisticsActivity.this.loadData(1);
					}
				});

		/* item点击 */
		mRefreshLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position indexes mInfos directly, and that row's script name and id
				// go to the detail screen.
				ScriptStatisticsInfo info = mInfos.get(arg2);
				IntentUtil.toScrpitStatisticsDetailActivity(
						ScrpitStatisticsActivity.this, info.getScriptName(),
						info.getOnlyID());
			}
		});
	}

	@Override
	public void initView() {
		mRefreshLayout = (ReDefaultSwipeRefreshLayout) this
				.findViewById(R.id.comm_swipe_refresh_ly);
		mRefreshLayout.init();
	}

	@Override
	public void invalidateViews() {
	}

	@Override
	public void initActionBar() {
		ActionBarFactory factory = new ActionBarFactory();
		factory.initActionbarForUnRight(ScrpitStatisticsActivity.this,
				getString(R.string.statistics_name), null);
	}

	/**
	 * 加载页面
	 * 
	 * @param result
	 */
	private void setInfo(ResultForPageLWrapper<ScriptStatisticsInfo[]> result) {
		PageInfo info = result.getPages();
		// A new list is started when there is none or when the response is page 1, so a refresh
		// replaces the rows while later pages append. For example, 20 rows on page 1 plus 5 on
		// page 2 gives 25.
		if (mInfos == null || info.getCurrentPage() == 1) {
			mInfos = new ArrayList<ScriptStatisticsInfo>();
		}
		mInfos.addAll(Arrays.asList(result.getRData()));
		// The adapter is built once and later notified with mInfos, which may be a new list after
		// a refresh.
		if (mAdapter == null) {
			mAdapter = new ScriptStatisticsAdapter(this, mInfos);
			mRefreshLayout.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged(mInfos);
		}
		mPageInfo = info;
	}

	@Override
	public void uiDataError(VolleyError arg0) {
		// With no rows yet, the whole screen shows the failed state. Otherwise the loaded rows
		// stay visible, and the refresh layout reports the failure and stops its spinner.
		if (mInfos == null || mInfos.isEmpty()) {
			onLoadFailed();
		} else {
			mRefreshLayout.onLoadFailed();
			mRefreshLayout.setRefreshing(false);
			arg0.printStackTrace();
		}
	}

	@Override
	public void uiDataSuccess(Object arg0) {
		// isEmpty marks a non-success code or a parse error. The finally block passes it to
		// LoadViewHelper.loadIsEmpty, and this happens even after the early return.
		boolean isEmpty = false;
		try {
			ResultLWrapper<ScriptStatisticsInfo[]> result = (ResultLWrapper<ScriptStatisticsInfo[]>) arg0;
			// Any code other than 1 counts as failure, and the server's message is shown as a
			// toast.
			if (result.getCode() != 1) {
				ToastUtil.showMidToast(this, result.getMsg());
				isEmpty = true;
				return;
			}
			setInfo(result.getData());
			onLoadSuccess();
		} catch (Exception e) {
			isEmpty = true;
			e.printStackTrace();
		} finally {
			/* 页面的空页面信息 */
			LoadViewHelper.loadIsEmpty(mInfos, isEmpty, mPageInfo,
					mRefreshLayout,ScrpitStatisticsActivity.this);
		}
	}

	@Override
	public Object getData(String arg0) {
		// Parses the response into a ScriptStatisticsInfo array wrapped with paging info, which
		// uiDataSuccess then casts.
		return HttpUtil.dataSwitchForPage(arg0,
				ScriptStatisticsInfo[].class);
	}

	@Override
	public View getEmptyView() {
		// The empty view is built only once mContentView exists, and its button leads to
		// toMakedActivity. Before that, null is returned.
		if (mContentView != null) {
			View emptyView = LoadstatueViewFactory.getEmptyViewStatistics(
					this, mContentView, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IntentUtil
									.toMakedActivity(ScrpitStatisticsActivity.this);
						}
					});
			return emptyView;
		}

		return null;
	}
}
