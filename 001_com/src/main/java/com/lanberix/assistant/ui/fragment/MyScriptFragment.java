/*
 * Lists the user's scripts in pages of 20 and starts a chosen script through the hosting
 * MyScriptActivity. Pull-to-refresh resets pageNum to 1 and load-more increments it; both call
 * initDatas, which passes the page and type to the presenter, and the answer returns in
 * setScriptRecord. mDatas holds the shown rows: page 1 replaces it, later pages append, and
 * closeRefresh undoes a failed increment. The click handler casts getActivity to MyScriptActivity,
 * so the fragment must be hosted there. type must be set before initViews, because it is read when
 * the adapter is created.
 */
package com.lanberix.assistant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrezo.gundam.R;
import com.lanberix.assistant.mvp.contract.MyScriptContract;
import com.lanberix.assistant.mvp.presenter.MyScriptPresenter;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.lanberix.assistant.ui.activity.MyScriptActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.adapter.ScriptAdapter;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;
import com.zaldetec.kaifaban.guagua.guagua;
import com.zaldetec.kaifaban.guagua.shotscreen.ScreenShotUtil;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.base.BamenMvpFragment;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.Map;

public class MyScriptFragment extends BamenMvpFragment<MyScriptPresenter> implements MyScriptContract.View {

    private int pageNum = 1;
    private SmartRefreshLayout srl;
    private LinearLayout llHint;
    /**
     * Backing list given to the adapter at creation; page 1 swaps in the response list itself, and
     * later pages append to whichever list is current.
     */
    private ArrayList<ScriptBean> mDatas = new ArrayList<>();
    private ScriptAdapter adapter;
    /**
     * Passed to the presenter with every request; the adapter gets type==1 as a flag when it is
     * built.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int layoutId() {
        return com.lanberix.assistant.R.layout.fragment_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        srl = (SmartRefreshLayout) rootView.findViewById(R.id.srl);
        llHint = (LinearLayout) rootView.findViewById(com.lanberix.assistant.R.id.ll_hint);
        RecyclerView mRvScript = (RecyclerView) rootView.findViewById(R.id.rv_script);
        adapter = new ScriptAdapter(getActivity(), mDatas, type==1);
        adapter.setClickInterface(bean -> {
            // Logged-out users get a login prompt and are routed to the login screen instead of
            // running the script.
            if (!SPUtils.isLogin()) {
                toast("请先登录");
                ARouter.getInstance().build("/user/LoginActivity").navigation();
            } else {
                // If runBeforeOk returns false, nothing further happens for this click.
                if (!ShaheUtils.runBeforeOk(getActivity())) {
                    return;
                }
                ((MyScriptActivity) getActivity()).setCurrentScript(bean);
                // 沙盒免权限模式下截图服务未运行时，先启动截图服务
                if (BmConstant.ROOT_AND_SHAHE && "sandbox".equals(SPUtils.getRunType()) &&
                        MyFileHoop.readFile(Ones.sdFilePath + "/工程文件/用户配置/双开免权限.pz")
                                .equals("开启")){
                    guagua gua=new guagua();
                    // When checkScreencapServer returns 0, the screenshot service is started and
                    // this click ends without starting the script.
                    if (getActivity()!=null&&gua.checkScreencapServer()==0) {
                        ScreenShotUtil.startService(getActivity(),true,5);
                        return;
                    }
                }
                ((MyScriptActivity) getActivity()).startAppScript(bean.getGameAliasList());
            }
        });
        mRvScript.setAdapter(adapter);
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // Clears the no-more-data state so load-more works again after a refresh.
            refreshLayout.setNoMoreData(false);
            initDatas();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            initDatas();
        });
    }

    @Override
    public void initDatas() {
        Map<String, Object> pp = MD5Util.getPublicParams();
        pp.put("pageNum", pageNum);
        pp.put("pageSize", 20);
        mPresenter.getScriptRecord(pp, type);
    }

    private void closeRefresh(boolean isSuccess) {
        // A failed page 2 returns pageNum to 1, so the next load-more asks for page 2 again; page
        // 1 is never decremented.
        if (!isSuccess && pageNum > 1) {
            pageNum--;
        }
        srl.finishRefresh(isSuccess);
        srl.finishLoadMore(isSuccess);
    }

    @Override
    public void setScriptRecord(DataObject<ArrayList<ScriptBean>> scriptDataObjects) {
        // A null response, a status other than 1, or null content all count as failure; the server
        // message is shown when there is a response, otherwise the network error string.
        if (scriptDataObjects == null || scriptDataObjects.getStatus() != 1 || scriptDataObjects.getContent() == null) {
            closeRefresh(false);
            if (scriptDataObjects != null) {
                toast(scriptDataObjects.getMsg());
            } else {
                toast(getString(com.lanberix.assistant.R.string.network_err));
            }
        } else {
            // An empty first page shows the hint and empties the list.
            if (pageNum == 1 && scriptDataObjects.getContent().isEmpty()) {
                llHint.setVisibility(View.VISIBLE);
                mDatas.clear();
                adapter.setDatasAndNotify(mDatas);
            } else {
                llHint.setVisibility(View.GONE);
                // An empty later page keeps the current rows and stops further loading.
                if (scriptDataObjects.getContent().isEmpty()) {
                    srl.setNoMoreData(true);
                } else {
                    if (pageNum == 1) {
                        mDatas = scriptDataObjects.getContent();
                    } else {
                        mDatas.addAll(scriptDataObjects.getContent());
                    }
                    adapter.setDatasAndNotify(mDatas);
                }
            }
            // On success closeRefresh(true) leaves pageNum unchanged and ends both indicators.
            closeRefresh(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        closeRefresh(false);
    }

    @Override
    public MyScriptPresenter initPresenter() {
        return new MyScriptPresenter();
    }

}
