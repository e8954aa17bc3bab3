package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.fengwo.ui.inf.YgjDissmissCallback;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;

/**
 * 悬浮窗个人页: 已发布的脚本列表 (其数据接口不在本工程中, 加载后显示空状态)
 */
public class YgjMyPublicMakedView extends DefaultRecyclerView {

    private YgjMyPublicMakedView(Context context) {
        super(context);
    }

    public static YgjMyPublicMakedView getInstance(Context context, YgjDissmissCallback callback) {
        return new YgjMyPublicMakedView(context);
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return new IHttpPresenter() {
            @Override
            public void load() {
                onLoadEmpty();
            }

            @Override
            public void refreshLoad() {
                onLoadEmpty();
            }
        };
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        return null;
    }
}
