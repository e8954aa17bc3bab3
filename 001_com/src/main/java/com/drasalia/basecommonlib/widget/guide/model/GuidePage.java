package com.drasalia.basecommonlib.widget.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页引导：若干高亮区域
 */
public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        if (view != null) {
            highLights.add(new HighLight(view, shape, round, padding, relativeGuide));
        }
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }
}
