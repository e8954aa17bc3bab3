/*
 * A screen of cloud orders with two tabs over a ViewPager, wrapped in load states. initData
 * creates YDLCloudOrderListPresenter, and an HttpHelper built on an FwScriptLocalLoadHelper shows
 * the loading, empty and failed states over the root layout. Reload taps and the helper's loadData
 * both call the presenter's load. When the presenter delivers a YDLOrderResultInfo,
 * addViewPagerChild builds two YDLCloudOrderRecListView pages from the same result and opens the
 * page chosen by YDLManager.methodType. The two CheckedTextView tabs and the pager's page
 * selection keep each other in step, and tapping the root dismisses the top popup passed in.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.ViewPagerAdapter;
import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;
import com.zalrezo.gundam.fengwo.presenter.cloud.YDLCloudOrderListPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudOrderListView;
import com.zalrezo.gundam.fengwo.ui.view.popupwindow.YDLCloudHomeTopPop;
import com.zalrezo.gundam.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.wight.base.ui.BaseView;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.HttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;

import java.util.ArrayList;
import java.util.List;

public class YDLCloudOrderListView extends BaseView implements IYDLCloudOrderListView {
    private View.OnClickListener mOnClickListener;
    private YDLCloudOrderListPresenter mPresenter;
    private CheckedTextView xthMethodTv;
    private CheckedTextView xbyMethodTv;
    private ViewPager listVp;

    //loadinghelper需要的view
    private HttpHelper mHelper;
    private View mContainView;
    private List<View> views=new ArrayList<>();

    /**
     * topPop is assigned after super(context). The root tap listener reads it only at tap time,
     * and a null popup skips the dismiss.
     */
    public YDLCloudOrderListView(Context context,YDLCloudHomeTopPop ydlCloudHomeTopPop) {
        super(context);
        this.topPop=ydlCloudHomeTopPop;
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ydl_cloud_oreder_listview_layout,this);
        xthMethodTv=(CheckedTextView) findViewById(R.id.vycoll_method_xth_tv);
        xbyMethodTv=(CheckedTextView) findViewById(R.id.vycoll_method_xby_tv);
        listVp=(ViewPager)findViewById(R.id.vycoll_viewpager);
    }

    @Override
    public void initData() {
        // Order matters here: mOnClickListener and mContainView are set before getLoadEmpty and
        // the helper are built, because both are passed into the no-data view and into the helper.
        mPresenter=new YDLCloudOrderListPresenter(this);
        mOnClickListener=new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.load();
            }
        };
        mContainView=findViewById(R.id.vycoll_root_layout);
        FwScriptLocalLoadHelper helper=new FwScriptLocalLoadHelper(getContext(), mContainView, null, getLoadEmpty(), null,mOnClickListener);
        mHelper=new HttpHelper(helper, new ILoadData() {
            @Override
            public void loadData(int i) {
                mPresenter.load();
            }
        });
        // Starts the first load through the helper, whose ILoadData calls mPresenter.load.
        mHelper.firstdata();
    }
    private View getLoadEmpty()
    {
        return LoadstatueViewFactory.getNoDataView(getContext(),mContainView,mOnClickListener);
    }
    @Override
    public void initListener() {

        xthMethodTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                xthMethodEvent();
            }
        });
        xbyMethodTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                xbyMethodEvent();
            }
        });
        listVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 checks the first tab and any other page checks the second, so the tab
                // state follows swipes as well as taps.
                if (i == 0) {
                   xthMethodTv.setChecked(true);
                   xbyMethodTv.setChecked(false);

                } else {
                    xthMethodTv.setChecked(false);
                    xbyMethodTv.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tapping anywhere on the root layout dismisses the top popup.
        mContainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topPop!=null)
                {
                    topPop.dismiss();
                }
            }
        });
    }
    private YDLCloudHomeTopPop topPop;

    /**
     * The checks are also set here, because setCurrentItem on the page already shown does not fire
     * onPageSelected.
     */
    private void xthMethodEvent()
    {
        listVp.setCurrentItem(0,true);
        xthMethodTv.setChecked(true);
        xbyMethodTv.setChecked(false);
    }
    private void xbyMethodEvent()
    {
        listVp.setCurrentItem(1,true);
        xthMethodTv.setChecked(false);
        xbyMethodTv.setChecked(true);
    }
    /**
     * Load-state callbacks from the presenter are passed straight on to mHelper.
     */
    @Override
    public void onLoadStart() {
        mHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHelper.onLoadSuccess();
    }

    /**
     * Each result replaces both pages and the adapter. The two pages are built from the same
     * result and differ only in type, 1 and 2.
     */
    @Override
    public void addViewPagerChild(YDLOrderResultInfo ydlOrderResultInfo) {
        views.clear();

        views.add(new YDLCloudOrderRecListView(getContext(),ydlOrderResultInfo,1));
        views.add(new YDLCloudOrderRecListView(getContext(),ydlOrderResultInfo,2));
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        listVp.setAdapter(adapter);
        // A methodType of 1 opens the first page. Any other value, such as the 2 set by
        // YDLCloudHookChooseGameChannelView, opens the second.
        if ( YDLManager.getInstance().methodType==1)
        {
            xthMethodEvent();
        }else
        {
            xbyMethodEvent();
        }
    }
}
