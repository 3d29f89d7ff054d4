package com.prinono.xhjh.widgets;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 转场动画：pages beside the current one shrink to 85% and fade to half opacity.
 */
public class PagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * offset);
    }
}
