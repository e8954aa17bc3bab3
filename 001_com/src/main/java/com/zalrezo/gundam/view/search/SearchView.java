/*
 * Drives a keyword search panel. Each edit of the text box either cancels or starts a search, and
 * the response fills a refreshable list with posts while matching topics and users are added as
 * header rows. The load-state hooks of the base layout are overridden here, and
 * mActivityHttpHelper, mContext and mContentView come from that base. A second HTTP helper fetches
 * hot keywords into a grid at start-up, and the last non-blank keyword is kept in shared
 * preferences as a quick pick. mPageInfo holds the page of the last response, so scrolling to the
 * end requests the next one.
 */
package com.zalrezo.gundam.view.search;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.HotWorldAdapter;
import com.zalrezo.gundam.adapter.TwitterAdapter;
import com.zalrezo.gundam.inf.ISearchKeyCallBack;
import com.zalrezo.gundam.loadstate.BaseLoadStateRelativityLayout;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.model.HotWorldResultInfo;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.SearchResultTotalInfo;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.model.request.SearchRequestInfo;
import com.zalrezo.gundam.model.request.StatisticsuInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.loadview.footview.FootView;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索界面的关键字搜索View
 */

public class SearchView extends BaseLoadStateRelativityLayout implements
		View.OnClickListener, TextWatcher, View.OnKeyListener, View.OnTouchListener {

	private RefreshListView mRefreshLv;

	/**
	 * Separate helper for the hot-word request, so it can run and be stopped independently of the
	 * search request.
	 */
	private ActivityHttpHelper mHotWorld;

	private EditText mKeyEt;

	private ImageView mKeyClearIv;

	private View mCancelTv;

	private TextView mTvLast;

	private LinearLayout mllaySearchHistory;

	private LinearLayout mllayLast;

	private GridView mGvSearchHistory;

	/**
	 * Used only by the cancel button to close the popup that hosts this view.
	 */
	private ISearchKeyCallBack mCallBack;

	private SearchRequestInfo mRequestInfo;

	private Context context;

	/**
	 * Paging state of the latest response; onUpLoad asks for getCurrentPage()+1.
	 */
	private PageInfo mPageInfo;

	private TwitterAdapter mAdapter;

	/**
	 * Header rows currently attached to the list, kept so setInfo can remove them before adding
	 * the next set.
	 */
	private List<View> mHeadList;

	/**
	 * Posts accumulated across pages; replaced by a fresh list whenever a response reports page 1.
	 */
	private List<TwitterInfo> mInfos;

	private List<TopicInfo> mTopicInfo;

	private List<UserInfo> mUserInfo;

	private HotWorldAdapter mHotAdapter;

	private List<HotWorldResultInfo> mHotList;

	private View mNoFind;

	private View mNoFindTv;

	public SearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		onLoadSuccess();
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		onLoadSuccess();
	}

	public SearchView(Context context) {
		super(context);
		// This constructor also stores the context field; setInfo passes getContext() to TwitterAdapter.
		this.context = context;
		onLoadSuccess();
	}

	public void setCallBack(ISearchKeyCallBack callBack) {
		mCallBack = callBack;
	}

	@Override
	public View getContentView() {
		return mRefreshLv;
	}

	@Override
	public void initData() {
		mPageInfo = new PageInfo();
		// Shows the last saved keyword, which the user can tap to refill the box.
		String lastSearch = SharepreferenceUtils.getSharedPreferencesToString(
				MyValues.getInstance().HOT_SEARCH_WORLD, "");
		mTvLast.setText(lastSearch);
		// Hot-word results go to their own listener and parser, so they never pass through this
		// view's uiDataSuccess.
		mHotWorld = new ActivityHttpHelper(new IUIDataListener() {

			@Override
			public void uiDataSuccess(Object arg0) {

				ResultWrapper<?> wrapper = (ResultWrapper<?>) arg0;
				// Only code 1 with non-null data counts as success; anything else leaves the grid
				// unchanged.
				if (wrapper != null && wrapper.getCode() == 1) {
					if (wrapper.getData() != null) {
						HotWorldResultInfo info = (HotWorldResultInfo) wrapper
								.getData();
                        List<HotWorldResultInfo> hotList = info.getRdata();
                        // The grid list is cleared and refilled, so each response replaces the
                        // earlier hot words instead of appending to them. The adapter is created
                        // once and keeps using this same list object.
                        if (mHotList == null) {
                            mHotList = new ArrayList<>();
                        }else {
                            mHotList.clear();
                        }
                        if (mHotList.size() == 0) {
                            mHotList.addAll(hotList);
                        }
                        if (mHotAdapter == null) {
							mHotAdapter = new HotWorldAdapter(getContext(),
									mHotList, SearchView.this);
						}
                        mGvSearchHistory.setAdapter(mHotAdapter);
						mHotAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void uiDataError(VolleyError arg0) {
				arg0.printStackTrace();
			}
		}, new IAnalysisJson() {
			@Override
			public Object getData(String arg0) {
				return HttpUtil.dataSwitch(arg0, HotWorldResultInfo.class);
			}

		});
		// The request is sent as soon as the helper exists; getHotWorld needs mHotWorld, which is
		// only set here.
		getHotWorld();
	}

	public void getHotWorld() {
		// Sends only the base request parameters; no keyword is part of this request.
		BaseRequestInfo info = new BaseRequestInfo();
		try {
			String prames = info.toPrames();
			String baseUrl = "http://app.host.example/api/GetSearchKey?";
			String url = baseUrl + prames;
			CLog.sysout("获取热词UTL=" + url);
			mHotWorld.sendGetRequest(this, url,
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when the response should not be shown. That covers a code other than 1, after
	 * toasting the server message, and a result with no posts, topics or users. An empty result
	 * shows the not-found text. It switches the whole panel to the empty state only if nothing
	 * from earlier pages is held, so a blank later page keeps earlier results on screen.
	 */
	private boolean isLoadError(ResultWrapper<SearchResultTotalInfo> wrapper)
			throws Exception {
		boolean isFaile = false;
		if (wrapper.getCode() != 1) {
			ToastUtil.showMidToast(mContext, wrapper.getMsg());
			isFaile = true;
		}
		List<TwitterInfo> infos = wrapper.getData().getRdata();
		List<TopicInfo> topicInfo = wrapper.getData().getTopicList();
		List<UserInfo> userInfo = wrapper.getData().getUserList();
		if ((infos == null || infos.isEmpty())
				&& (topicInfo == null || topicInfo.isEmpty())
				&& (userInfo == null || userInfo.isEmpty())) {
			if (mNoFindTv != null) {
				mNoFindTv.setVisibility(View.VISIBLE);
			}
			if ((mInfos == null || mInfos.isEmpty())
					&& (mTopicInfo == null || mTopicInfo.isEmpty())
					&& (mUserInfo == null || mUserInfo.isEmpty())) {
				onLoadEmpty();
			}
			isFaile = true;
		}
		return isFaile;
	}

	@Override
	public void initListener() {
		mKeyEt.addTextChangedListener(this);
		mKeyClearIv.setOnClickListener(this);
		mCancelTv.setOnClickListener(this);
		mKeyEt.setOnKeyListener(this);
		mRefreshLv.setOnTouchListener(this);
		mTvLast.setOnClickListener(this);
		mllayLast.setOnClickListener(this);
		// Reaching the list end requests the page after the one last shown.
		mRefreshLv.setIListViewCallBack(new RefreshListView.IListViewCallBack() {

			@Override
			public void onUpLoad() {
				loadData(mPageInfo.getCurrentPage() + 1);
			}
		});
	}

	/**
	 * Merges a response into the lists and rebuilds the header rows. Topic and user lists are
	 * cleared on every call, so only the latest response's topics and users become headers. Posts
	 * append unless the response is page 1: page 2 with 10 posts after page 1 with 20 leaves 30 in
	 * mInfos.
	 */
	private void setInfo(SearchResultTotalInfo info) {

		if (mHeadList == null)
			mHeadList = new ArrayList<View>();
		// Old headers go first; without this step, every response would stack another copy of the
		// topic and user rows.
		for (View view : mHeadList)
			mRefreshLv.removeHeaderView(view);
		mHeadList.clear();
		if (mUserInfo != null) {
			mUserInfo.clear();
		}
		if (mTopicInfo != null) {
			mTopicInfo.clear();
		}
		PageInfo pageInfo = info.getPages();
		if (mInfos == null) {
			mInfos = new ArrayList<TwitterInfo>();
		} else if (pageInfo.getCurrentPage() == 1) {
			mInfos = new ArrayList<TwitterInfo>();
		}
		if (mTopicInfo == null) {
			mTopicInfo = new ArrayList<TopicInfo>();
		} else if (pageInfo.getCurrentPage() == 1) {
			mTopicInfo = new ArrayList<TopicInfo>();
		}
		if (mUserInfo == null) {
			mUserInfo = new ArrayList<UserInfo>();
		} else if (pageInfo.getCurrentPage() == 1) {
			mUserInfo = new ArrayList<UserInfo>();
		}
		if (info != null && info.getRdata() != null) {
			mInfos.addAll(info.getRdata());
		}
		if (info != null && info.getTopicList() != null) {
			mTopicInfo.addAll(info.getTopicList());
		}
		if (info != null && info.getUserList() != null) {
			mUserInfo.addAll(info.getUserList());
		}
		setHeadView();
		// Posts whose author share game id is positive are marked with retransmit type 3 before
		// the adapter sees them.
		for (TwitterInfo t : mInfos) {
			if (t.getAuthorShareGameID() > 0) {
				t.setIfReTrans(3);
			}
		}
		// The adapter is built once; later calls pass mInfos again because a page-1 response
		// replaces it with a new list object.
		if (mAdapter == null) {
			mAdapter = new TwitterAdapter(getContext(), mInfos, mRefreshLv, 1);
			mRefreshLv.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged(mInfos);
		}
		// Stored last, so paging and the checks in uiDataSuccess read the page that was just
		// shown.
		mPageInfo = pageInfo;
	}

	/**
	 * Adds one header per topic and then one per user, capped at 100 topics and 150 users. For
	 * example, 120 topics give 100 topic rows. Each row gets its index and is recorded in
	 * mHeadList for later removal.
	 */
	public void setHeadView() {
		int mTopicSize = 100;
		int mUserSize = 150;
		if (mTopicInfo.size() <= 100) {
			mTopicSize = mTopicInfo.size();
		}
		if (mUserInfo.size() <= 150) {
			mUserSize = mUserInfo.size();
		}
		{// 添加话题
			TopicInfo t;
			for (int i = 0; i < mTopicSize; i++) {
				t = mTopicInfo.get(i);
				SearchKeyTopicsView mPeopleTopicView = new SearchKeyTopicsView(
						mContext, t, i);
				mRefreshLv.addHeaderView(mPeopleTopicView);
				mHeadList.add(mPeopleTopicView);
			}
		}
		{

			UserInfo t;
			for (int i = 0; i < mUserSize; i++) {
				t = mUserInfo.get(i);
				SearchKeyPeopleView mPeopleHeadView = new SearchKeyPeopleView(
						mContext, t, i);
				mRefreshLv.addHeaderView(mPeopleHeadView);
				mHeadList.add(mPeopleHeadView);
			}
		}
	}

	@Override
	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.search_key_view, this);
		mRefreshLv = (RefreshListView) findViewById(R.id.comm_refresh_lv);
		FootView mFootView = new FootView(mContext);
		mRefreshLv.addBaseFootView(mFootView);
		mKeyEt = (EditText) findViewById(R.id.search_key_fuzzy_et);
		mKeyClearIv = (ImageView) findViewById(R.id.search_key_clear_iv);
		mCancelTv = findViewById(R.id.search_cancel_lr);
		mGvSearchHistory = (GridView) findViewById(R.id.gv_my_search_history);
		mllaySearchHistory = (LinearLayout) findViewById(R.id.llay_search_history);
		mTvLast = (TextView) findViewById(R.id.tv_search_last);
		mllayLast = (LinearLayout) findViewById(R.id.llay_last_search);
	}

	@Override
	public void invalidateViews() {
	}

	/**
	 * Argument 1 sends the trimmed typed text as the key, and 0 sends a fixed key string instead.
	 * Any other value keeps the key from the previous call. A blank box stops a running request
	 * and shows the empty state, but only if the helper exists, and sends nothing. Non-blank text
	 * is saved as the last search before the request starts.
	 */
	private void search(int i) {
		if (mKeyEt.getText().toString().trim().equals("")) {
			if (mActivityHttpHelper != null) {
				mActivityHttpHelper.stopRequest();
				onLoadEmpty();
			}
		} else {
			if (mRequestInfo == null) {
				mRequestInfo = new SearchRequestInfo();
			}
			if (i == 1) {
				mRequestInfo.setSearchKey(mKeyEt.getText().toString().trim());
			} else if (i == 0) {
				mRequestInfo.setSearchKey("\u963f\u91cc\u5c715\u79d1\u62805\u7684\u89853\u54e6\u4e86#\uffe5%\u62c93\u65af\u52a0\u5206");
			}
			if (!mKeyEt.getText().toString().trim().equals("")) {
				SharepreferenceUtils
						.setSharedPreferencesToString(
								MyValues.getInstance().HOT_SEARCH_WORLD,
								mKeyEt.getText().toString().trim());
			}
			loadData();
		}
	}

	@Override
	public void onClick(View v) {
		// Views are matched by id. Cancel needs setCallBack to have been called first, since it
		// calls the callback directly.
		if (v.getId() == mCancelTv.getId()) {
			mCallBack.dismissSearchPopupWindow();
		} else if (v.getId() == mllayLast.getId()) {
			String keStry = mTvLast.getText().toString().trim();
			if (!keStry.equals("")) {
				mKeyEt.setText(keStry);
				mKeyEt.setSelection(keStry.length());
			}
		} else if (v.getId() == mTvLast.getId()) {
			String keStry = mTvLast.getText().toString().trim();
			if (!keStry.equals("")) {
				mKeyEt.setText(keStry);
				mKeyEt.setSelection(keStry.length());
			}
		} else if (v.getId() == mKeyClearIv.getId()) {
			// Clearing fires afterTextChanged with blank text, which hides the clear icon and
			// shows the hot-word panel.
			mKeyEt.setText("");
		}
	}

	/**
	 * Fills the box with a hot word, which starts the search through afterTextChanged; a blank
	 * title is ignored.
	 */
	public void searchByHot(HotWorldResultInfo info) {
		String keStry = info.getKeyTitle().trim();
		if (!keStry.equals("")) {
			mKeyEt.setText(keStry);
			mKeyEt.setSelection(keStry.length());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Every edit searches at once. Blank text shows the hot-word panel and calls search(1), which
	 * then only cancels. Digits-only text such as "123" takes search(0), and anything else, such
	 * as "abc1", takes search(1).
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (mNoFindTv != null) {
			mNoFindTv.setVisibility(View.GONE);
		}
		if (s.toString().trim().equals("")) {
			mKeyClearIv.setVisibility(View.GONE);
			mllaySearchHistory.setVisibility(View.VISIBLE);
			search(1);

		} else {
			mKeyClearIv.setVisibility(View.VISIBLE);
			mllaySearchHistory.setVisibility(View.GONE);
			String key = s.toString().trim();
			if (!isNumeric(key)) {
				search(1);
			} else {
				search(0);
			}
		}
	}

	/**
	 * The * quantifier also matches the empty string, so "" counts as numeric; afterTextChanged
	 * only passes non-blank text here.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("^[0-9]*$");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Searches when the search key is released; returning false lets other handlers see the
		// key too.
		if (keyCode == KeyEvent.KEYCODE_SEARCH
				&& event.getAction() == KeyEvent.ACTION_UP) {
			search(1);
			Util.keyboardHide(mContext);// 隐藏掉软键盘
		}

		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Hides the keyboard on touch down or move over the list and state views; returning false
		// leaves scrolling and clicks working.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			Util.keyboardHide(mContext, mKeyEt);
		}
		return false;
	}

	/**
	 * Empty and failed states share one search-empty layout. Each call builds a new view and
	 * re-points mNoFind and mNoFindTv to it, so later visibility changes affect the latest one.
	 * Returns null while mContentView is unset.
	 */
	@Override
	public View getEmptyView() {
		View view = null;
		if (mContentView != null) {
			mNoFind = LoadstatueViewFactory.getLoadSearchEmpty(getContext(),
					mContentView, null);
			mNoFind.setOnTouchListener(this);
			mNoFindTv = (TextView) mNoFind.findViewById(R.id.tv_nofind);
			view = mNoFind;
		}
		return view;
	}

	@Override
	public View getLoadFailedView() {
		View view = null;
		if (mContentView != null) {
			mNoFind = LoadstatueViewFactory.getLoadSearchEmpty(getContext(),
					mContentView, null);
			mNoFind.setOnTouchListener(this);
			mNoFindTv = (TextView) mNoFind.findViewById(R.id.tv_nofind);
			view = mNoFind;
		}
		return view;
	}

	/**
	 * The loading view also hides the keyboard on touch, matching the list.
	 */
	@Override
	public View getLoadingView() {
		View loadingView = null;
		if (mContentView != null) {
			loadingView = LoadstatueViewFactory.getLoadingView1(getContext(),
					mContentView);
			loadingView.setOnTouchListener(this);
		}
		return loadingView;
	}

	/**
	 * 关注的广播
	 */
	private BroadcastReceiver mAttentionBroadcast = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			// A UserInfo stored under "user_info_key" updates follow state in the adapter. It is
			// ignored when absent, or before the first results create the adapter.
			UserInfo contentInfo = (UserInfo) arg1
					.getSerializableExtra("user_info_key");
			if (contentInfo != null && mAdapter != null) {
				mAdapter.updateAttention(contentInfo);
			}
		}
	};

	@Override
	protected void onAttachedToWindow() {
		// Registered on attach and unregistered on detach, so follow updates arrive only while the
		// view is on screen.
		mAttentionBroadcast.registerReceiver(mContext, new IntentFilter(
				"send_attention_action"));
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		mAttentionBroadcast.unregisterReceiver();
		super.onDetachedFromWindow();
	}

	/**
	 * Shows the not-found text. With no posts loaded, the whole panel shows the failed state;
	 * otherwise only the list footer reports failure and the existing results stay.
	 */
	@Override
	public void uiDataError(VolleyError arg0) {
		if (mNoFindTv != null) {
			mNoFindTv.setVisibility(View.VISIBLE);
		}
		if (mInfos == null || mInfos.isEmpty()) {
			onLoadFailed();
		} else {
			mRefreshLv.onLoadFailed();
		}
		arg0.printStackTrace();
	}

	/**
	 * The early return from isLoadError still runs the finally block, so the list footer is always
	 * updated. An exception while reading or filling the data marks the footer empty.
	 */
	@Override
	public void uiDataSuccess(Object arg0) {
		boolean isEmpty = false;
		try {
			@SuppressWarnings("unchecked")
			ResultWrapper<SearchResultTotalInfo> wrapper = (ResultWrapper<SearchResultTotalInfo>) arg0;
			if (isLoadError(wrapper)) {
				return;
			}
			setInfo(wrapper.getData());
			onLoadSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			isEmpty = true;
		} finally {
			// With no page info yet, a blank PageInfo is created so the checks below can read it;
			// a page-1 response restarts the footer's load state.
			if (mPageInfo != null) {
				if (mPageInfo.getCurrentPage() == 1) {
					mRefreshLv.onLoadStart();
				}
			} else {
				mPageInfo = new PageInfo();
			}
			if (isEmpty) {
				mRefreshLv.onLoadEmpty();
			} else {
				mRefreshLv.onLoadSuccess();
			}
			// Paging stops when the server flags the last page, or when no posts are held at all,
			// as in a response with only users.
			if (mPageInfo.getIsLastPage() == 1) {
				mRefreshLv.onLoadComplete();
			} else {
				if (mInfos == null || mInfos.isEmpty()) {
					mRefreshLv.onLoadComplete();
				}
			}
		}

	}

	@Override
	public void loadData(int arg0) {
		try {
			if (mPageInfo == null)
				mPageInfo = new PageInfo();
			mRequestInfo.setCurrentPage(arg0);
			String url = "http://app.host.example/api/SearchV6?"
					+ mRequestInfo.toPrames()
					+ new StatisticsuInfo(1, 1002, 100201).toPrames();
			CLog.sysout("搜索URL=" + url);
			mActivityHttpHelper.sendGetRequest(mContext, url,
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public Object getData(String arg0) {
		return HttpUtil.dataSwitch(arg0, SearchResultTotalInfo.class);
	}

	/**
	 * Stops both the search and hot-word requests; either helper may still be unset.
	 */
	public void exit() {
		if (mActivityHttpHelper != null) {
			mActivityHttpHelper.stopRequest();
		}
		if (mHotWorld != null) {
			mHotWorld.stopRequest();
		}
	}

}
