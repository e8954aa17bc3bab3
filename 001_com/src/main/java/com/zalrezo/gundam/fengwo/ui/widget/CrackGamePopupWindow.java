package com.zalrezo.gundam.fengwo.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.ui.view.CrackGameGalleryView;

import java.util.List;

/**
 * 全屏查看游戏截图, 点击关闭
 */
public class CrackGamePopupWindow extends PopupWindow {

    /**
     * @param pictures 截图地址
     * @param position 先显示第几张
     * @param imgType  1 竖屏, 2 横屏
     */
    public CrackGamePopupWindow(List<String> pictures, int position, int imgType) {
        super(BaseApplication.getInstance());
        CrackGameGalleryView galleryView = new CrackGameGalleryView(BaseApplication.getInstance(), pictures, imgType);
        galleryView.setBackgroundColor(Color.BLACK);
        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView pictureList = (RecyclerView) galleryView.findViewById(R.id.id_recyclerview_horizontal);
        if (pictureList != null) {
            pictureList.scrollToPosition(position);
        }
        setContentView(galleryView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
