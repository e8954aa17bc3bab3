package com.zalrezo.gundam.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 页面标题栏: 左边返回，中间标题，右边可选按钮；放在页面内容的上方
 */
public class ActionBarFactory {

    /**
     * 无右边按钮的标题栏，点击标题回调 titleClick（可为空）
     */
    public View initActionbarForUnRight(final Activity activity, String title, View.OnClickListener titleClick) {
        View bar = addBar(activity, title, null);
        if (titleClick != null) {
            bar.findViewById(R.id.actionbar_header_name_tv).setOnClickListener(titleClick);
        }
        return bar;
    }

    /**
     * 无右边按钮的标题栏，返回键回调 backClick
     */
    public View initActionbarForUnRight2(Activity activity, String title, View.OnClickListener backClick) {
        return addBar(activity, title, backClick);
    }

    /**
     * 统计详情页的标题栏
     */
    public View initActionbarForStatistics(Activity activity, String title, View.OnClickListener titleClick) {
        return initActionbarForUnRight(activity, title, titleClick);
    }

    /**
     * 右边带文字按钮的标题栏
     */
    public View initActionbarForSumAct_4(Activity activity, String title, String rightText, View.OnClickListener titleClick,
                                         View.OnClickListener backClick, View.OnClickListener rightClick, String bgColor) {
        View bar = addBar(activity, title, backClick);
        TextView right = (TextView) bar.findViewById(R.id.actionbar_right_tv);
        if (!TextUtils.isEmpty(rightText)) {
            right.setText(rightText);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(rightClick);
        }
        if (titleClick != null) {
            bar.findViewById(R.id.actionbar_header_name_tv).setOnClickListener(titleClick);
        }
        if (!TextUtils.isEmpty(bgColor)) {
            bar.setBackgroundColor(Color.parseColor(bgColor));
        }
        return bar;
    }

    private View addBar(final Activity activity, String title, View.OnClickListener backClick) {
        // 以 LinearLayout 为父布局解析, 保留布局里的 48dp 高度(无父布局时高度丢失, 标题栏会占满整页)
        View bar = LayoutInflater.from(activity).inflate(R.layout.fw_actionbar_layout, new LinearLayout(activity), false);
        ((TextView) bar.findViewById(R.id.actionbar_header_name_tv)).setText(title);
        bar.findViewById(R.id.actionbar_back_tv).setOnClickListener(backClick != null ? backClick : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        if (content.getChildCount() > 0) {
            View page = content.getChildAt(0);
            content.removeView(page);
            root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }
}
