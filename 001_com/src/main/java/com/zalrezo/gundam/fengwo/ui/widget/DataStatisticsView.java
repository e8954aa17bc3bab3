/*
 * A developer statistics screen for the daily active users of scripts. It shows totals for VIP and
 * normal users, and figures for yesterday and the day before, split into Android and iOS. Each
 * time the view attaches to a window it asks HttpHelper for the first data, and the ILoadData
 * callback given to that helper calls the presenter's load. The presenter reports progress through
 * the onLoad* callbacks, which are forwarded back to HttpHelper, and delivers figures through
 * setDaysDAU and the two text setters. The figures stored by setDaysDAU feed the click handler,
 * which opens a detail page for one day and platform, or the page of all data.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.ScriptDAUInfo;
import com.zalrezo.gundam.fengwo.bean.request.ScriptDAUDetailListRequestInfo;
import com.zalrezo.gundam.fengwo.presenter.DataStatisticsPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IDataStatisticsView;
import com.zalrezo.gundam.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.zalrezo.gundam.inf.SmoothToIndexCallBack;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.wight.base.ui.BaseView;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.HttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataStatisticsView extends BaseView implements IDataStatisticsView, SmoothToIndexCallBack, View.OnClickListener {

    private LocalDefaultSwipeRefreshLayout refreshLayout;
    private TextView tvAndroidYesterdayVipData;
    private TextView tvAndroidYesterdayNormalData;
    private TextView tvAndroidBeforeYesterdayVipData;
    private TextView tvAndroidBeforeYesterdayNormalData;

    private TextView tvIosYesterdayVipData;
    private TextView tvIosYesterdayNormalData;
    private TextView tvIosBeforeYesterdayVipData;
    private TextView tvIosBeforeYesterdayNormalData;

    private TextView dateTv;
    private TextView vipLivingTv;
    private TextView nomalLivingTv;

    private DataStatisticsPresenter mPresenter;
    private HttpHelper mHttpHelper;
    /**
     * Host callbacks, set only when the constructing context implements IStatisticsHelper; the
     * empty view's button uses them.
     */
    private IStatisticsHelper iHelper;

    public DataStatisticsView(Context context) {
        super(context);
        // Only this constructor looks for the helper on the context, and getInstance goes through
        // it.
        if(context instanceof IStatisticsHelper) {
            iHelper = (IStatisticsHelper) context;
        }
    }

    public DataStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static DataStatisticsView getInstance(Context context) {
        DataStatisticsView dataStatisticsView = new DataStatisticsView(context);
        return dataStatisticsView;
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fw_developer_statistics, this);
        refreshLayout = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.dataStatisticsRefreshLayout);
        // Swipe refresh starts disabled, although initListener still registers a refresh listener.
        refreshLayout.setEnabled(false);
        dateTv = (TextView) findViewById(R.id.titleTotalData);

        vipLivingTv = (TextView) findViewById(R.id.vipTotalData);
        nomalLivingTv = (TextView) findViewById(R.id.normalTotalData);

        tvAndroidYesterdayVipData = (TextView) findViewById(R.id.androidVipYesterdayData);
        tvAndroidYesterdayNormalData = (TextView) findViewById(R.id.androidNormalYesterdayData);

        tvIosYesterdayVipData = (TextView) findViewById(R.id.iosVipYesterdayData);
        tvIosYesterdayNormalData = (TextView) findViewById(R.id.iosNormalYesterdayData);

        tvAndroidBeforeYesterdayVipData = (TextView) findViewById(R.id.androidVipBeforeYesterdayData);
        tvAndroidBeforeYesterdayNormalData = (TextView) findViewById(R.id.androidNormalBeforeYesterdayData);

        tvIosBeforeYesterdayVipData = (TextView) findViewById(R.id.iosVipBeforeYesterdayData);
        tvIosBeforeYesterdayNormalData = (TextView) findViewById(R.id.iosNormalBeforeYesterdayData);
    }

    @Override
    public void initData() {
        mPresenter = new DataStatisticsPresenter(this);
        // The load-state helper gets the swipe layout and the custom empty view from getEmptyView,
        // and its retry click restarts with firstdata. It relies on initView having set
        // refreshLayout, which getEmptyView also passes along.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(getContext(), refreshLayout, null, getEmptyView(), null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                // The page number is ignored, and every load calls mPresenter.load().
                mPresenter.load();
            }
        });
    }

    @Override
    public void initListener() {
        // All five clicks are handled by this view's onClick and told apart by view id.
        findViewById(R.id.go_to_developer_list).setOnClickListener(this);
        findViewById(R.id.androidYesterdayLayout).setOnClickListener(this);
        findViewById(R.id.androidBeforeYesterdayLayout).setOnClickListener(this);
        findViewById(R.id.iosYesterdayLayout).setOnClickListener(this);
        findViewById(R.id.iosBeforeYesterdayLayout).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshLoad();
            }
        });
    }

    @Override
    public IAdapterHelp getAdapter() {
        // There is no list adapter; this screen fills fixed text fields only.
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first data is requested on every attach, so detaching and re-attaching reloads.
        // mHttpHelper must already exist from initData.
        mHttpHelper.firstdata();
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return refreshLayout;
    }

    /**
     * Left empty; loading starts from onAttachedToWindow instead.
     */
    @Override
    public void firdata() {

    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void setVIPLivingText(String content) {
        vipLivingTv.setText(content);
    }

    @Override
    public void setNomalLivingText(String content) {
        nomalLivingTv.setText(content);
    }

    /**
     * Holds the last figures from setDaysDAU. onClick reads the per-day date fields from it, so
     * the four day cells depend on data having arrived.
     */
    private ScriptDAUInfo itemInfo;

    @SuppressLint("SetTextI18n")
    @Override
    public void setDaysDAU(ScriptDAUInfo info) {
        itemInfo = info;
        tvAndroidYesterdayVipData.setText(info.YesterdayDAU.AndroidDAU.VipDAU + "");
        tvAndroidYesterdayNormalData.setText(info.YesterdayDAU.AndroidDAU.NormalDAU + "");

        tvAndroidBeforeYesterdayVipData.setText(info.TwodaysagoDAU.AndroidDAU.VipDAU + "");
        tvAndroidBeforeYesterdayNormalData.setText(info.TwodaysagoDAU.AndroidDAU.NormalDAU + "");

        tvIosYesterdayVipData.setText(info.YesterdayDAU.IosDAU.VipDAU + "");
        tvIosYesterdayNormalData.setText(info.YesterdayDAU.IosDAU.NormalDAU + "");

        tvIosBeforeYesterdayVipData.setText(info.TwodaysagoDAU.IosDAU.VipDAU + "");
        tvIosBeforeYesterdayNormalData.setText(info.TwodaysagoDAU.IosDAU.NormalDAU + "");

        vipLivingTv.setText(info.TotalDAU.VipDAU + "");
        nomalLivingTv.setText(info.TotalDAU.NormalDAU + "");

        dateTv.setText(convertDate(info.TotalDAU.DateInfo) + "累计日活");
    }

    /**
     * Parses the input as yyyy-MM-dd and formats it again as a four-digit year and a two-digit
     * month with the Chinese year and month characters, so the day is dropped. A parse failure is
     * printed and leaves date null.
     */
    private String convertDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String reStr = dateFormat.format(date);
        return reStr;
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // Returns the same swipe layout that getIILoadViewState returns.
        return refreshLayout ;
    }

    @Override
    public void smoothScrollToIndex() {

    }

    private View getEmptyView() {
        // Builds the empty-state view with LoadstatueViewFactory; its button forwards to the
        // host's makedScriptTool through iHelper.
        return LoadstatueViewFactory.getEmptyViewStatistics(getContext(), refreshLayout, new OnClickListener() {
            @Override
            public void onClick(View v) {
                iHelper.makedScriptTool();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each day cell builds a detail request with channel 1 for the Android cells and channel 2
        // for the iOS cells, the logged-in user's ID, and the date of that day and platform taken
        // from itemInfo. The header link opens the page of all data instead.
        switch (v.getId()) {
            case R.id.androidYesterdayLayout:
                // 昨天 安卓
                ScriptDAUDetailListRequestInfo requestInfo = new ScriptDAUDetailListRequestInfo();
                requestInfo.DAUChannel = 1;
                requestInfo.UserID = LoginManager.getInstance().getUid();
                requestInfo.DateInfo = itemInfo.YesterdayDAU.AndroidDAU.DateInfo;
                IntentUtil.toScriptStatisticsDetailActivity(getContext(), requestInfo);
                break;
            case R.id.iosYesterdayLayout:
                // 昨天 ios
                ScriptDAUDetailListRequestInfo requestInfo2 = new ScriptDAUDetailListRequestInfo();
                requestInfo2.DAUChannel = 2;
                requestInfo2.UserID = LoginManager.getInstance().getUid();
                requestInfo2.DateInfo = itemInfo.YesterdayDAU.IosDAU.DateInfo;
                IntentUtil.toScriptStatisticsDetailActivity(getContext(), requestInfo2);
                break;
            case R.id.androidBeforeYesterdayLayout:
                // 前天 安卓
                ScriptDAUDetailListRequestInfo requestInfo1 = new ScriptDAUDetailListRequestInfo();
                requestInfo1.DAUChannel = 1;
                requestInfo1.UserID = LoginManager.getInstance().getUid();
                requestInfo1.DateInfo = itemInfo.TwodaysagoDAU.AndroidDAU.DateInfo;
                IntentUtil.toScriptStatisticsDetailActivity(getContext(), requestInfo1);
                break;
            case R.id.iosBeforeYesterdayLayout:
                // 前天 ios
                ScriptDAUDetailListRequestInfo requestInfo3 = new ScriptDAUDetailListRequestInfo();
                requestInfo3.DAUChannel = 2;
                requestInfo3.UserID = LoginManager.getInstance().getUid();
                requestInfo3.DateInfo = itemInfo.TwodaysagoDAU.IosDAU.DateInfo;
                IntentUtil.toScriptStatisticsDetailActivity(getContext(), requestInfo3);
                break;
            case R.id.go_to_developer_list:
                IntentUtil.toScriptStatisticsAllDataActivity(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the hosting context to receive callbacks; this view calls only
     * makedScriptTool.
     */
    public interface IStatisticsHelper {
        void changeTitleToEmptyStyle(boolean isEmptyData);
        void makedScriptTool();
    }
}
