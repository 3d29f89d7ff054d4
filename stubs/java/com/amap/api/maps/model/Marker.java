// Stands in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code. Kept in memory, nothing drawn.
package com.amap.api.maps.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

/** A marker either at a map position or, after setPositionByPixels, fixed at a screen point. */
public class Marker {
    private final Projection projection;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixel;
    private Animation animation;

    public Marker(Projection projection, MarkerOptions options) {
        this.projection = projection;
        this.options = options;
    }

    public LatLng getPosition() {
        return pixel != null ? projection.fromScreenLocation(pixel) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixel = null;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the animation set before; false when there is none. A screen-fixed marker stays fixed where it ends. */
    public boolean startAnimation() {
        if (animation == null || getPosition() == null) return false;
        final Animation run = animation;
        final LatLng from = getPosition();
        final boolean fixed = pixel != null;
        ValueAnimator animator = run.newAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setPosition(run.positionAt(from, (Float) a.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (fixed) pixel = projection.toScreenLocation(position);
            }
        });
        animator.start();
        return true;
    }
}
