package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.ScriptBean;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * 我的脚本：最近使用(type 0)或已购买(type 1)的脚本
 */
public interface MyScriptContract {
    interface View extends BamenView {
        void setScriptRecord(DataObject<ArrayList<ScriptBean>> data);
    }

    interface Model {
        Flowable<DataObject<ArrayList<ScriptBean>>> getScriptRecord(Map<String, Object> map, int type);
    }

    interface Presenter {
        void getScriptRecord(Map<String, Object> map, int type);
    }
}
