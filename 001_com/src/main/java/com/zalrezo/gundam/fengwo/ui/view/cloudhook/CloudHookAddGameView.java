package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLGameRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 云挂机可添加的游戏列表(Game/Games), 点击一项回调 itemClickCall
 */
public class CloudHookAddGameView extends LinearLayout {

    public interface CloudHookAddItemClickInf {
        void itemClickCall(CloudHookChooseGameInfo gameInfo);
    }

    private final CloudHookAddItemClickInf mClickInf;

    public CloudHookAddGameView(Context context, CloudHookAddItemClickInf clickInf) {
        super(context);
        setOrientation(VERTICAL);
        this.mClickInf = clickInf;
        loadGames();
    }

    private void loadGames() {
        YDLGameRequestInfo requestInfo = new YDLGameRequestInfo();
        requestInfo.UserID = LoginManager.getInstance().getUid();
        ActivityHttpHelper helper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                ResultWrapper<List<CloudHookChooseGameInfo>> resultWrapper = (ResultWrapper<List<CloudHookChooseGameInfo>>) o;
                if (resultWrapper != null && resultWrapper.getCode() == 1 && resultWrapper.getData() != null) {
                    showGames(resultWrapper.getData());
                }
            }

            @Override
            public void uiDataError(VolleyError volleyError) {
                volleyError.printStackTrace();
                showLoadError();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<CloudHookChooseGameInfo>>>() {
                });
            }
        });
        try {
            helper.sendPostRequest(this, HttpConstants.API_YGJ_YDL_GAMES, requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoadError() {
        removeAllViews();
        TextView errorTv = new TextView(getContext());
        errorTv.setText("加载失败，点击重试");
        errorTv.setPadding(24, 24, 24, 24);
        errorTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllViews();
                loadGames();
            }
        });
        addView(errorTv);
    }

    private void showGames(List<CloudHookChooseGameInfo> games) {
        removeAllViews();
        for (final CloudHookChooseGameInfo gameInfo : games) {
            TextView gameTv = new TextView(getContext());
            gameTv.setText(gameInfo.GameName);
            gameTv.setPadding(24, 24, 24, 24);
            gameTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickInf != null) {
                        mClickInf.itemClickCall(gameInfo);
                    }
                }
            });
            addView(gameTv);
        }
    }
}
