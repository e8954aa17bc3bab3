package com.lanberix.assistant.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanberix.assistant.mvp.contract.JoinGroupOtherContract;
import com.lanberix.assistant.mvp.presenter.JoinGroupOtherPresenter;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.bean.GroupInfoBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.widget.BaseActionBar;
import com.torvenix.shahe.R;

import java.util.Map;

/**
 * 拼团详情：按 groupId 查询一个团的信息
 */
@Route(path = "/app/JoinGroupOtherActivity")
public class JoinGroupOtherActivity extends BamenMvpActivity<JoinGroupOtherPresenter> implements JoinGroupOtherContract.View {
    private TextView tvCardName, tvCaptainName, tvTeamNumber, tvTeamState, tvTime;

    @Override
    public int layoutId() {
        return com.lanberix.assistant.R.layout.activity_join_group_other;
    }

    @Override
    public JoinGroupOtherPresenter initPresenter() {
        return new JoinGroupOtherPresenter();
    }

    @Override
    public void initViews() {
        super.initViews();
        BaseActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(com.lanberix.assistant.R.drawable.back_black);
        actionBar.setMiddleTitle("拼团详情", "#000000");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        tvCardName = findViewById(com.lanberix.assistant.R.id.tv_card_name);
        tvCaptainName = findViewById(com.lanberix.assistant.R.id.tv_captain_name);
        tvTeamNumber = findViewById(com.lanberix.assistant.R.id.tv_team_number);
        tvTeamState = findViewById(com.lanberix.assistant.R.id.tv_team_state);
        tvTime = findViewById(com.lanberix.assistant.R.id.tv_time);
    }

    @Override
    public void initDatas() {
        Map<String, Object> params = MD5Util.getPublicParams();
        params.put("teamId", getIntent().getIntExtra("groupId", 0));
        mPresenter.getGroupInfo(params);
    }

    @Override
    public void setGroupInfo(DataObject<GroupInfoBean> dataObject) {
        if (1 == dataObject.getStatus() && dataObject.getContent() != null) {
            GroupInfoBean info = dataObject.getContent();
            tvCardName.setText(info.getCardName());
            tvCaptainName.setText("团长：" + info.getCaptainName());
            tvTeamNumber.setText(info.getJoinNumber() + "/" + info.getTeamNumber() + "人");
            tvTeamState.setText(info.getTeamState() == 1 ? "拼团成功" : info.getTeamState() == 2 ? "拼团失败" : "拼团中");
            tvTime.setText(info.getEndTime());
        } else {
            toast(TextUtils.isEmpty(dataObject.getMsg()) ? getString(com.lanberix.assistant.R.string.network_err) : dataObject.getMsg());
        }
    }
}
