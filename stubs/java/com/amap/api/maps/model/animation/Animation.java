// Stands in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code. Kept in memory, nothing drawn.
package com.amap.api.maps.model.animation;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

/** A marker movement over time; the marker runs it (Marker.startAnimation). */
public abstract class Animation {
    private long duration = 250;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** An animator whose value runs 0..1 through the interpolator. */
    public ValueAnimator newAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        return animator;
    }

    /** The marker position at fraction of the way, starting from "from". */
    public abstract LatLng positionAt(LatLng from, float fraction);
}
