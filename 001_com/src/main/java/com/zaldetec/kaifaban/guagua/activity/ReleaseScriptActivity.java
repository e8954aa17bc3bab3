/*
 * Lists the user's local scripts that can be published, with an optional row that opens a
 * developer chat group. initViews fills the scroll view through developerListView.loadAdapter. It
 * then reads the scroll view's tag to decide whether to show the list or the empty hint.
 */
package com.zaldetec.kaifaban.guagua.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.shahe.R;
import com.zaldetec.kaifaban.guagua.localScript.developerListView;
import com.zaldetec.kaifaban.guagua.scrollview.my_LinearLayout_item;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.base.BaseActivity;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.widget.BaseActionBar;

@Route(path = "/app/ReleaseScriptActivity")
public class ReleaseScriptActivity extends BaseActivity {

    @Override
    public void initViews() {
        BaseActionBar actionBar = (BaseActionBar) findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("发布脚本", "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> {
            finish();
        });
        ScrollView svMyScript = (ScrollView) findViewById(com.zalrezo.gundam.R.id.sv_my_script);
        TextView tvHint = (TextView) findViewById(R.id.tv_hint);

        LinearLayout llService = (LinearLayout) findViewById(com.zalrezo.gundam.R.id.ll_service);
        // The group row appears only when the group-number constant is non-empty. Tapping it hands
        // that number to AppUtils.jumpQQGroup, and its title shows the same number.
        if (TextUtils.isEmpty(BmConstant.QQ_DEVELOPER_GROUP)) {
            llService.setVisibility(View.GONE);
        } else {
            llService.setVisibility(View.VISIBLE);
            TextView tvTitle = llService.findViewById(R.id.tv_title);
            tvTitle.setText("开发者交流群：" + BmConstant.QQ_DEVELOPER_GROUP);
            llService.setOnClickListener(v -> {
                AppUtils.jumpQQGroup(context, BmConstant.QQ_DEVELOPER_GROUP);
            });
        }

        // The scroll view is passed with this activity so loadAdapter can build its rows. The tag
        // check below is made after loadAdapter returns.
        developerListView.loadAdapter(svMyScript, this);

        // The list counts as non-empty only if the tag is a my_LinearLayout_item whose view has at
        // least one child. A missing tag or any other tag shows the "no scripts to publish" hint.
        if (svMyScript.getTag() instanceof my_LinearLayout_item && ((my_LinearLayout_item) svMyScript.getTag()).getView().getChildCount() > 0) {
            svMyScript.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
        } else {
            svMyScript.setVisibility(View.GONE);
            tvHint.setText("暂无可发布脚本");
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId() {
        return com.zalrezo.gundam.R.layout.activity_release_script;
    }
}
