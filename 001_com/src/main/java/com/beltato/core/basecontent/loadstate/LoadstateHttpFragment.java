/*
 * Runs a fixed setup sequence in onCreate and gates loading with a flag. firstdata starts a load
 * only while isLoad is true; success clears the flag, and failure or empty sets it again so the
 * next call retries.
 */
package com.beltato.core.basecontent.loadstate;

import android.content.Context;
import android.os.Bundle;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IInitView;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILazyLoad;

public abstract class LoadstateHttpFragment extends LoadstateFragment implements IInitView,ILazyLoad{
    /**
     * Starts true so the first firstdata call loads; after a success, later calls skip reloading.
     */
    private boolean isLoad=true;
    protected Context mContext;
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The context stored in mContext is the host activity returned by getActivity().
        init(getActivity());
    }

    protected abstract void initHttpInfo();

    private void init(Context context)
    {
        this.mContext = context;

        initDataBeforView();//预加载数据层，加载intent数据，获取存储值
        initView();       //View层
        initData();       //数据载入层
        initListener();   //事件处理层

        // Runs after the subclass setup steps so the state views are fetched last.
        initStateViews();
    }


    public void initDataBeforView() {}

    @Override
    public void onLoadSuccess() {
        isLoad=false;
        super.onLoadSuccess();
    }

    @Override
    public void onLoadFailed() {
        isLoad=true;
        super.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        isLoad=true;
        super.onLoadEmpty();
    }

    @Override
    public boolean firstdata(){
        if(isLoad){
            onLoadStart();
            loadData();
        }

        // Returns true whether or not a load was started.
        return true;
    }
}
