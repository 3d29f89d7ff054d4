package com.prinono.xhjh.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView spacing in dp: each item gets half the gap on every side, so neighbours end up
 * horizontal / vertical dp apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int halfH;
    private int halfV;

    public SpaceItemDecoration(Context context, int horizontal, int vertical) {
        float density = context.getResources().getDisplayMetrics().density;
        halfH = (int) (horizontal * density / 2 + 0.5f);
        halfV = (int) (vertical * density / 2 + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfH, halfV, halfH, halfV);
    }
}
