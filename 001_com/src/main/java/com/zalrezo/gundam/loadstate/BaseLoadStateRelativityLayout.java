package com.zalrezo.gundam.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IInitView;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILazyLoad;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IloadViewResult;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;

/**
 * 带加载状态(加载中、空、失败、内容)的页面: 构造时依次调用 initDataBeforView、initView、initData、
 * initListener; 自己是请求的回调和解析者, 失败页点击后重新 loadData(1); 显示内容前先 invalidateViews
 */
public abstract class BaseLoadStateRelativityLayout extends RelativeLayout
        implements IInitView, IUIDataListener, IAnalysisJson, ILoadData, ILazyLoad, IloadViewResult {

    protected Context mContext;
    protected ActivityHttpHelper mActivityHttpHelper;
    protected View mContentView;

    private View mLoadingView;
    private View mEmptyView;
    private View mLoadFailedView;

    public BaseLoadStateRelativityLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseLoadStateRelativityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseLoadStateRelativityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mActivityHttpHelper = new ActivityHttpHelper(this, this);
        initDataBeforView();
        initView();
        mContentView = getContentView();
        initData();
        initListener();
    }

    /**
     * 显示数据的视图
     */
    public abstract View getContentView();

    /**
     * 重新绘制内容
     */
    public abstract void invalidateViews();

    @Override
    public void initDataBeforView() {
    }

    /**
     * 不经 mActivityHttpHelper 请求的页面(自己发请求)无需以下回调
     */
    @Override
    public void uiDataSuccess(Object object) {
    }

    @Override
    public void uiDataError(VolleyError error) {
    }

    @Override
    public Object getData(String json) {
        return null;
    }

    @Override
    public void loadData(int page) {
    }

    public View getLoadingView() {
        ProgressBar bar = new ProgressBar(mContext);
        return bar;
    }

    public View getEmptyView() {
        return stateText("暂无数据");
    }

    public View getLoadFailedView() {
        return stateText("加载失败, 点击重试");
    }

    private TextView stateText(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View stateView(View view) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(view, lp);
        return view;
    }

    private void show(View shown) {
        if (mContentView != null) {
            mContentView.setVisibility(shown == mContentView ? VISIBLE : GONE);
        }
        for (View v : new View[]{mLoadingView, mEmptyView, mLoadFailedView}) {
            if (v != null) {
                v.setVisibility(v == shown ? VISIBLE : GONE);
            }
        }
    }

    /**
     * 显示加载中并请求第1页
     */
    public boolean firstdata() {
        onLoadStart();
        loadData();
        return true;
    }

    public void loadData() {
        loadData(1);
    }

    public void onLoadStart() {
        if (mLoadingView == null) {
            mLoadingView = stateView(getLoadingView());
        }
        show(mLoadingView);
    }

    public void onLoadSuccess() {
        invalidateViews();
        show(mContentView);
    }

    public void onLoadEmpty() {
        if (mEmptyView == null) {
            mEmptyView = stateView(getEmptyView());
        }
        show(mEmptyView);
    }

    public void onLoadFailed() {
        if (mLoadFailedView == null) {
            mLoadFailedView = stateView(getLoadFailedView());
            mLoadFailedView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLoadStart();
                    loadData(1);
                }
            });
        }
        show(mLoadFailedView);
    }
}
