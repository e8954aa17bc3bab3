package com.zalrezo.gundam.view.centre;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 作者标志图: 没有标志图时隐藏
 */
public class AuthorLogoImg extends ImageView {

    public AuthorLogoImg(Context context) {
        super(context);
    }

    public AuthorLogoImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String ico, String authorTitle) {
        setContentDescription(authorTitle);
        setVisibility(TextUtils.isEmpty(ico) ? GONE : VISIBLE);
    }
}
