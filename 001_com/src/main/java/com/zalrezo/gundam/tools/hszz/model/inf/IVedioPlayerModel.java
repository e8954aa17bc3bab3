package com.zalrezo.gundam.tools.hszz.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.tools.hszz.bean.rwrquest.RwGetGameFightDetailRequestInfo;

/**
 * 对战视频详情的 Model
 */
public interface IVedioPlayerModel {
    void getGameFightDetailData(RwGetGameFightDetailRequestInfo mRequestInfo, IUIDataListener mListener);
}
