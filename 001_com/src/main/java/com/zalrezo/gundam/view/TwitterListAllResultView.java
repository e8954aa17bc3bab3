/*
 * Shows one user's posts in a pull-to-refresh list, paged from a remote endpoint. loadData asks
 * for the page after pageInfo's current page. The HttpInfo callback built in initData parses the
 * reply and hands it to setDataInfo, which takes the server's paging, stamps the posts with the
 * returned user details, and signals success or an empty page. requestPageInfo holds the page
 * object used to build a request, so a failure can put it back.
 */
package com.zalrezo.gundam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.TwitterAdapter;
import com.zalrezo.gundam.loadstate.BaseLoadStateRelativityLayout;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.ResultForPageWrapperInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.TwitterUserInfo;
import com.zalrezo.gundam.model.request.TwitterListRequestInfo;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TwitterListAllResultView extends BaseLoadStateRelativityLayout implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private PullRefresListView listView;

	private TwitterAdapter adapter;

	private HttpInfo mHttInfo;

	private long twitterUserId;

	public TwitterListAllResultView(Context context) {
		super(context);
	}

	public TwitterListAllResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TwitterListAllResultView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private List<TwitterInfo> twitterListInfo = new ArrayList<TwitterInfo>();

	private PageInfo pageInfo;

	private PageInfo requestPageInfo;

	/**
	 * Seeds the view with a list fetched elsewhere. With a null list, success is not signalled,
	 * but the fields still take the given values.
	 */
	public void initInfo(long twitterUserId, List<TwitterInfo> info, PageInfo pageInfo) {
		this.pageInfo = pageInfo;
		this.twitterUserId = twitterUserId;
		this.twitterListInfo = info;
		if (this.twitterListInfo != null) {
			onLoadSuccess();
		}
	}

	public void setEmptyPage() {
		// Resetting to page 0 makes the next loadData ask for page 1.
		pageInfo.setCurrentPage(0);
		onLoadEmpty();
	}

	@Override
	public void loadData() {
		try {
			requestPageInfo = pageInfo;
			TwitterListRequestInfo info = new TwitterListRequestInfo();
			info.setLoginUserID(LoginManager.getInstance().getmInfo().getUserID());
			info.setTwitterUserID(this.twitterUserId);
			// Requests the page after the current one: after initData sets page 1, the first
			// pull-up asks for page 2.
			info.setCurrentPage(pageInfo.getCurrentPage() + 1);
			String prames = info.toPrames();
			String url = "http://app.example/api/TwitterListV4?" + prames;
			HttpUtil.getData(mContext, url, mHttInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View getContentView() {
		return listView;
	}

	@Override
	public void initData() {
		pageInfo = new PageInfo();
		pageInfo.setCurrentPage(1);
		mHttInfo = new HttpInfo(new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				ResultForPageWrapper<?> wrapper = HttpUtil.dataSwitch1(result, TwitterInfo[].class);
				setDataInfo(wrapper);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				loadDataFail();
				// The refresh header must be closed here, because setDataInfo, which closes it on
				// the success path, is never reached on a failure.
				listView.onRefreshComplete();
			}
		});
	}

	private void loadDataFail() {
		// Restores the page object captured in loadData. This matters when setDataInfo had already
		// swapped in the server's paging before throwing.
		pageInfo = requestPageInfo;
	}

	@SuppressWarnings("unchecked")
	private void setDataInfo(ResultForPageWrapper<?> wrapper) {
		try {
			// Only code 1 with non-null data and rdata counts as a result. Anything else keeps the
			// earlier paging.
			if (wrapper != null && wrapper.getCode() == 1 && wrapper.getData() != null && wrapper.getData().getRdata() != null) {
				// 分页信息获取
				ResultForPageWrapperInfo<TwitterInfo> rDataInfo = (ResultForPageWrapperInfo<TwitterInfo>) wrapper.getData();
				this.pageInfo = rDataInfo.getPages();
				// 数据
				List<TwitterInfo> info = new ArrayList<TwitterInfo>();
				info.addAll(Arrays.asList((TwitterInfo[]) wrapper.getData().getRdata()));
				this.twitterListInfo = info;

				// 微圈User Info
				TwitterUserInfo userInfo = wrapper.getData().getUserInfo();
				// An empty list on page 1 shows the empty page. An empty later page still takes
				// the success path, with nothing to add.
				if (!((twitterListInfo == null || twitterListInfo.size() == 0) && pageInfo.getCurrentPage() == 1)) {
					for (TwitterInfo weiBoInfo : this.twitterListInfo) {
						// Each post gets the author fields from the single userInfo in the reply
						// and is flagged as belonging to this list.
						weiBoInfo.setTwitterList(true);
						weiBoInfo.setUserID(userInfo.getUserID());
						weiBoInfo.setNickName(userInfo.getNickName());
						weiBoInfo.setAttention(userInfo.getAttention());
						weiBoInfo.setHeadImgPath(userInfo.getHeadImgPath());
					}
					onLoadSuccess();
				} else {
					setEmptyPage();
				}
			} else {
				loadDataFail();
			}
		} catch (Exception e) {
			loadDataFail();
			e.printStackTrace();
		} finally {
			// Runs on every outcome, including a thrown exception, so the pull-to-refresh header
			// always closes.
			listView.onRefreshComplete();
		}
	}

	@Override
	public void initListener() {
		listView.setOnRefreshListener(this);
	}

	@Override
	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.common_adapter_pull_to_refresh_listview_my, this);
		listView = (PullRefresListView) findViewById(R.id.comm_pull_to_refresh_listview);
		listView.setMyMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	public void invalidateViews() {
		if (adapter == null) {
			adapter = new TwitterAdapter(mContext, twitterListInfo);
			listView.setAdapter(adapter);
		}
		// Page 1 replaces the adapter's list so a pull-down refresh drops old posts. Later pages
		// are appended.
		if (pageInfo.getCurrentPage() == 1) {
			adapter.setData(twitterListInfo);
		} else {
			adapter.appendData(twitterListInfo);
		}
		adapter.notifyDataSetChanged();
		// On the last page only PULL_FROM_START is left, so no pull can request a page past the
		// end.
		if (1 == pageInfo.getIsLastPage()) {
			listView.setMyMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			listView.setMyMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	/**
	 * 滑动到初始位置
	 */
	public void smoothToIndxLocation() {
		listView.getRefreshableView().smoothScrollToPosition(0);
	}

	// ///////////////////////////////////上拉下拉////////////////////////////////////

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down drops the current paging and builds the request from a new PageInfo. Pull-up
		// keeps the current paging and fetches the next page.
		pageInfo = new PageInfo();
		loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

}
