/** Stand-in for the cloud-device (DDY) SDK: the texture-based view a stream may draw on. */
package com.zalrezo.ddy.media.media;

import android.content.Context;
import android.view.TextureView;

public class CustomTextureView extends TextureView {
    public CustomTextureView(Context context) {
        super(context);
    }
}
