package com.drasalia.basecommonlib.widget.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * 引导页上要高亮（镂空）的视图
 */
public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final RelativeGuide relativeGuide;

    public HighLight(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    /**
     * 高亮区域（相对 root 的坐标，向外扩 padding）
     */
    public RectF getRectF(View root) {
        int[] rootLoc = new int[2];
        root.getLocationInWindow(rootLoc);
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        float left = loc[0] - rootLoc[0] - padding;
        float top = loc[1] - rootLoc[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2f * padding, top + view.getHeight() + 2f * padding);
    }
}
