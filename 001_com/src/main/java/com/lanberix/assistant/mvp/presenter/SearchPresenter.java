package com.lanberix.assistant.mvp.presenter;

import com.lanberix.assistant.mvp.contract.SearchContract;
import com.lanberix.assistant.mvp.model.SearchModel;
import com.lanberix.assistant.ui.activity.SearchActivity;
import com.drasalia.basecommonlib.base.BamenPresenter;

import java.util.Map;

/**
 * 搜索：应用搜索或热门游戏搜索，结果连同请求类型交给页面
 */
public class SearchPresenter extends BamenPresenter<SearchContract.View> implements SearchContract.Presenter {
    private final SearchModel model = new SearchModel();

    @Override
    public void getSearchData(Map<String, Object> map, String searchType, int currentType) {
        execution(currentType == SearchActivity.TYPE_HOT_GAME ? model.getHotGameSearchData(map) : model.getSearchData(map),
                data -> {
                    if (isViewAttach()) {
                        mView.setSearchData(data, searchType);
                    }
                }, throwable -> {
                    if (isViewAttach()) {
                        mView.onError(throwable);
                    }
                });
    }
}
