package com.zalrezo.gundam.fengwo.ui.activity;

import android.os.Bundle;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.AssistantLibItemInfo;
import com.zalrezo.gundam.fengwo.model.AssistantLibModel;
import com.zalrezo.gundam.fengwo.ui.widget.AssistantLibHeadView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.util.ToastUtil;

import java.util.List;

/**
 * 游戏库: 全部游戏(话题)按拼音 A-Z 排列, 点击打开该游戏的话题页
 */
public class AssistantLibActivity extends BaseLocalActionbarActivity implements AssistantLibModel.Callback {

    private AssistantLibHeadView mHeadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeadView = new AssistantLibHeadView(this);
        setContentView(mHeadView);
        new AssistantLibModel(this).getLocalPackageInfo();
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_assistant_lib_title), null);
    }

    @Override
    public void loadThirdPackageSuccess(List<AssistantLibItemInfo> mainList, List<AssistantLibItemInfo> subList) {
        mHeadView.updateAdapter(mainList);
    }

    @Override
    public void loadThirdPackageFail() {
        ToastUtil.showToast(this, getString(R.string.fw_assistant_lib_empty));
    }
}
