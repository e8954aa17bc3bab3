package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.bean.SearchBean;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 搜索游戏
 */
public interface SearchContract {
    interface View extends BamenView {
        /**
         * searchType 原样带回请求时的类型(提示/搜索)
         */
        void setSearchData(DataObject<List<SearchBean>> data, String searchType);
    }

    interface Model {
        Flowable<DataObject<List<SearchBean>>> getSearchData(Map<String, Object> map);
        Flowable<DataObject<List<SearchBean>>> getHotGameSearchData(Map<String, Object> map);
    }

    interface Presenter {
        /**
         * currentType 为 SearchActivity.TYPE_HOT_GAME 时搜索热门游戏，否则搜索应用
         */
        void getSearchData(Map<String, Object> map, String searchType, int currentType);
    }
}
