package com.zalrezo.gundam.fengwo.model;

import android.content.Context;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.request.UserCentreRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑菜单 Model: 用户信息请求和菜单项; 菜单项以图标的资源 id 作为 id
 */
public class LeftMenuModel {

    private final ActivityHttpHelper mHttpHelper;

    public LeftMenuModel(IUIDataListener listener, IAnalysisJson analysisJson) {
        mHttpHelper = new ActivityHttpHelper(listener, analysisJson);
    }

    /**
     * 请求当前用户的信息
     */
    public void sendGetRequest(Context context) {
        try {
            UserCentreRequestInfo request = new UserCentreRequestInfo(LoginManager.getInstance().getUid());
            mHttpHelper.sendGetRequest(this, "http://app.example/api/UserInfo?" + request.toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<LeftMenuItem> setLoginMenuData() {
        List<LeftMenuItem> items = new ArrayList<LeftMenuItem>();
        items.add(new LeftMenuItem(R.drawable.fw_nav_left_icon_message, "我的消息"));
        items.add(new LeftMenuItem(R.drawable.fw_nav_left_icon_zy, "最近运行"));
        items.add(new LeftMenuItem(R.drawable.fw_nav_left_icon_kf, "开发者中心"));
        items.add(new LeftMenuItem(android.R.drawable.ic_menu_agenda, "挂机记录"));
        items.add(new LeftMenuItem(android.R.drawable.ic_menu_edit, "一键挂机"));
        items.add(new LeftMenuItem(R.drawable.fw_nav_left_icon_dh, "兑换"));
        items.add(new LeftMenuItem(R.drawable.fw_nav_left_icon_help, "帮助中心"));
        items.add(new LeftMenuItem(R.drawable.fw_nav_left_icon_set, "设置"));
        return items;
    }

    public List<LeftMenuItem> setUnLoginMenuData() {
        List<LeftMenuItem> items = new ArrayList<LeftMenuItem>();
        items.add(new LeftMenuItem(R.drawable.fw_nav_left_icon_zy, "最近运行"));
        items.add(new LeftMenuItem(R.drawable.fw_nav_left_icon_help, "帮助中心"));
        items.add(new LeftMenuItem(R.drawable.fw_nav_left_icon_set, "设置"));
        return items;
    }

    /**
     * 一个菜单项: 图标资源 id 和名称
     */
    public static class LeftMenuItem {
        public final int icon;
        public final String name;

        public LeftMenuItem(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }
    }
}
