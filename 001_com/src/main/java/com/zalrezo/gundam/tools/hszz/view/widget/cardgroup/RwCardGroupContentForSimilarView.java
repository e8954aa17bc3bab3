/*
 * Shows the similar decks for one category id in a ListView that has no paging. A presenter built
 * with that category id does the loading. It reports back through the three load callbacks, which
 * only switch the container's load state, and through createAdapter and addNotifyDataSetChanged,
 * which fill the list. The PageInfo arguments are ignored.
 */
package com.zalrezo.gundam.tools.hszz.view.widget.cardgroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.tools.hszz.adapter.RwCardGroupContentForSimilarAdapter;
import com.zalrezo.gundam.tools.hszz.presenter.RwCardGroupContentForSimilarityPresenter;
import com.zalrezo.gundam.tools.hszz.view.LocalLoadstateRelative;
import com.zalrezo.gundam.tools.hszz.view.inf.ICardGroupContentForSimilarView;

import java.util.List;

/**
 * used for ：相似卡组
 * 
 */
public class RwCardGroupContentForSimilarView extends
		LocalLoadstateRelative implements ICardGroupContentForSimilarView {
	private RwCardGroupContentForSimilarityPresenter          mP;
	private ListView                                          mListView;
	private RwCardGroupContentForSimilarAdapter               mAdapter;

	public RwCardGroupContentForSimilarView(Context context,long categoryID) {
		super(context);
		mP=new RwCardGroupContentForSimilarityPresenter(this,categoryID);
	}

	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.common_listview,
				this);
		mListView=(ListView) findViewById(R.id.comm_refresh_lv);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}
	/**
	 * used for :实现mp加载数据
	 */
	public void loadData() {
		// Unlike the other card-group views, this always goes to its own presenter; it neither
		// checks isLoad() nor uses a parent presenter.
		mP.loadData();
	}


	@Override
	public void loadData(int currentPage) {
		// currentPage is ignored, so this behaves exactly like loadData().
		mP.loadData();
		
	}

	@Override
	public View getContentView() {
		return mListView;
	}

	/**
	 * used for : 加载成功
	 */
	public void loadDataSuccess(PageInfo pageInfo) {
		onLoadSuccess();
	}

	/**
	 * used for : 加载为空
	 */
	public void loadDataEmpty(PageInfo pageInfo) {
		onLoadEmpty();
	}

	/**
	 * used for : 加载失败
	 */
	public void loadDataFaild(PageInfo pageInfo) {
		onLoadFailed();
	}

	/**
	 * used for :添加adapter通知view刷新
	 */
	public void addNotifyDataSetChanged(List datas) {
		// createAdapter must have run first, or mAdapter is null here and this call throws.
		mAdapter.addNotifyDataSetChanged(datas);
	}

	/**
	 * used for :创建一个adapter并添加到view中
	 */
	public void createAdapter(List datas) {
		// Each call replaces the adapter with one built only from datas, discarding rows added
		// earlier.
		mAdapter=new RwCardGroupContentForSimilarAdapter(getContext(), datas);
		mListView.setAdapter(mAdapter);
	}
}
