package com.zaldetec.kaifaban.guagua.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 星级评分条（只显示）：setStar 设置点亮的星数，可为半星
 */
public class RatingBar2 extends android.widget.RatingBar {

    public RatingBar2(Context context) {
        this(context, null);
    }

    public RatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
