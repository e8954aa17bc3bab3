package com.zaldetec.kaifaban.guagua.api;

import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.interfaces.BaseCallBack2;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.MD5Util;

import java.util.Map;

/**
 * 脚本相关接口
 */
public class ShaheApi {
	/**
	 * 查询脚本能否试玩：content 1 可试玩
	 */
	public static void getGameAuthority(String scriptId, BaseCallBack2<DataObject<Integer>> callBack) {
		Map<String, Object> param = MD5Util.getPublicParams();
		param.put("scriptId", scriptId);
		BmRequestClient.getInstance().getUserApi().getGameAuthority(param)
				.compose(RxScheduler.FlowableIoOnMain())
				.subscribe(callBack::ok, throwable -> callBack.fail(throwable.getMessage()));
	}
}
