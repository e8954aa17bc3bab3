package com.zaldetec.kaifaban.guagua.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.shahe.R;
import com.zaldetec.kaifaban.guagua.adapter.CheckRunAdapter;
import com.drasalia.basecommonlib.base.BaseActivity;
import com.drasalia.basecommonlib.widget.BaseActionBar;

import java.util.ArrayList;

/**
 * desc   : 运行检测，每行 "名称=内容[=RGB(r,g,b)]"
 */
@Route(path = "/app/check_run_activity")
public class CheckRunActivity extends BaseActivity {
    /**
     * 检测结果行
     */
    public static final String INTENT_DATA = "data";

    @Override
    public int layoutId() {
        return com.zalrezo.gundam.R.layout.activity_check_run;
    }

    @Override
    public void initViews() {
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(com.zalrezo.gundam.R.string.market_check_run_title), "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> finish());

        RecyclerView rvCheckRun = findViewById(com.zalrezo.gundam.R.id.rv_check_run);
        CheckRunAdapter adapter = new CheckRunAdapter();
        rvCheckRun.setAdapter(adapter);
        ArrayList<String> data = getIntent().getStringArrayListExtra(INTENT_DATA);
        adapter.setData(data == null ? new ArrayList<>() : data);
    }
}
