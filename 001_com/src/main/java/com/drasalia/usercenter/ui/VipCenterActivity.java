package com.drasalia.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.basecommonlib.R;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.SPUtils;

/**
 * 会员中心：当前会员状态与各会员价格。
 * extras：indexTab（1 VIP，2 SVIP，其他 CIP），gamePackage（从游戏悬浮窗打开时的游戏包名）
 */
@Route(path = "/user/VipCenterActivity")
public class VipCenterActivity extends AppCompatActivity {

    public static void startVipCenter(Context context, int indexTab) {
        startVipCenter(context, indexTab, null);
    }

    public static void startVipCenter(Context context, int indexTab, String gamePackage) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VipCenterActivity.class);
        intent.putExtra("indexTab", indexTab);
        intent.putExtra("gamePackage", gamePackage);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        TextView status = findViewById(R.id.tv_vip_status);
        TextView price = findViewById(R.id.tv_vip_price);
        if (!SPUtils.isLogin()) {
            status.setText("未登录");
        } else {
            status.setText(statusText(SPUtils.getVipStatus()));
        }
        int index = getIntent().getIntExtra("indexTab", 1);
        String[] names = {"VIP", "SVIP", "CIP"};
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            sb.append(i == index ? "▶ " : "   ").append(names[i - 1]).append("：")
                    .append(AppUtils.doubleFormat(AppUtils.getVipPrice(i))).append(" 元/月\n");
        }
        price.setText(sb.toString().trim());
    }

    private static String statusText(int vipStatus) {
        switch (vipStatus) {
            case 1:
                return "VIP有效期至 " + SPUtils.getVipEndTime();
            case 2:
                return "SVIP有效期至 " + SPUtils.getVipEndTime();
            case 4:
                return "CIP有效期至 " + SPUtils.getVipEndTime();
            case 3:
                return "会员已过期";
            default:
                return "您还不是会员";
        }
    }
}
