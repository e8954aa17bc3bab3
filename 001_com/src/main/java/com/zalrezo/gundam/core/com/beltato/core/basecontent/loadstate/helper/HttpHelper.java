package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IloadViewResult;

/**
 * 请求页面的加载状态: firstdata 显示加载中并请求第1页, onLoad* 切换到对应的视图
 */
public class HttpHelper implements IloadViewResult {

    private LoadViewHelper mLoadViewHelper;
    private ILoadData mLoadData;

    public HttpHelper(LoadViewHelper.ILoadHelper loadHelper, ILoadData loadData) {
        this.mLoadViewHelper = new LoadViewHelper(loadHelper);
        this.mLoadData = loadData;
    }

    public boolean firstdata() {
        onLoadStart();
        mLoadData.loadData(1);
        return true;
    }

    @Override
    public void onLoadStart() {
        mLoadViewHelper.showLoading();
    }

    @Override
    public void onLoadFailed() {
        mLoadViewHelper.showFailed();
    }

    @Override
    public void onLoadSuccess() {
        mLoadViewHelper.restore();
    }

    @Override
    public void onLoadEmpty() {
        mLoadViewHelper.showEmpty();
    }
}
