package com.zalrezo.gundam.view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 游戏截图: type 1 竖屏, 2 横屏
 */
public class GameImgView extends ImageView {

    private int mType;

    public GameImgView(Context context) {
        super(context);
    }

    public GameImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }
}
