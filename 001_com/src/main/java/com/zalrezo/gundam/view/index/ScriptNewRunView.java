/*
 * A home-screen row for a recently run script. It inflates item_new_run_view, and setInfo fills
 * the icon, name, run button and last-run line from a NewRunInfo, keeping that info in mInfo for
 * later clicks. Tapping the inner script_ly opens the script's post, while a tap on the row itself
 * opens the full recently-run list. The constructor runs the IInitView steps in a fixed order
 * because initView must find the child views before initListener attaches a listener to mLayout.
 */
package com.zalrezo.gundam.view.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.zalrezo.gundam.model.NewRunInfo;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.view.RunScriptBtn;
import com.zalrezo.gundam.view.imageview.CornerHeadImageView;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IInitView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ScriptNewRunView extends LinearLayout implements IInitView,
        View.OnClickListener {
    private CornerHeadImageView mCornerHeadImageView;
    private TextView mScriptNameTv;
    private TextView mLastTv;
    private RunScriptBtn mRunScriptTv;
    private TextView mScriptTimeTv;
    /**
     * Set only by setInfo; onClick dereferences it when script_ly is tapped, so setInfo must run
     * before that tap.
     */
    private NewRunInfo mInfo;
    private RelativeLayout mLayout;

    public ScriptNewRunView(Context context) {
        super(context);
        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initDataBeforView() {
        // Runs only when an info is already present, and opens the same content screen that a
        // script_ly tap opens, using the stored twitter ID.
        if (mInfo != null) {
            IntentUtil.toTwitterContentActivity(getContext(),
                    mInfo.getTwitterID(), mInfo.getShowType(), false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        setOnClickListener(this);
        mLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.item_new_run_view, this);
        mCornerHeadImageView = (CornerHeadImageView) findViewById(R.id.script_ico);
        mScriptNameTv = (TextView) findViewById(R.id.script_name);
        mLastTv = (TextView) findViewById(R.id.tv_last_run);
        mRunScriptTv = (RunScriptBtn) findViewById(R.id.script_run_tv);
        mScriptTimeTv = (TextView) findViewById(R.id.script_time);
        mLayout = (RelativeLayout) findViewById(R.id.script_ly);
    }

    public void setInfo(NewRunInfo info) {
        ImageLoader.getInstance().displayImage(info.getScriptIco(),
                mCornerHeadImageView,
                ImageLoaderManager.getDisplayImageOptions(R.drawable.tool_mr));
        mScriptNameTv.setText(info.getScriptName() + " ");
        mRunScriptTv.setInfo(info, true,
                MyValues.getInstance().ShuJuMaiDian_Script_run_03);
        // The last-run line is the foot_collect_tx string, a space and getStartTime().
        mLastTv.setText(BaseApplication.getInstance().getString(
                R.string.foot_collect_tx)
                + " " + info.getStartTime());
        // The duration field is always hidden in this row.
        mScriptTimeTv.setVisibility(GONE);
        mInfo = info;
    }



    @Override
    public void onClick(View v) {
        // Both listeners point here, so the clicked view's id decides the action: script_ly opens
        // the post, and any other view (the row itself) opens the list.
        int i = v.getId();
        if (i == mLayout.getId()) {
            long twid = mInfo.getTwitterID();
            // For a repost (getIfReTrans() == 1) with a non-null getTranInfo(), the reposted
            // item's ID replaces the row's own, so a repost of post 42 opens 42. Without tranInfo,
            // the row's own ID is kept.
            if (mInfo.getIfReTrans() == 1) {
                if (mInfo.getTranInfo() != null) {
                    twid = mInfo.getTranInfo().getTwitterID();
                }
            }
            IntentUtil.toTwitterContentActivity(getContext(), twid,
                    mInfo.getShowType(), false);

        } else {
            UMManager.getInstance().onEvent(getContext(), "首页最近运行的更多按钮");
            IntentUtil.toScriptNewRunActivity(getContext());
        }

    }
}
