package com.zalrezo.gundam.coc.floatview.doubtful;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.base.CocHttpBaseFloat;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.model.CocFormationInfo;
import com.zalrezo.gundam.coc.model.CocFormationResultInfo;
import com.zalrezo.gundam.coc.model.request.CocUserIDRequestInfo;
import com.zalrezo.gundam.coc.uitl.HttpConstants;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 疑似库层 (阵型库): 列出 GetFormationList 的阵型, 选中的阵型在详情层中探秘; 关闭时管理器重新打开探秘层
 */
public class CocDoubtfulLibraryFv extends CocHttpBaseFloat implements AdapterView.OnItemClickListener, View.OnClickListener {

	private ListView mListView;
	private List<CocFormationInfo> mInfos;

	public CocDoubtfulLibraryFv(Context context) {
		super(context);
		// 父类的 Handler 在构造完成后才有, 所以在这里开始加载
		firstdata();
	}

	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.coc_doubtful_library, this);
		mListView = (ListView) findViewById(R.id.lv_doubtful_library);
	}

	@Override
	public void initListener() {
		mListView.setOnItemClickListener(this);
		getLoadFailedView().setOnClickListener(this);
	}

	@Override
	public View getContentView() {
		return mListView;
	}

	@Override
	public View getLoadingView() {
		return findViewById(R.id.tv_doubtful_loading);
	}

	@Override
	public View getEmptyView() {
		return findViewById(R.id.tv_doubtful_empty);
	}

	@Override
	public View getLoadFailedView() {
		return findViewById(R.id.tv_doubtful_failed);
	}

	@Override
	public void loadData(int currPage) {
		try {
			mActivityHttpHelper.sendGetRequest(this,
					HttpConstants.API_GET_FORMATIONLIST_INFO + new CocUserIDRequestInfo().toPrames(),
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			onLoadFailed();
		}
	}

	@Override
	public Object getData(String json) {
		return HttpUtil.dataSwitch(json, CocFormationResultInfo.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void uiDataSuccess(Object data) {
		ResultWrapper<CocFormationResultInfo> wrapper = (ResultWrapper<CocFormationResultInfo>) data;
		if (wrapper == null || wrapper.getCode() == null || wrapper.getCode() != 1 || wrapper.getData() == null) {
			onLoadFailed();
			return;
		}
		mInfos = wrapper.getData().getRdata();
		if (mInfos == null || mInfos.isEmpty()) {
			onLoadEmpty();
			return;
		}
		List<String> names = new ArrayList<String>();
		for (CocFormationInfo info : mInfos) {
			names.add(info.getFormationName() + "  " + info.getFormationGrade());
		}
		mListView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
		onLoadSuccess();
	}

	@Override
	public void uiDataError(VolleyError error) {
		onLoadFailed();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CocFloatViewManager.getInstance().addFloatView(new CocDoubtfulDetailFv(getContext(), mInfos.get(position)));
	}

	@Override
	public void onClick(View v) {
		firstdata();
	}
}
