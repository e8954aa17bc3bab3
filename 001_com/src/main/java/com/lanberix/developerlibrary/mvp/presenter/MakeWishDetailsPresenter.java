package com.lanberix.developerlibrary.mvp.presenter;

import com.drasalia.basecommonlib.base.BamenPresenter;
import com.drasalia.basecommonlib.bean.MakeWishDetailsBean;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.example.arouter.log.ALog;
import com.lanberix.developerlibrary.mvp.contract.MakeWishDetailsContract;
import com.lanberix.developerlibrary.mvp.model.MakeWishDetailsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 许愿详情：分页请求列表，记下已加载的许愿，点赞按列表位置找到对应的许愿
 */
public class MakeWishDetailsPresenter extends BamenPresenter<MakeWishDetailsContract.View> implements MakeWishDetailsContract.Presenter {
    private final MakeWishDetailsModel model = new MakeWishDetailsModel();
    private final List<MakeWishDetailsBean.WishDetailsVosBean> wishes = new ArrayList<>();

    @Override
    public void getMakeWishDetails(Map<String, Object> map) {
        boolean firstPage = "1".equals(String.valueOf(map.get("pageNum")));
        execution(model.getMakeWishDetails(map), data -> {
            if (data.getStatus() == 1 && data.getContent() != null && data.getContent().getWishDetailsVos() != null) {
                if (firstPage) {
                    wishes.clear();
                }
                wishes.addAll(data.getContent().getWishDetailsVos());
            }
            if (isViewAttach()) {
                mView.setMakeWishDetails(data);
            }
        });
    }

    @Override
    public void praiseDetails(int praiseState, int position) {
        if (position < 0 || position >= wishes.size()) {
            return;
        }
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("id", wishes.get(position).getId());
        execution(praiseState == 1 ? model.praise(params) : model.cancelPraise(params),
                data -> ALog.i("praiseDetails: " + data.getStatus()),
                throwable -> ALog.e("praiseDetails: " + throwable.getMessage()));
    }
}
