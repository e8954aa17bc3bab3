package com.zalrezo.gundam.vip.view.inf;

import com.zalrezo.gundam.vip.model.inf.IFloatView;

/**用于显示tool界面*/
public interface IToolView extends IFloatView {
}
