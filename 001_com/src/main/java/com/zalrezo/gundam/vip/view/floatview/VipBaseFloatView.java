package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;

import com.zalrezo.gundam.coc.base.dialog.BaseDialog;

/**
 * VIP 浮层的基类: 悬浮在游戏之上的对话框, 子类在 setView() 中设置内容
 */
public abstract class VipBaseFloatView extends BaseDialog {

    public VipBaseFloatView(Context context) {
        super(context);
    }
}
