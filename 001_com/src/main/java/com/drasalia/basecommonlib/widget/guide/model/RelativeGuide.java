package com.drasalia.basecommonlib.widget.guide.model;

/**
 * 高亮区域旁边显示的说明布局：gravity 为相对高亮区域的方向（Gravity.LEFT/TOP/RIGHT/BOTTOM），padding 为间距
 */
public class RelativeGuide {
    private final int layout;
    private final int gravity;
    private final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPadding() {
        return padding;
    }
}
