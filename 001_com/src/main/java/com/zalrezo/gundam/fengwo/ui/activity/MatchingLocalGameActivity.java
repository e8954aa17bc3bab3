package com.zalrezo.gundam.fengwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.GroupMemberBean;
import com.zalrezo.gundam.fengwo.model.ChooseLocalGamesModel;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.util.ToastUtil;

import java.util.List;

/**
 * 添加本地游戏: 本机安装的应用(不含系统应用)按拼音 A-Z 排列, 显示首字母、图标和名称
 */
public class MatchingLocalGameActivity extends BaseLocalActionbarActivity implements ChooseLocalGamesModel.Callback {

    private ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = new ListView(this);
        setContentView(mListView);
        new ChooseLocalGamesModel(this).getLocalPackageInfo();
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_matching_local_game_title), null);
    }

    @Override
    public void loadThirdPackageSuccess(List<GroupMemberBean> sourceDateList) {
        mListView.setAdapter(new BasicAdapter<GroupMemberBean>(this, sourceDateList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                GroupMemberBean bean = mData.get(position);
                tv.setPadding(24, 24, 24, 24);
                tv.setCompoundDrawablePadding(24);
                tv.setCompoundDrawablesWithIntrinsicBounds(bean.getImageUrl(), null, null, null);
                tv.setText(bean.getSortLetters() + "  " + bean.getName());
                return tv;
            }
        });
    }

    @Override
    public void loadThirdPackageFail() {
        ToastUtil.showToast(this, getString(R.string.fw_matching_local_game_empty));
    }
}
