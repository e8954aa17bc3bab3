package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.utils.IntentUtil;

/**
 * 云挂机选游戏页的内容: 头部占位与可选游戏列表; 选中游戏后去选代练方式
 */
public class CloudHookChooseGameView extends LinearLayout {

    public CloudHookChooseGameView(final Context context, final String chooseGameSource) {
        super(context);
        setOrientation(VERTICAL);
        addView(new CloudHookChooseGameHeader(context));
        addView(new CloudHookAddGameView(context, new CloudHookAddGameView.CloudHookAddItemClickInf() {
            @Override
            public void itemClickCall(CloudHookChooseGameInfo gameInfo) {
                CollectDataManager.getInstance().onEvent(context, "" + chooseGameSource, "限额游戏选择页-选择游戏", "1073");
                YDLManager.getInstance().currentGameId = gameInfo.ID;
                IntentUtil.toYDLCloudWhereasMethodActivity(context, gameInfo.ID, 2);
            }
        }));
    }
}
